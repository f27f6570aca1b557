package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

/**
 * One exam with its report.
 */
public class QBCExamBean {
    private String patientName;
    private String patientSex;
    private String patientAge;
    private String applyDoctorName;
    private String applyDeptName;
    private String examClinicName;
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

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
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

    public void setApplyDoctorName(String applyDoctorName) {
        this.applyDoctorName = applyDoctorName;
    }

    public String getApplyDeptName() {
        return applyDeptName;
    }

    public void setApplyDeptName(String applyDeptName) {
        this.applyDeptName = applyDeptName;
    }

    public String getExamClinicName() {
        return examClinicName;
    }

    public void setExamClinicName(String examClinicName) {
        this.examClinicName = examClinicName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getReportOperator() {
        return reportOperator;
    }

    public void setReportOperator(String reportOperator) {
        this.reportOperator = reportOperator;
    }

    public String getExamImgDesc() {
        return examImgDesc;
    }

    public void setExamImgDesc(String examImgDesc) {
        this.examImgDesc = examImgDesc;
    }

    public String getVisitStateDesc() {
        return visitStateDesc;
    }

    public void setVisitStateDesc(String visitStateDesc) {
        this.visitStateDesc = visitStateDesc;
    }

}
