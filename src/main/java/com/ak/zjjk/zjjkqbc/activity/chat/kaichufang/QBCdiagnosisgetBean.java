/*
 * Holds one diagnosis record as strings: patient, doctor, department, organisation, history, ICD
 * and diagnosis text fields. Each field has a getter and a setter that only return or store it,
 * with no checks, trimming or conversion. No field has an initializer, so any value not yet set
 * reads back as null. It extends QBCBaseBody, so whatever that base class declares also belongs to
 * every instance.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * No field is typed as a number, date or enum, so values such as an age, an id or a visit time are
 * carried as text, and any arithmetic or ordering by value is left to the caller.
 */
public class QBCdiagnosisgetBean extends QBCBaseBody {
    /**
     * allergyHistory : string
     * caseNo : string
     * chiDiagnoseCode : string
     * chiDiagnoseName : string
     * chiSymptomsCode : string
     * chiSymptomsName : string
     * consultId : string
     * continueFlag : 1
     * deptCode : string
     * deptName : string
     * doctorName : string
     * doctorUid : string
     * familyHistory : string
     * firstFlag : 1
     * healthChecks : string
     * healthCure : string
     * icdCode : string
     * icdName : string
     * id : 259
     * infectionHistory : string
     * lifeSignsExam : string
     * mainDescribe : 我今天头晕
     * maritalHistory : string
     * mensesHistory : string
     * nowIllRecord : string
     * orgCode : string
     * orgName : string
     * pastIllRecord : string
     * patientAge : 23
     * patientGender : 1
     * patientIdCardNo : string
     * patientName : 张三
     * patientUid : string
     * personIiness : string
     * sortNo : string
     * userId : string
     * visitTime : string
     * westDiagnoseCode : string
     * westDiagnoseName : string
     */

    private String allergyHistory;
    /**
     * Kept as an opaque string; no format or length is checked on set or get.
     */
    private String caseNo;
    /**
     * chiDiagnoseCode and chiDiagnoseName form one code and name pair, separate from the
     * chiDiagnosisCode and chiDiagnosisName pair declared further down; setting one pair leaves
     * the other as it was.
     */
    private String chiDiagnoseCode;
    private String chiDiagnoseName;
    private String chiSymptomsCode;
    private String chiSymptomsName;
    private String consultId;
    /**
     * Flags are plain strings; the sample above shows 1, but nothing here restricts continueFlag
     * or firstFlag to any set of codes.
     */
    private String continueFlag;
    private String deptCode;
    private String deptName;
    private String doctorName;
    private String doctorUid;
    private String familyHistory;
    private String firstFlag;
    private String healthChecks;
    private String healthCure;
    /**
     * The ICD code and name are set independently, so nothing keeps them consistent with each
     * other.
     */
    private String icdCode;
    private String icdName;
    /**
     * Held as a string though the sample gives a number such as 259, so it must be compared as
     * text, e.g. "259".equals(getId()), and never numerically without parsing first.
     */
    private String id;
    private String infectionHistory;
    private String lifeSignsExam;
    private String mainDescribe;
    private String maritalHistory;
    private String mensesHistory;
    private String nowIllRecord;
    private String orgCode;
    private String orgName;
    private String pastIllRecord;
    /**
     * Age is text (23 in the sample); to use it as a number a caller must parse it, and
     * Integer.parseInt throws on a null or empty value.
     */
    private String patientAge;
    /**
     * Gender code as text; no allowed values are enforced here.
     */
    private String patientGender;
    private String patientIdCardNo;
    private String patientName;
    private String patientUid;
    /**
     * Named personIiness as written; the getter and setter keep that spelling, and because the
     * bean property name comes from them, renaming any of the three changes that name.
     */
    private String personIiness;
    private String sortNo;
    private String userId;
    /**
     * Visit time is the raw string; no date parsing or time zone handling happens in this class.
     */
    private String visitTime;
    private String westDiagnoseCode;
    private String westDiagnoseName;
    /**
     * Second chiDiagnosis pair, distinct from chiDiagnoseCode and chiDiagnoseName above; the
     * getters for one pair never read the other, so a caller must read the pair the data was
     * actually put into.
     */
    private String chiDiagnosisName;
    private String chiDiagnosisCode;

    /**
     * Returns null until setChiDiagnosisCode runs; it does not fall back to chiDiagnoseCode.
     */
    public String getChiDiagnosisCode() {
        return chiDiagnosisCode;
    }

    public void setChiDiagnosisCode(String chiDiagnosisCode) {
        this.chiDiagnosisCode = chiDiagnosisCode;
    }

    public String getChiDiagnosisName() {
        return chiDiagnosisName;
    }

    public void setChiDiagnosisName(String chiDiagnosisName) {
        this.chiDiagnosisName = chiDiagnosisName;
    }

    public String getAllergyHistory() {
        return allergyHistory;
    }

    /**
     * Accepts any string, null or empty included, and simply replaces the previous value.
     */
    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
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

    public String getChiSymptomsCode() {
        return chiSymptomsCode;
    }

    public void setChiSymptomsCode(String chiSymptomsCode) {
        this.chiSymptomsCode = chiSymptomsCode;
    }

    public String getChiSymptomsName() {
        return chiSymptomsName;
    }

    public void setChiSymptomsName(String chiSymptomsName) {
        this.chiSymptomsName = chiSymptomsName;
    }

    /**
     * Returns the stored consult id unchanged; nothing ties it to consultId fields held by other
     * request bodies.
     */
    public String getConsultId() {
        return consultId;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    /**
     * Returns the flag exactly as set, null on a fresh object; callers should compare it as a
     * string, e.g. "1".equals(getContinueFlag()).
     */
    public String getContinueFlag() {
        return continueFlag;
    }

    public void setContinueFlag(String continueFlag) {
        this.continueFlag = continueFlag;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorUid() {
        return doctorUid;
    }

    public void setDoctorUid(String doctorUid) {
        this.doctorUid = doctorUid;
    }

    public String getFamilyHistory() {
        return familyHistory;
    }

    public void setFamilyHistory(String familyHistory) {
        this.familyHistory = familyHistory;
    }

    public String getFirstFlag() {
        return firstFlag;
    }

    public void setFirstFlag(String firstFlag) {
        this.firstFlag = firstFlag;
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

    /**
     * The id comes back as the same string that was set; no numeric form is kept alongside it.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfectionHistory() {
        return infectionHistory;
    }

    public void setInfectionHistory(String infectionHistory) {
        this.infectionHistory = infectionHistory;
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

    public String getMaritalHistory() {
        return maritalHistory;
    }

    public void setMaritalHistory(String maritalHistory) {
        this.maritalHistory = maritalHistory;
    }

    public String getMensesHistory() {
        return mensesHistory;
    }

    public void setMensesHistory(String mensesHistory) {
        this.mensesHistory = mensesHistory;
    }

    public String getNowIllRecord() {
        return nowIllRecord;
    }

    public void setNowIllRecord(String nowIllRecord) {
        this.nowIllRecord = nowIllRecord;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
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

    public void setPastIllRecord(String pastIllRecord) {
        this.pastIllRecord = pastIllRecord;
    }

    /**
     * Returns text, so a caller wanting years as a number must parse it and handle null or empty
     * first.
     */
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

    public String getPatientIdCardNo() {
        return patientIdCardNo;
    }

    public void setPatientIdCardNo(String patientIdCardNo) {
        this.patientIdCardNo = patientIdCardNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientUid() {
        return patientUid;
    }

    public void setPatientUid(String patientUid) {
        this.patientUid = patientUid;
    }

    /**
     * Property name follows the getter spelling, personIiness, exactly as the field.
     */
    public String getPersonIiness() {
        return personIiness;
    }

    public void setPersonIiness(String personIiness) {
        this.personIiness = personIiness;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored string as is; its format is whatever the setter received.
     */
    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getWestDiagnoseCode() {
        return westDiagnoseCode;
    }

    public void setWestDiagnoseCode(String westDiagnoseCode) {
        this.westDiagnoseCode = westDiagnoseCode;
    }

    public String getWestDiagnoseName() {
        return westDiagnoseName;
    }

    /**
     * Last accessor; no equals or hashCode is declared here, so equality comes from QBCBaseBody or
     * from Object.
     */
    public void setWestDiagnoseName(String westDiagnoseName) {
        this.westDiagnoseName = westDiagnoseName;
    }
}
