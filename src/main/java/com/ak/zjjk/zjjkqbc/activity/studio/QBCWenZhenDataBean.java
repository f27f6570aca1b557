/*
 * Holds one consultation's fields as strings, including times, statuses and flags, with no parsing
 * or validation, so callers must interpret each value themselves. Most fields are private with
 * getters only, so outside the class they can be filled only by reflective parsing. A few have
 * setters and three are public.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import java.io.Serializable;

/**
 * One consultation in full, as the consultation details show it.
 */
public class QBCWenZhenDataBean implements Serializable {
    /**
     * All times here are kept as raw strings, so this class enforces no format or time zone.
     */
    private String accpetTime;
    private String allergyHistory;
    private String applyAvatar;
    private String applyRealname;
    private String applyTime;
    private String auditStatus;
    private String cancelRemark;
    private String cancelTime;
    private String cardNo;
    private String cardTypeCode;
    private String cardTypeName;
    private String consultStatus;
    private String dialogueId;
    private String endTime;
    private String followUpDiagnoseName;
    private String followUpOrgName;
    private String followUpTime;
    private String id;
    private String illnessDescribe;
    /**
     * illnessImage is a single string; whether it holds one image or several is left to the
     * caller.
     */
    private String illnessImage;
    private String pastIllRecord;
    /**
     * Age is a string, so any arithmetic on it needs parsing by the caller, who must also handle
     * null or non-numeric text.
     */
    private String patientAge;
    private String patientGender;
    private String patientName;
    private String sourceEndTime;
    private String sourceStartTime;
    /**
     * A string rather than a boolean: whatever value the source gives is kept unchanged, and it
     * stays null when absent.
     */
    private String withInRefundRange;
    /**
     * These three public fields have no accessors; callers read and write them directly.
     */
    public String patientIdCardNo;
    public String patientPhone;
    public String serviceCode;

    public String getAccpetTime() {
        return accpetTime;
    }

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public String getApplyAvatar() {
        return applyAvatar;
    }

    public String getApplyRealname() {
        return applyRealname;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getCancelRemark() {
        return cancelRemark;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardTypeCode() {
        return cardTypeCode;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getConsultStatus() {
        return consultStatus;
    }

    /**
     * Only consultStatus, dialogueId, endTime, id and the patient's age, gender and name have
     * setters, so these are the only values callers can change on an existing instance.
     */
    public void setConsultStatus(String consultStatus) {
        this.consultStatus = consultStatus;
    }

    public String getDialogueId() {
        return dialogueId;
    }

    public void setDialogueId(String dialogueId) {
        this.dialogueId = dialogueId;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFollowUpDiagnoseName() {
        return followUpDiagnoseName;
    }

    public String getFollowUpOrgName() {
        return followUpOrgName;
    }

    public String getFollowUpTime() {
        return followUpTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIllnessDescribe() {
        return illnessDescribe;
    }

    public String getIllnessImage() {
        return illnessImage;
    }

    public String getPastIllRecord() {
        return pastIllRecord;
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

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getSourceEndTime() {
        return sourceEndTime;
    }

    public String getSourceStartTime() {
        return sourceStartTime;
    }

    public String getWithInRefundRange() {
        return withInRefundRange;
    }
}
