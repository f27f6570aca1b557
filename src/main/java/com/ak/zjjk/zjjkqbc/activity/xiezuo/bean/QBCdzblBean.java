/*
 * Holds the electronic medical record of one collaboration visit: clinical text such as history,
 * examinations and diagnosis, the patient's identity, the visiting organisation, department and
 * doctor, and the visit's prescriptions as a list of CfdataGetBean. The clinical text can only be
 * read, while the diagnosis name, patient, visit and prescription fields can also be replaced
 * through setters.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import com.ak.zjjk.zjjkqbc.activity.studio.CfdataGetBean;
import java.io.Serializable;
import java.util.List;

/**
 * The electronic medical record of a collaboration visit with its prescriptions.
 */
public class QBCdzblBean implements Serializable {
    /**
     * Every field here is a string, age and time included, so callers that compute with numbers or
     * dates must parse them and handle null.
     */
    private String allergyHistory;
    private String healthChecks;
    private String healthCure;
    /**
     * The only clinical field with a setter, so the diagnosis name can be overwritten after the
     * record is built.
     */
    private String icdName;
    private String lifeSignsExam;
    private String mainDescribe;
    private String nowIllRecord;
    private String orgName;
    private String pastIllRecord;
    private String patientAge;
    private String patientGender;
    private String patientName;
    /**
     * Java serialization of this bean also serializes each CfdataGetBean in the list, so
     * writeObject succeeds only if that type is Serializable.
     */
    private List<CfdataGetBean> recipePrescriptionMasterResps;
    /**
     * A free string; no format is enforced here.
     */
    private String recipeTime;
    private String visitDeptName;
    private String visitDoctorName;

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public String getHealthChecks() {
        return healthChecks;
    }

    public String getHealthCure() {
        return healthCure;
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

    public String getMainDescribe() {
        return mainDescribe;
    }

    public String getNowIllRecord() {
        return nowIllRecord;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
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

    public List<CfdataGetBean> getRecipePrescriptionMasterResps() {
        return recipePrescriptionMasterResps;
    }

    /**
     * Replaces the whole list reference, and the getter hands back that same list object, so edits
     * made through either side are shared.
     */
    public void setRecipePrescriptionMasterResps(List<CfdataGetBean> recipePrescriptionMasterResps) {
        this.recipePrescriptionMasterResps = recipePrescriptionMasterResps;
    }

    public String getRecipeTime() {
        return recipeTime;
    }

    public void setRecipeTime(String recipeTime) {
        this.recipeTime = recipeTime;
    }

    public String getVisitDeptName() {
        return visitDeptName;
    }

    public void setVisitDeptName(String visitDeptName) {
        this.visitDeptName = visitDeptName;
    }

    public String getVisitDoctorName() {
        return visitDoctorName;
    }

    public void setVisitDoctorName(String visitDoctorName) {
        this.visitDoctorName = visitDoctorName;
    }
}
