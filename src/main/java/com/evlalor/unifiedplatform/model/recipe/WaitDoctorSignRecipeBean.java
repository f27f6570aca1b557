/*
 * Carries one pending prescription row as twelve plain fields with getters and setters, and
 * extends SelectedBean so it can be used wherever that base type is expected. It declares no
 * Parcel methods of its own, and no setter validates or converts its input.
 */
package com.evlalor.unifiedplatform.model.recipe;

import com.evlalor.unifiedplatform.model.base.SelectedBean;

/**
 * 待处理处方实体类
 */
public class WaitDoctorSignRecipeBean extends SelectedBean {

    /**
     * Kept as a raw int; this class defines no allowed values, so a newly built instance holds 0.
     */
    private int caStatus;
    /**
     * The prescription time is held as text rather than a number, so it is stored and returned
     * exactly as given without parsing.
     */
    private String presTime;
    private String diagnosisCode;
    private String patientName;
    private String id;
    /**
     * Details arrive as one string; any structure inside it is left to whoever reads it.
     */
    private String presDetails;
    private String patientIdCard;
    private String visitDeptName;
    private String diagnosisName;
    private String patientAge;
    /**
     * Gender is an int code while age is text; neither is checked here.
     */
    private int patientGender;
    private String doctorName;

    public int getCaStatus() {
        return caStatus;
    }

    public void setCaStatus(int caStatus) {
        this.caStatus = caStatus;
    }

    public String getPresTime() {
        return presTime;
    }

    public void setPresTime(String presTime) {
        this.presTime = presTime;
    }

    public String getDiagnosisCode() {
        return diagnosisCode;
    }

    public void setDiagnosisCode(String diagnosisCode) {
        this.diagnosisCode = diagnosisCode;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPresDetails() {
        return presDetails;
    }

    public void setPresDetails(String presDetails) {
        this.presDetails = presDetails;
    }

    public String getPatientIdCard() {
        return patientIdCard;
    }

    public void setPatientIdCard(String patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    public String getVisitDeptName() {
        return visitDeptName;
    }

    public void setVisitDeptName(String visitDeptName) {
        this.visitDeptName = visitDeptName;
    }

    public String getDiagnosisName() {
        return diagnosisName;
    }

    public void setDiagnosisName(String diagnosisName) {
        this.diagnosisName = diagnosisName;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public int getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(int patientGender) {
        this.patientGender = patientGender;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }
}
