/*
 * Public request fields, on top of QBCBaseBody, selecting a patient's visit by IDs and org codes.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCMenZhenSetBodt extends QBCBaseBody{

    public String extParam;
    public String idCardNo;
    public String orgCode;
    public String patientId;
    public String subOrgCode;
    public String visitNo;

}
