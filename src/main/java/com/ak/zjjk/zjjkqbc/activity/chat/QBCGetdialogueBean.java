/*
 * Holds one consultation: its identifiers (id, consultNo, dialogueId), the applicant and doctor
 * uids, the status and end time, the patient's details and the service code and object. Every
 * field is a string, so age, status and time arrive as raw text and the caller has to parse them.
 * It is Serializable, which lets QBCTimeQBCGetdialogueBean embed it and lets the object be written
 * whole into an Intent extra or Bundle.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

import java.io.Serializable;

/**
 * A consultation as the consult get call returns it, with the patient, dialogue and status data.
 */
public class QBCGetdialogueBean implements Serializable {
    private String id;
    private String consultNo;
    /**
     * consultStatus is compared as text; nothing here restricts it to known values.
     */
    private String consultStatus;
    private String dialogueId;
    private String applyUid;
    private String doctorUid;
    private String endTime;
    /**
     * extendJson has a getter but no setter, so it is read-only through this API, and it is
     * returned as the raw string with no parsing here.
     */
    private String extendJson;
    private String patientId;
    private String patientName;
    private String patientAge;
    private String patientGender;
    private String patientPhone;
    private String patientIdCardNo;
    private String serviceCode;
    private String serviceObjectId;
    /**
     * continuationConsultFlag and hisPatientId are public and have no accessors, so they are read
     * and written directly on the instance.
     */
    public String continuationConsultFlag;
    public String hisPatientId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getConsultNo() {
        return consultNo;
    }

    public void setConsultNo(String consultNo) {
        this.consultNo = consultNo;
    }

    public String getConsultStatus() {
        return consultStatus;
    }

    public void setConsultStatus(String consultStatus) {
        this.consultStatus = consultStatus;
    }

    public String getDialogueId() {
        return dialogueId;
    }

    public void setDialogueId(String dialogueId) {
        this.dialogueId = dialogueId;
    }

    public String getApplyUid() {
        return applyUid;
    }

    public void setApplyUid(String applyUid) {
        this.applyUid = applyUid;
    }

    public String getDoctorUid() {
        return doctorUid;
    }

    public void setDoctorUid(String doctorUid) {
        this.doctorUid = doctorUid;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getExtendJson() {
        return extendJson;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public String getPatientIdCardNo() {
        return patientIdCardNo;
    }

    public void setPatientIdCardNo(String patientIdCardNo) {
        this.patientIdCardNo = patientIdCardNo;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceObjectId() {
        return serviceObjectId;
    }

    public void setServiceObjectId(String serviceObjectId) {
        this.serviceObjectId = serviceObjectId;
    }
}
