/*
 * Holds one referral record: who applied, the patient, who accepts it, its type and its status.
 * Most fields are private with getters, and id, patient name and id, createTime, status and
 * applyUid also have setters. The last three fields are public and have no accessors, so code
 * reads and writes them directly. All values are strings returned as stored.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

/**
 * 双向转诊待办
 */
public class QBCZhuanZenBean {
    private String id;
    private String applyOrgName;
    private String patientName;
    private String patientId;
    private String acceptDoctorName;
    private String acceptDeptName;
    /**
     * applyType and referralType are two separate fields, both with getters only.
     */
    private String applyType;
    private String createTime;
    /**
     * status is free text here; the class never checks it against a fixed set.
     */
    private String status;
    private String referralType;
    private String applyUid;
    /**
     * applyOrgCode, applyDeptCode and the apply-side names are read-only; on the applying side
     * only applyUid has a setter.
     */
    private String applyOrgCode;
    private String applyDoctorName;
    private String applyDeptCode;
    private String applyDeptName;
    /**
     * These three fields are public with no getter or setter, so renaming one breaks every direct
     * access to it, because no accessor sits in between.
     */
    public String sourceType;
    public String labelCode;
    public String subMbLabelCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplyOrgName() {
        return applyOrgName;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getAcceptDoctorName() {
        return acceptDoctorName;
    }

    public String getAcceptDeptName() {
        return acceptDeptName;
    }

    public String getApplyType() {
        return applyType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReferralType() {
        return referralType;
    }

    public String getApplyUid() {
        return applyUid;
    }

    public void setApplyUid(String applyUid) {
        this.applyUid = applyUid;
    }

    public String getApplyOrgCode() {
        return applyOrgCode;
    }

    public String getApplyDoctorName() {
        return applyDoctorName;
    }

    public String getApplyDeptCode() {
        return applyDeptCode;
    }

    public String getApplyDeptName() {
        return applyDeptName;
    }
}
