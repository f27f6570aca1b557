/*
 * Request body extending QBCBaseBody with eight public string filters: organization codes, visit,
 * card and patient identifiers, an extra parameter, and a start and end time for fee occurrence.
 * Each starts null.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCZhuYuanDataBody extends QBCBaseBody {


    /**
     * orgCode : 3064
     * subOrgCode :
     * feeOcurTimeEnd :
     * visitNo :
     * idCardNo :
     * patientId :
     * extParam :
     * feeOcurTimeStart :
     */

    public String orgCode;
    public String subOrgCode;
    public String feeOcurTimeEnd;
    public String visitNo;
    public String idCardNo;
    public String patientId;
    public String extParam;
    public String feeOcurTimeStart;

}
