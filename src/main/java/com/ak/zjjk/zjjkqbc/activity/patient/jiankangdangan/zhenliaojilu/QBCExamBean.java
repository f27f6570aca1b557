/*
 * Holds one exam together with the patient's name, sex and age, the applying doctor and
 * department, the exam clinic, apply and report times, the reporting operator, and the image and
 * visit state descriptions. Name and age can be set in code; everything else is read-only and
 * returned as stored.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

/**
 * One exam with its report.
 */
public class QBCExamBean {
    private String patientName;
    private String patientSex;
    /**
     * Age is a string, so any text passes through unchanged, and arithmetic on it needs parsing by
     * the caller.
     */
    private String patientAge;
    private String applyDoctorName;
    private String applyDeptName;
    private String examClinicName;
    /**
     * applyTime and reportTime are separate raw strings; nothing here orders them or computes the
     * time between them.
     */
    private String applyTime;
    private String reportTime;
    private String reportOperator;
    private String examImgDesc;
    private String visitStateDesc;

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getApplyDoctorName() {
        return applyDoctorName;
    }

    public String getApplyDeptName() {
        return applyDeptName;
    }

    public String getExamClinicName() {
        return examClinicName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getReportTime() {
        return reportTime;
    }

    public String getReportOperator() {
        return reportOperator;
    }

    public String getExamImgDesc() {
        return examImgDesc;
    }

    public String getVisitStateDesc() {
        return visitStateDesc;
    }

}
