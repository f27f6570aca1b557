/*
 * Extends QBCBaseBody with one public field naming the user whose applied activities are
 * requested.
 */
package com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Request for the activities a user has applied for; paging comes from QBCBaseBody.
 */
public class QBCActivitylistByuidBody extends QBCBaseBody {
    public String uid;
}
