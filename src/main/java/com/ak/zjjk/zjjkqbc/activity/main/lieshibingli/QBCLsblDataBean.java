/*
 * Holds the content of one record: an ICD code and name, auxiliary diagnoses, two pairs of chi*
 * diagnosis fields, and free-text sections from mainDescribe to healthCure. Some fields are public
 * and used directly, the rest go through accessors, and several text sections are getter-only.
 * Because it is Serializable, an instance can travel in an Intent extra or a Bundle.
 */
package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

import java.io.Serializable;

/**
 * 一份病历（历史病历详情，也用作病历模板）
 */
public class QBCLsblDataBean implements Serializable {
    private String id;
    /**
     * templateName and the public icdName prefix, suffix and auxiliary fields have no accessors,
     * so code reads and writes them directly.
     */
    public String templateName;
    private String icdCode;
    private String icdName;
    public String icdNamePrefix;
    public String icdNameSuffix;
    public String auxiliaryDiagnosisCode;
    public String auxiliaryDiagnosisName;
    public String auxiliaryDiagnosisNameJson;
    /**
     * The chiDiagnosis* and chiDiagnose* pairs are distinct fields; setting one pair never changes
     * the other, and chiDiagnosisCode has no setter.
     */
    private String chiDiagnosisCode;
    private String chiDiagnosisName;
    private String chiDiagnoseCode;
    private String chiDiagnoseName;
    /**
     * This and the text sections through healthCure have getters only, so they cannot be assigned
     * through the bean.
     */
    private String mainDescribe;
    private String nowIllRecord;
    private String pastIllRecord;
    private String allergyHistory;
    private String lifeSignsExam;
    private String healthChecks;
    private String healthCure;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcdCode() {
        return icdCode;
    }

    public void setIcdCode(String icdCode) {
        this.icdCode = icdCode;
    }

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public String getChiDiagnosisCode() {
        return chiDiagnosisCode;
    }

    public String getChiDiagnosisName() {
        return chiDiagnosisName;
    }

    public void setChiDiagnosisName(String chiDiagnosisName) {
        this.chiDiagnosisName = chiDiagnosisName;
    }

    public String getChiDiagnoseCode() {
        return chiDiagnoseCode;
    }

    public void setChiDiagnoseCode(String chiDiagnoseCode) {
        this.chiDiagnoseCode = chiDiagnoseCode;
    }

    public String getChiDiagnoseName() {
        return chiDiagnoseName;
    }

    public void setChiDiagnoseName(String chiDiagnoseName) {
        this.chiDiagnoseName = chiDiagnoseName;
    }

    public String getMainDescribe() {
        return mainDescribe;
    }

    public String getNowIllRecord() {
        return nowIllRecord;
    }

    public String getPastIllRecord() {
        return pastIllRecord;
    }

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public String getLifeSignsExam() {
        return lifeSignsExam;
    }

    public String getHealthChecks() {
        return healthChecks;
    }

    public String getHealthCure() {
        return healthCure;
    }
}
