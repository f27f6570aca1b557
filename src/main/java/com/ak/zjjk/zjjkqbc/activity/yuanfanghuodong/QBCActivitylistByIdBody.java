/*
 * Extends QBCBaseBody with two public fields naming the activity and the viewing user.
 */
package com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Request for one activity, seen by the given user.
 */
public class QBCActivitylistByIdBody extends QBCBaseBody {
    public String id;
    public String uid;
}
