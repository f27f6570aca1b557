package com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie;

import java.io.Serializable;

/**
 * The medical record of a consultation as the summary screens show it; the public fields are the
 * auxiliary diagnoses and the text around the main diagnosis.
 */
public class QBCBinLiBean implements Serializable {
    public String auxiliaryDiagnosisCode;
    public String auxiliaryDiagnosisName;
    public String auxiliaryDiagnosisNameJson;
    private String allergyHistory;
    private String chiDiagnoseName;
    private String chiDiagnosisName;
    private String deptName;
    private String healthChecks;
    private String healthCure;
    private String icdName;
    private String lifeSignsExam;
    private String mainDescribe;
    private String nowIllRecord;
    private String pastIllRecord;
    private String visitDoctorName;
    private String visitTime;
    public String icdNamePrefix;
    public String icdNameSuffix;

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public String getChiDiagnoseName() {
        return chiDiagnoseName;
    }

    public void setChiDiagnoseName(String chiDiagnoseName) {
        this.chiDiagnoseName = chiDiagnoseName;
    }

    public String getChiDiagnosisName() {
        return chiDiagnosisName;
    }

    public void setChiDiagnosisName(String chiDiagnosisName) {
        this.chiDiagnosisName = chiDiagnosisName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getHealthChecks() {
        return healthChecks;
    }

    public void setHealthChecks(String healthChecks) {
        this.healthChecks = healthChecks;
    }

    public String getHealthCure() {
        return healthCure;
    }

    public void setHealthCure(String healthCure) {
        this.healthCure = healthCure;
    }

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public String getLifeSignsExam() {
        return lifeSignsExam;
    }

    public void setLifeSignsExam(String lifeSignsExam) {
        this.lifeSignsExam = lifeSignsExam;
    }

    public String getMainDescribe() {
        return mainDescribe;
    }

    public void setMainDescribe(String mainDescribe) {
        this.mainDescribe = mainDescribe;
    }

    public String getNowIllRecord() {
        return nowIllRecord;
    }

    public void setNowIllRecord(String nowIllRecord) {
        this.nowIllRecord = nowIllRecord;
    }

    public String getPastIllRecord() {
        return pastIllRecord;
    }

    public void setPastIllRecord(String pastIllRecord) {
        this.pastIllRecord = pastIllRecord;
    }

    public String getVisitDoctorName() {
        return visitDoctorName;
    }

    public void setVisitDoctorName(String visitDoctorName) {
        this.visitDoctorName = visitDoctorName;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }
}
