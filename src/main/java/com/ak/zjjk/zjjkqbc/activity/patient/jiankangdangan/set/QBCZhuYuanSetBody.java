/*
 * Request body extending QBCBaseBody that carries thirteen public string filters: organization
 * codes, status, a general startTime and endTime, a separate inTimeStart and inTimeEnd window,
 * patient and card identifiers, the patient name and a sort value. None has a default, so any
 * filter left unset stays null.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCZhuYuanSetBody extends QBCBaseBody {

    /**
     * orgCode : 3064
     * subOrgCode :
     * statusCode : 0
     * endTime :
     * visitNo :
     * startTime :
     * idCardNo :
     * cardNo :
     * inTimeStart :
     * patientId :
     * sort :
     * patientName :
     * inTimeEnd :
     */

    public String orgCode;
    public String subOrgCode;
    public String statusCode;
    public String endTime;
    public String visitNo;
    public String startTime;
    public String idCardNo;
    public String cardNo;
    public String inTimeStart;
    public String patientId;
    public String sort;
    public String patientName;
    public String inTimeEnd;

}
