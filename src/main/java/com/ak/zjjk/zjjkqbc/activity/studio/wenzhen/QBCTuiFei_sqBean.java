/*
 * Plain data holder whose public String fields describe one application tied to a consult: the
 * consult, patient, department, doctor, timing, fee, audit status, cancel time and error text,
 * each null until set.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.wenzhen;

public class QBCTuiFei_sqBean {
    public String consultId;
    public String applyKey;
    public String applyReason;
    public String patientUid;
    public String patientName;
    public String deptCode;
    public String deptName;
    public String doctorUid;
    public String doctorName;
    public String consultCreateTime;
    public String consultEndTime;
    public String orgCode;
    public String serviceEffective;
    public String errorMsg;
    public String serviceFee;
    public String auditStatus;
    public String auditTime;
    public String cancelTime;
    public String serviceCode;
}
