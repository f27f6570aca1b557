/*
 * Request body for the contract patient list. The presenter fills doctorUid and the paging fields
 * inherited from QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.main.xvyue;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCgetContractListBody extends QBCBaseBody {

    /**
     * orgCode : 1232
     * teamId : null
     * doctorUid : 123
     * dateTime : 2017
     * patientName : 1
     * sort : 0
     */

    public String teamId;
    public String doctorUid;
    public String dateTime;
    public String patientName;
    public String sort;
}
