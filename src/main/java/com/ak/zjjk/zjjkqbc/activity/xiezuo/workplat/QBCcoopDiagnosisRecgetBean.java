package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import java.io.Serializable;
import java.util.List;

/**
 * One collaboration (co-diagnosis) request with its patient, both doctors and the advice given.
 * The fields starting with "_" hold the decrypted id card number and phone.
 */
public class QBCcoopDiagnosisRecgetBean implements Serializable {
    public String _patientIdCardNo;
    public String _patientMobile;
    private String acceptDeptName;
    private String acceptDoctorName;
    private String acceptOrgName;
    private String acceptUid;
    private String allergyHistory;
    private String applyDoctorName;
    private String applyOrgName;
    private String applyUid;
    private String chiefComplaint;
    private String createTime;
    private String diagnosisFlag;
    private String diagnosisProposal;
    private String id;
    private List<String> illnessFiles;
    private String patientAge;
    private String patientBirthday;
    private String patientGender;
    private String patientIdCardNo;
    private String patientMobile;
    private String patientName;
    private String patientPastIll;
    private String prescriptionFlag;
    private String reason;
    private String recipeMasterId;
    private String roomId;
    private String serveEndDate;
    private String sessionId;
    private String sourceNum;
    private String status;

    public String getAcceptDeptName() {
        return acceptDeptName;
    }

    public void setAcceptDeptName(String acceptDeptName) {
        this.acceptDeptName = acceptDeptName;
    }

    public String getAcceptDoctorName() {
        return acceptDoctorName;
    }

    public void setAcceptDoctorName(String acceptDoctorName) {
        this.acceptDoctorName = acceptDoctorName;
    }

    public String getAcceptOrgName() {
        return acceptOrgName;
    }

    public void setAcceptOrgName(String acceptOrgName) {
        this.acceptOrgName = acceptOrgName;
    }

    public String getAcceptUid() {
        return acceptUid;
    }

    public void setAcceptUid(String acceptUid) {
        this.acceptUid = acceptUid;
    }

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public String getApplyDoctorName() {
        return applyDoctorName;
    }

    public void setApplyDoctorName(String applyDoctorName) {
        this.applyDoctorName = applyDoctorName;
    }

    public String getApplyOrgName() {
        return applyOrgName;
    }

    public void setApplyOrgName(String applyOrgName) {
        this.applyOrgName = applyOrgName;
    }

    public String getApplyUid() {
        return applyUid;
    }

    public void setApplyUid(String applyUid) {
        this.applyUid = applyUid;
    }

    public String getChiefComplaint() {
        return chiefComplaint;
    }

    public void setChiefComplaint(String chiefComplaint) {
        this.chiefComplaint = chiefComplaint;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDiagnosisFlag() {
        return diagnosisFlag;
    }

    public void setDiagnosisFlag(String diagnosisFlag) {
        this.diagnosisFlag = diagnosisFlag;
    }

    public String getDiagnosisProposal() {
        return diagnosisProposal;
    }

    public void setDiagnosisProposal(String diagnosisProposal) {
        this.diagnosisProposal = diagnosisProposal;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<String> getIllnessFiles() {
        return illnessFiles;
    }

    public void setIllnessFiles(List<String> illnessFiles) {
        this.illnessFiles = illnessFiles;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientBirthday() {
        return patientBirthday;
    }

    public void setPatientBirthday(String patientBirthday) {
        this.patientBirthday = patientBirthday;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public String getPatientIdCardNo() {
        return patientIdCardNo;
    }

    public void setPatientIdCardNo(String patientIdCardNo) {
        this.patientIdCardNo = patientIdCardNo;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public void setPatientMobile(String patientMobile) {
        this.patientMobile = patientMobile;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientPastIll() {
        return patientPastIll;
    }

    public void setPatientPastIll(String patientPastIll) {
        this.patientPastIll = patientPastIll;
    }

    public String getPrescriptionFlag() {
        return prescriptionFlag;
    }

    public void setPrescriptionFlag(String prescriptionFlag) {
        this.prescriptionFlag = prescriptionFlag;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRecipeMasterId() {
        return recipeMasterId;
    }

    public void setRecipeMasterId(String recipeMasterId) {
        this.recipeMasterId = recipeMasterId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getServeEndDate() {
        return serveEndDate;
    }

    public void setServeEndDate(String serveEndDate) {
        this.serveEndDate = serveEndDate;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSourceNum() {
        return sourceNum;
    }

    public void setSourceNum(String sourceNum) {
        this.sourceNum = sourceNum;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
