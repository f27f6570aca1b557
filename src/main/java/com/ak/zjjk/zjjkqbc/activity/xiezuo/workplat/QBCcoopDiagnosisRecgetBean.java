/*
 * Carries one co-diagnosis request in full: who applied and who accepted (doctor, organisation,
 * uid), the patient's identity and history, the complaint, reason and proposal, attached illness
 * files, room and session ids, dates, flags and status. Most fields are read-only strings; a few
 * patient and request fields have setters. The two public underscore fields sit beside the private
 * patientIdCardNo and patientMobile and are never set or read by this class.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import java.io.Serializable;
import java.util.List;

/**
 * One collaboration (co-diagnosis) request with its patient, both doctors and the advice given.
 * The fields starting with "_" hold the decrypted id card number and phone.
 */
public class QBCcoopDiagnosisRecgetBean implements Serializable {
    /**
     * Writing these public fields never changes patientIdCardNo or patientMobile, and the getters
     * return only the private pair, so readers must choose the field they need.
     */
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
    /**
     * The flags and status are strings, so comparisons must use equals rather than ==, and null
     * must be allowed for.
     */
    private String diagnosisFlag;
    private String diagnosisProposal;
    private String id;
    /**
     * Has no setter and the getter returns this same list, so it is null unless filled when the
     * object is built, and edits by a caller change this bean.
     */
    private List<String> illnessFiles;
    /**
     * Age and birthday are stored separately; setting one never updates the other.
     */
    private String patientAge;
    private String patientBirthday;
    private String patientGender;
    /**
     * Has a setter, so a holder can replace the stored value here without touching
     * _patientIdCardNo.
     */
    private String patientIdCardNo;
    private String patientMobile;
    private String patientName;
    private String patientPastIll;
    private String prescriptionFlag;
    private String reason;
    private String recipeMasterId;
    /**
     * roomId and sessionId have getters only, so they keep the values the object was built with.
     */
    private String roomId;
    /**
     * A plain string, like createTime; no date parsing or range check happens here.
     */
    private String serveEndDate;
    private String sessionId;
    /**
     * Has a setter, so the source number can be rewritten on an existing request.
     */
    private String sourceNum;
    private String status;

    public String getAcceptDeptName() {
        return acceptDeptName;
    }

    public String getAcceptDoctorName() {
        return acceptDoctorName;
    }

    public String getAcceptOrgName() {
        return acceptOrgName;
    }

    public String getAcceptUid() {
        return acceptUid;
    }

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public String getApplyDoctorName() {
        return applyDoctorName;
    }

    public String getApplyOrgName() {
        return applyOrgName;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDiagnosisFlag() {
        return diagnosisFlag;
    }

    public String getDiagnosisProposal() {
        return diagnosisProposal;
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

    public String getPrescriptionFlag() {
        return prescriptionFlag;
    }

    public String getReason() {
        return reason;
    }

    public String getRecipeMasterId() {
        return recipeMasterId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getServeEndDate() {
        return serveEndDate;
    }

    public String getSessionId() {
        return sessionId;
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
