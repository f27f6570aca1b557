/*
 * Four public fields identifying a patient and an organisation for a request.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

public class QBCHisBody {
    public String orgCode;
    public String idCardNo;
    public String idCardTypeCode;
    public String patientName;
}
