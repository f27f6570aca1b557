/*
 * Holds one record as strings: the patient's details, evaluation text and date, a status, a
 * satisfaction value, and the doctor's text and date. Only id, patientName and patientAge have
 * setters; the rest are read-only here.
 */
package com.ak.zjjk.zjjkqbc.activity.mypinjia.body;

/**
 * One evaluation of my service: the patient's evaluation and satisfaction, and my reply.
 */
public class QBCMyPinJiaDataBean {
    private String id;
    private String patientName;
    private String patientSex;
    private String patientAge;
    private String patientEvaluation;
    private String patientDate;
    /**
     * evaluationStatus is unchecked text, and nothing here ties it to whether doctorEvaluation is
     * null.
     */
    private String evaluationStatus;
    /**
     * satisfaction is kept as a string, so using it as a score needs parsing.
     */
    private String satisfaction;
    private String doctorEvaluation;
    private String doctorDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getPatientEvaluation() {
        return patientEvaluation;
    }

    public String getPatientDate() {
        return patientDate;
    }

    public String getEvaluationStatus() {
        return evaluationStatus;
    }

    public String getSatisfaction() {
        return satisfaction;
    }

    public String getDoctorEvaluation() {
        return doctorEvaluation;
    }

    public String getDoctorDate() {
        return doctorDate;
    }

}
