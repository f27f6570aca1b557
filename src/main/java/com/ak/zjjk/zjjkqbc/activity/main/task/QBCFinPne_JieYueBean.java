/*
 * Plain data holder of fourteen string fields, each with a getter and setter; it checks nothing
 * and converts nothing, so every value, times and status included, is kept exactly as it was set.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

public class QBCFinPne_JieYueBean {

    private String prodCode;
    private String operationType;
    /**
     * auditTime and applyTime are strings, so any date parsing falls to callers, and comparing
     * them as strings orders them correctly only if their format sorts that way.
     */
    private String auditTime;
    private String applyTime;
    private String archiveId;
    private String id;
    private String auditDoctorUid;
    private String processReason;
    private String doctorUid;
    private String teamId;
    /**
     * releaseReasonCode and processReason are separate fields, so a code and its free-text reason
     * can each be set without the other.
     */
    private String releaseReasonCode;
    private String remark;
    private String signCurrentId;
    /**
     * No allowed values are enforced for status, so callers comparing it must match the exact
     * strings that were set.
     */
    private String status;

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAuditDoctorUid() {
        return auditDoctorUid;
    }

    public void setAuditDoctorUid(String auditDoctorUid) {
        this.auditDoctorUid = auditDoctorUid;
    }

    public String getProcessReason() {
        return processReason;
    }

    public void setProcessReason(String processReason) {
        this.processReason = processReason;
    }

    public String getDoctorUid() {
        return doctorUid;
    }

    public void setDoctorUid(String doctorUid) {
        this.doctorUid = doctorUid;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getReleaseReasonCode() {
        return releaseReasonCode;
    }

    public void setReleaseReasonCode(String releaseReasonCode) {
        this.releaseReasonCode = releaseReasonCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSignCurrentId() {
        return signCurrentId;
    }

    public void setSignCurrentId(String signCurrentId) {
        this.signCurrentId = signCurrentId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
