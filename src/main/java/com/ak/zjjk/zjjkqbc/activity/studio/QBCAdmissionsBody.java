/*
 * Adds an id and a dialogue id, both strings, to QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCAdmissionsBody extends QBCBaseBody {
    public String id;//接诊ID
    public String dialogueId;//会话Id
}
