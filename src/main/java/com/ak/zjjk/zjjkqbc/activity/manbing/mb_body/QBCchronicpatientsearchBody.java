/*
 * Extends QBCBaseBody with four public String fields that callers set directly; any field left
 * unset stays null.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.mb_body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCchronicpatientsearchBody extends QBCBaseBody {

    public String doctorUid;
    public String sceneId;
    public String serviceObjectName;
    public String labelGroupCode;

}
