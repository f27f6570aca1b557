/*
 * Holds one evaluation's details as plain strings: status, label and label name, shield flag and
 * reason, the doctor's reply and reply time, patient id, name, gender and age, score, and
 * appraisal time. Every private field has a plain getter and setter and starts as null. The one
 * public field, consultNo, starts as an empty string.
 */
package com.ak.zjjk.zjjkqbc.activity.pingjia.bean;

public class QBCPinJiaDataBean {

    private String appraiseStatus;
    private String labelName;
    /**
     * The shield flag and reason are stored as received; nothing in this class reads or checks
     * their values.
     */
    private String shieldFlag;
    private String shieldReason;
    private String consultId;
    private String id;
    /**
     * The reply text and its time are held beside the evaluation's own id and consultId.
     */
    private String doctorReply;
    private String label;
    private String appraiseDescribe;
    private String replyTime;
    private String patientId;
    private String patientGender;
    private String patientAge;
    /**
     * The score is kept as a string, so any caller that needs a number must parse it.
     */
    private String appraiseScore;
    private String patientName;
    /**
     * appraiseTime and replyTime are not parsed, so any formatting is left to whoever displays
     * them.
     */
    private String appraiseTime;

    public String getAppraiseStatus() {
        return appraiseStatus;
    }

    public void setAppraiseStatus(String appraiseStatus) {
        this.appraiseStatus = appraiseStatus;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getAppraiseDescribe() {
        return appraiseDescribe;
    }

    public void setAppraiseDescribe(String appraiseDescribe) {
        this.appraiseDescribe = appraiseDescribe;
    }

    public String getAppraiseScore() {
        return appraiseScore;
    }

    public void setAppraiseScore(String appraiseScore) {
        this.appraiseScore = appraiseScore;
    }

    public String getAppraiseTime() {
        return appraiseTime;
    }

    public void setAppraiseTime(String appraiseTime) {
        this.appraiseTime = appraiseTime;
    }

    public String getConsultId() {
        return consultId;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    public String getDoctorReply() {
        return doctorReply;
    }

    public void setDoctorReply(String doctorReply) {
        this.doctorReply = doctorReply;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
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

    public String getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(String replyTime) {
        this.replyTime = replyTime;
    }

    public String getShieldFlag() {
        return shieldFlag;
    }

    public void setShieldFlag(String shieldFlag) {
        this.shieldFlag = shieldFlag;
    }

    public String getShieldReason() {
        return shieldReason;
    }

    public void setShieldReason(String shieldReason) {
        this.shieldReason = shieldReason;
    }

    /**
     * Unlike the private fields, consultNo has no accessors and defaults to "" instead of null.
     */
    public String consultNo="";
}
