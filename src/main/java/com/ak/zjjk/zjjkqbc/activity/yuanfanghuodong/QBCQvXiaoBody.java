/*
 * Carries only the id of the application to cancel, as a public field.
 */
package com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Request that cancels an activity application.
 */
public class QBCQvXiaoBody extends QBCBaseBody {
    public String id;
}
