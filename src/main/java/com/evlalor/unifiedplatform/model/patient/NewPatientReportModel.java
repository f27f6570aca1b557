/*
 * Holds one row of a patient report list. The row includes the patient's identity, contact and
 * photo fields, a diagnosis name, creation and visit dates, and gender and visit type as ints. It
 * is a plain bean filled through setters after the implicit no-argument constructor. Nothing
 * converts or validates any value, so birthday, age and date strings stay in whatever format the
 * caller stored.
 */
package com.evlalor.unifiedplatform.model.patient;

/**
 * 患者报告列表
 */
public class NewPatientReportModel {

    private String patientId;
    private String patientName;
    private String patientMobile;
    private String icdName;
    private String patientBirthday;
    private String createTime;
    /**
     * patientGender and visitType are primitive ints, so a row whose setters were never called
     * reports 0 for both. A reader cannot tell an unset value from an explicit 0.
     */
    private int patientGender;
    private String patientIdCard;
    private String patientAge;
    private String visitDate;
    private String patientPhoto;
    /**
     * id and patientId are independent fields. Nothing in this class keeps them equal or derives
     * one from the other.
     */
    private String id;
    private int visitType;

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

    public String getPatientMobile() {
        return patientMobile;
    }

    public void setPatientMobile(String patientMobile) {
        this.patientMobile = patientMobile;
    }

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public String getPatientBirthday() {
        return patientBirthday;
    }

    public void setPatientBirthday(String patientBirthday) {
        this.patientBirthday = patientBirthday;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(int patientGender) {
        this.patientGender = patientGender;
    }

    public String getPatientIdCard() {
        return patientIdCard;
    }

    public void setPatientIdCard(String patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getPatientPhoto() {
        return patientPhoto;
    }

    public void setPatientPhoto(String patientPhoto) {
        this.patientPhoto = patientPhoto;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getVisitType() {
        return visitType;
    }

    public void setVisitType(int visitType) {
        this.visitType = visitType;
    }
}
