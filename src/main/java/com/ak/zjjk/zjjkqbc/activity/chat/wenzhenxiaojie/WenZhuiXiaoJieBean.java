/*
 * Holds one nested record of plain text fields, reached through a getter and setter on the outer
 * object, with no parsing, validation or logic of its own. Most nested fields are private with
 * matching accessors and stay null until set. Five fields (icdNamePrefix, icdNameSuffix,
 * auxiliaryDiagnosisNameJson, auxiliaryDiagnosisCode, auxiliaryDiagnosisName) are public, have no
 * accessors and start as empty strings instead. Callers read and write those five directly.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.wenzhenxiaojie;

/**
 * A wrapper whose only state is the nested record, so callers must go through
 * getDiagnosisRecOneResp before reaching any field.
 */
public class WenZhuiXiaoJieBean {

    /**
     * Null until setDiagnosisRecOneResp is called, so a fresh wrapper has no record and callers
     * must check before dereferencing.
     */
    private DiagnosisRecOneRespBean diagnosisRecOneResp;

    /**
     * Returns the stored reference itself, so changes made through it show up in this wrapper.
     */
    public DiagnosisRecOneRespBean getDiagnosisRecOneResp() {
        return diagnosisRecOneResp;
    }

    /**
     * Replaces the whole nested record. Passing null is accepted and clears it.
     */
    public void setDiagnosisRecOneResp(DiagnosisRecOneRespBean diagnosisRecOneResp) {
        this.diagnosisRecOneResp = diagnosisRecOneResp;
    }

    /**
     * Static nested class, so instances can be created without an outer wrapper and attached later
     * with setDiagnosisRecOneResp.
     */
    public static class DiagnosisRecOneRespBean {

        /**
         * Every private field is a String, including ones holding ages, flags, sort numbers and
         * times, so any numeric or date handling must be done by the caller.
         */
        private String allergyHistory;
        private String caseNo;
        private String chiDiagnoseCode;
        private String chiDiagnoseName;
        /**
         * chiDiagnosisCode and chiDiagnosisName are separate fields from chiDiagnoseCode and
         * chiDiagnoseName above. Each has its own accessors, and setting one pair never changes
         * the other.
         */
        private String chiDiagnosisCode;
        private String chiDiagnosisName;
        private String chiSymptomsCode;
        private String chiSymptomsName;
        private String consultId;
        private String continueFlag;
        private String deptCode;
        private String deptName;
        private String doctorName;
        private String doctorUid;
        private String familyHistory;
        private String firstFlag;
        private String healthChecks;
        private String healthCure;
        private String icdCode;
        private String icdName;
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
         * Kept as text. A value such as "35" is not converted, and an empty or non-numeric value
         * is stored unchanged.
         */
        private String patientAge;
        private String patientGender;
        private String patientIdCardNo;
        private String patientName;
        private String patientUid;
        /**
         * Read and written only through getPersonIiness and setPersonIiness, which keep this exact
         * spelling.
         */
        private String personIiness;
        private String sortNo;
        private String userId;
        private String visitTime;
        private String westDiagnoseCode;
        private String westDiagnoseName;
        /**
         * Unlike the private fields, these public fields start as "" rather than null. Code that
         * tests them for null alone will miss the unset case.
         */
        public String icdNamePrefix = "";
        public String icdNameSuffix = "";
        /**
         * Stored as a plain String. Nothing in this class parses its content or keeps it in step
         * with auxiliaryDiagnosisName or auxiliaryDiagnosisCode.
         */
        public String auxiliaryDiagnosisNameJson = "";
        public String auxiliaryDiagnosisCode = "";

        /**
         * Accessors for the chiDiagnosis pair sit ahead of the alphabetical block below, but they
         * behave like every other getter and setter.
         */
        public String getChiDiagnosisName() {
            return chiDiagnosisName;
        }

        public void setChiDiagnosisName(String chiDiagnosisName) {
            this.chiDiagnosisName = chiDiagnosisName;
        }

        public String getChiDiagnosisCode() {
            return chiDiagnosisCode;
        }

        public void setChiDiagnosisCode(String chiDiagnosisCode) {
            this.chiDiagnosisCode = chiDiagnosisCode;
        }

        /**
         * A public field declared among the methods. Its "" initial value is still applied at
         * construction, like the other field initializers.
         */
        public String auxiliaryDiagnosisName = "";

        /**
         * Each getter returns the stored value unchanged and each setter overwrites it without
         * checks, so null or empty input is kept as given.
         */
        public String getAllergyHistory() {
            return allergyHistory;
        }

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

        public String getConsultId() {
            return consultId;
        }

        public void setConsultId(String consultId) {
            this.consultId = consultId;
        }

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
         * Returns the value stored by setPersonIiness, or null if it was never set.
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

        /**
         * Last accessor pair of the record. New fields need their own getter and setter added here
         * in the same pattern.
         */
        public String getWestDiagnoseName() {
            return westDiagnoseName;
        }

        public void setWestDiagnoseName(String westDiagnoseName) {
            this.westDiagnoseName = westDiagnoseName;
        }
    }
}
