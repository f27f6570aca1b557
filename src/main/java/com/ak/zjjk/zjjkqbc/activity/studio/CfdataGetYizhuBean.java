/*
 * Holds one prescription record with patient, consultation, diagnosis, pharmacy review and doctor
 * details, plus lists of prescription masters and detail rows typed by CfdataGetBean. It does no
 * work itself. Some values are public fields read and written directly; the rest are private
 * fields reached through getters and setters that store and return the value unchanged. Every
 * scalar is a String, so times, ages, costs and flags stay as text, and any parsing or formatting
 * is left to the code that reads them.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import java.util.List;

public class CfdataGetYizhuBean {

    /**
     * The public fields from here to rationalUseDrugsText have no accessors, so callers set and
     * read them directly and nothing checks or converts what is stored.
     */
    public String prescribeTime;//开方时间(补充发放完成时间)
    public String drugstoreCheckStaffName;//处方审核人
    public String drugstoreDeliverStaffName;//处方发放人
    public String drugstoreCheckCaSignature;//审方CA（Base64）
    public String drugstoreDeliverCaSignature;//发放CA（Base64）
    public String tcmDiagnoseName;//辩证结果
    /**
     * Fields given an initial empty string start out empty instead of null, so reading one that
     * was never assigned gives an empty value. Fields with no initializer, such as the six above,
     * start as null.
     */
    public String checkCaSuccessTime = "";
    public String prescribeGroupNo = "";
    public String prescribeNo = "";
    /**
     * The ICD name prefix and suffix are held apart from icdName and icdCode below, and nothing in
     * this class joins them.
     */
    public String icdNamePrefix = "";
    public String icdNameSuffix = "";
    /**
     * These three auxiliary-diagnosis strings are stored independently, and setting one never
     * updates the others.
     */
    public String auxiliaryDiagnosisNameJson = "";
    public String auxiliaryDiagnosisCode = "";
    public String auxiliaryDiagnosisName = "";
    public String drugStoreCheckState = "";
    public String prescribeType = "";
    public String rationalUseDrugsText = "";

    /**
     * The private fields below are reached only through the accessor pairs further down. Each
     * getter returns the field as stored, and each setter overwrites it without validation, so a
     * null argument replaces any earlier value, including an empty-string default.
     */
    private String consultId;
    private String consultNo;
    private String mainDescribe;
    private String allergyHistory;
    private String familyHistory;
    private String healthChecks;
    private String healthCure;
    private String icdCode;
    private String infectionHistory;
    private String lifeSignsExam;
    private String maritalHistory;
    private String mensesHistory;
    private String nowIllRecord;
    private String pastIllRecord;
    private String personIiness;
    private String patientPhone;
    /**
     * patientId is the only private field in this group with an empty-string default, so
     * getPatientId returns an empty string rather than null until a setter call replaces it.
     */
    private String patientId = "";
    /**
     * drugCost, birthday, and the patientAge and recipeValidHour fields below are plain text. No
     * numeric or date parsing happens here, so a caller doing arithmetic on them must parse the
     * text and handle malformed values itself.
     */
    private String drugCost;
    private String birthday;

    /**
     * The check fields hold the review status as text, the refusal as a separate code and name
     * pair, and a remark, reviewer and time. The class does not tie checkStatus to the others, so
     * a refusal code can be present whatever the status holds.
     */
    private String checkRefuseCode;
    private String checkRefuseName;
    private String checkRemark;
    private String checkStaffName;
    private String checkStatus;
    private String checkTime;
    private String icdName;
    private String orgCode;
    private String orgName;
    private String patientAge;
    private String patientGender;
    private String patientIdCardNo;
    private String patientName;
    private String recipeTime;
    private String recipeValidHour;
    private String remark;
    private String visitDeptName;
    private String visitDoctorName;
    private String visitDoctorTitle;
    /**
     * The two look-alike pairs, chiDiagnose and chiDiagnosis, are separate fields with their own
     * accessors. Writing through one pair leaves the other unchanged, so callers must use the pair
     * their data source fills. All four default to an empty string.
     */
    private String chiDiagnoseName = "";
    private String chiDiagnoseCode = "";
    private String chiDiagnosisName = "";
    private String chiDiagnosisCode = "";
    /**
     * The nested lists are held by reference: the setter stores the list object it is given and
     * the getter hands back that same object. Changes made by either side are seen by the other,
     * and both getters return null until set.
     */
    private List<CfdataGetBean> recipePrescriptionMasterResps;
    /**
     * The detail rows use the nested PrescriptionDetailRecRespsBean type of CfdataGetBean, while
     * the list above uses CfdataGetBean itself.
     */
    private List<CfdataGetBean.PrescriptionDetailRecRespsBean> platformPrescribeDetail;

    public String getConsultNo() {
        return consultNo;
    }

    public void setConsultNo(String consultNo) {
        this.consultNo = consultNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getChiDiagnoseName() {
        return chiDiagnoseName;
    }

    public void setChiDiagnoseName(String chiDiagnoseName) {
        this.chiDiagnoseName = chiDiagnoseName;
    }

    public String getChiDiagnoseCode() {
        return chiDiagnoseCode;
    }

    public void setChiDiagnoseCode(String chiDiagnoseCode) {
        this.chiDiagnoseCode = chiDiagnoseCode;
    }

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

    public String getConsultId() {
        return consultId;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }

    public String getMainDescribe() {
        return mainDescribe;
    }

    public void setMainDescribe(String mainDescribe) {
        this.mainDescribe = mainDescribe;
    }

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public String getFamilyHistory() {
        return familyHistory;
    }

    public void setFamilyHistory(String familyHistory) {
        this.familyHistory = familyHistory;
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

    public String getPastIllRecord() {
        return pastIllRecord;
    }

    public void setPastIllRecord(String pastIllRecord) {
        this.pastIllRecord = pastIllRecord;
    }

    public String getPersonIiness() {
        return personIiness;
    }

    public void setPersonIiness(String personIiness) {
        this.personIiness = personIiness;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getDrugCost() {
        return drugCost;
    }

    public void setDrugCost(String drugCost) {
        this.drugCost = drugCost;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCheckRefuseCode() {
        return checkRefuseCode;
    }

    public void setCheckRefuseCode(String checkRefuseCode) {
        this.checkRefuseCode = checkRefuseCode;
    }

    public String getCheckRefuseName() {
        return checkRefuseName;
    }

    public void setCheckRefuseName(String checkRefuseName) {
        this.checkRefuseName = checkRefuseName;
    }

    public String getCheckRemark() {
        return checkRemark;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    public String getCheckStaffName() {
        return checkStaffName;
    }

    public void setCheckStaffName(String checkStaffName) {
        this.checkStaffName = checkStaffName;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    /**
     * Accepts any string, since no set of allowed status values is enforced in this class.
     */
    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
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

    public String getRecipeTime() {
        return recipeTime;
    }

    public void setRecipeTime(String recipeTime) {
        this.recipeTime = recipeTime;
    }

    public String getRecipeValidHour() {
        return recipeValidHour;
    }

    public void setRecipeValidHour(String recipeValidHour) {
        this.recipeValidHour = recipeValidHour;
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

    public String getVisitDoctorTitle() {
        return visitDoctorTitle;
    }

    public void setVisitDoctorTitle(String visitDoctorTitle) {
        this.visitDoctorTitle = visitDoctorTitle;
    }

    public List<CfdataGetBean> getRecipePrescriptionMasterResps() {
        return recipePrescriptionMasterResps;
    }

    public void setRecipePrescriptionMasterResps(List<CfdataGetBean> recipePrescriptionMasterResps) {
        this.recipePrescriptionMasterResps = recipePrescriptionMasterResps;
    }

    public List<CfdataGetBean.PrescriptionDetailRecRespsBean> getPlatformPrescribeDetail() {
        return platformPrescribeDetail;
    }

    public void setPlatformPrescribeDetail(List<CfdataGetBean.PrescriptionDetailRecRespsBean> platformPrescribeDetail) {
        this.platformPrescribeDetail = platformPrescribeDetail;
    }

}
