/*
 * Public request fields, on top of QBCBaseBody, selecting exam records by patient, visit and an
 * examTimeStart–examTimeEnd range.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCJyanChaSETBody extends QBCBaseBody {

    public String examTimeEnd;

    public String examTimeStart;

    public String extParam;

    public String idCardNo;

    public String orgCode;

    public String patientId;

    public String patientName;

    public String visitNo;

    public String visitType;

}
