/*
 * Adds sendUid to the paging fields; it stays null until the caller sets it.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Request body for the group-send history of one sender; paging comes from QBCBaseBody.
 */
public class QBCqfLslistBody extends QBCBaseBody {
    public String sendUid;
}
