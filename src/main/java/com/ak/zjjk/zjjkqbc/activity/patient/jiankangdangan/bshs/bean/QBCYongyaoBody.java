/*
 * Public request fields, on top of QBCBaseBody, filtering by patient, visit, prescription and an
 * apply-time range.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCYongyaoBody extends QBCBaseBody {

    public String applyTimeEnd;
    public String applyTimeStart;
    /**
     * Declared as Object, so any value can be assigned.
     */
    public Object extParam;
    public String idCardNo;
    public String orgCode;
    public String patientId;
    public String prescribeNo;
    public String sort;
    public String subOrgCode;
    public String visitNo;
}
