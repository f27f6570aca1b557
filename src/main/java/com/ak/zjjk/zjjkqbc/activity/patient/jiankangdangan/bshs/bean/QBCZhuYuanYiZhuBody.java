/*
 * Public request fields, on top of QBCBaseBody, selecting a patient's records by IDs, org codes
 * and a startTime–endTime range.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

public class QBCZhuYuanYiZhuBody extends QBCBaseBody {

    public String endTime;
    public String extParam;
    public String idCardNo;
    public String orgCode;
    public String patientId;
    public String startTime;
    public String subOrgCode;
    public String visitNo;
}
