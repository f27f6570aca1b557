/*
 * Public request fields, on top of QBCBaseBody, selecting lab records by patient, visit and a
 * labTimeStart–labTimeEnd range.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCJyanYanSETBody extends QBCBaseBody {

    /**
     * Declared as Object, so any value can be assigned.
     */
    public Object extParam;
    public String idCardNo;
    public String labTimeEnd;
    public String labTimeStart;
    public String orgCode;
    public String patientId;
    public String patientName;
    public String subOrgCode;
    public String visitNo;
    public String visitType;
}
