/*
 * Request fields selecting records by patient, visit, type and time range; it does not extend
 * QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

public class QBCZljlDataBody {

    public String endTime;
    /**
     * Declared as Object, so it can hold an ExtParam.
     */
    public Object extParam;
    public String idCardNo;
    public String orgCode;
    public String patientId;
    public String startTime;
    public String type;
    public String visitNo;

    public static class ExtParam {
        public String hzxm; // 患者姓名
    }
}
