package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Request body for the scan list query. Empty time and name fields are sent as they are in the
 * sample.
 */
public class QBCpmscanlistBody extends QBCBaseBody {
    /**
     * orgCode : ANZJJK
     * deptCode : XLGK
     * doctorUid : doctor1
     * startJoinTime :
     * endJoinTime :
     * patientName :
     * patientMobile :
     */
    public String orgCode;
    public String deptCode;
    public String doctorUid;
    public String startJoinTime;
    public String endJoinTime;
    public String patientName;
    public String patientMobile;
}
