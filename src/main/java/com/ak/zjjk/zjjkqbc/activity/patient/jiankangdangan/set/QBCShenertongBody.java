/*
 * Carries query filters for a request body: organization and sub-organization codes, patient and
 * visit identifiers, a status, a visit time window, a patient name and an ID card number. Every
 * field is a public string with no initializer, so it stays null until set.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCShenertongBody extends QBCBaseBody {


    /**
     * orgCode : 3064
     * subOrgCode :
     * patientId :
     * extParam :
     * visitNo :
     * statusCode : 0
     * visitTimeEnd :
     * visitTimeStart :
     * patientName :
     * idCardNo :
     */

    public String orgCode;
    public String subOrgCode;
    public String patientId;
    public String extParam;
    public String visitNo;
    public String statusCode;
    public String visitTimeEnd;
    public String visitTimeStart;
    public String patientName;
    public String idCardNo;

}
