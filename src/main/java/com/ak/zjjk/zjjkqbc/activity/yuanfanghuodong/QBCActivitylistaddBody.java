/*
 * Public string fields with no accessors: the activity id, the organisation and department codes
 * and names, the application status, and the user's name and level.
 */
package com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Application of the current user for an activity.
 */
public class QBCActivitylistaddBody extends QBCBaseBody {
    public String activityId;
    public String orgCode;
    public String orgName;
    public String deptCode;
    public String deptName;
    public String applyStatus;
    public String userName;
    public String userLevel;
}
