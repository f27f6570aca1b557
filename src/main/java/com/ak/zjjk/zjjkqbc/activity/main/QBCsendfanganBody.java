package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Request body for the sendfangan query, keyed by org, dept and doctor.
 */
public class QBCsendfanganBody extends QBCBaseBody {


    /**
     * orgCode : ANZJJK
     * deptCode : XLGK
     * doctorUid : doctor1
     */

    public String orgCode;
    public String deptCode;
    public String doctorUid;
}
