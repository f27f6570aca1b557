/*
 * Adds labelGroupCode and doctorUid to QBCBaseBody as public Strings, each null until assigned.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing.mb_body;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCchronicpatientBody extends QBCBaseBody {

    public String labelGroupCode;
    public String doctorUid;

}
