/*
 * Holds one record of recipe, patient, doctor, visit department, diagnosis, toxic class, check and
 * audit fields as a flat set of values. Each field has a plain getter and setter pair with no
 * checks. There is only the implicit no-arg constructor, so an instance is filled field by field
 * and every field starts as null or 0. The class implements neither Parcelable nor Serializable,
 * unlike HasFinishReportModel, so it cannot be put into a Bundle as it stands.
 */
package com.evlalor.unifiedplatform.model;

public class ListByDoctorModel  {

    /**
     * continueFlag, sortNo, status, enabledFlag, patientGender and recipeSourceType are ints with
     * no constants defined here, so an unset field cannot be told apart from one set to 0.
     */
    private int continueFlag;
    private String diagnosisName;

    private String userId;
    private String id;
    private int sortNo;
    /**
     * recipeTime, checkTime, createTime, updateTime and validTime are kept as Strings; nothing in
     * this class parses or compares them, so any sorting by time needs the caller to parse them
     * first.
     */
    private String recipeTime;
    private int status;
    private String diagnosisCode;
    /**
     * doctorIdCard, patientIdCard and checkStaffIdCard are plain Strings with no format check; the
     * getters return them exactly as set.
     */
    private String doctorIdCard;
    private int enabledFlag;
    private String checkTime;
    private String checkStaffId;
    private String prodCode;
    private String createBy;
    private String updateBy;
    private String createTime;
    private String updateTime;

    /**
     * orgCode and orgName, and checkOrgCode and checkOrgName, are separate fields; setting one of
     * a pair never updates the other.
     */
    private String orgCode;
    private String checkStaffName;
    private int patientGender;
    /**
     * patientId, doctorId, userId, checkStaffId and id are independent Strings; nothing here keeps
     * them consistent with the name fields beside them.
     */
    private String patientId;
    private String checkOrgName;
    private String recipeNo;
    private int recipeSourceType;
    private String visitDeptName;
    private String doctorId;
    private String orgName;
    private String visitNo;
    private String patientName;
    private String visitDeptCode;

    private String patientIdCard;
    private String checkRemark;
    private String doctorName;
    private String validTime;

    /**
     * toxicClassName and toxicClassCode are set separately, so a code can sit alongside a null
     * name.
     */
    private String toxicClassName;
    private String toxicClassCode;
    /**
     * patientAge is a String while patientGender is an int, so age arithmetic needs parsing, and
     * an unset age is null where an unset gender is 0.
     */
    private String patientAge;
    private String checkOrgCode;
    /**
     * recipeInfo and orderNo are plain Strings; whatever structure recipeInfo carries is not read
     * anywhere in this class.
     */
    private String orderNo;

    private String checkStaffIdCard;
    private String recipeInfo;

    /**
     * Getters and setters follow no field order; each reads or writes only its own field, so a new
     * field needs its own pair added anywhere below.
     */
    public String getDiagnosisName() {
        return diagnosisName;
    }

    public void setDiagnosisName(String diagnosisName) {
        this.diagnosisName = diagnosisName;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public int getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(int patientGender) {
        this.patientGender = patientGender;
    }

    public int getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(int enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getToxicClassName() {
        return toxicClassName;
    }

    public void setToxicClassName(String toxicClassName) {
        this.toxicClassName = toxicClassName;
    }

    public String getToxicClassCode() {
        return toxicClassCode;
    }

    public void setToxicClassCode(String toxicClassCode) {
        this.toxicClassCode = toxicClassCode;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getDoctorIdCard() {
        return doctorIdCard;
    }

    public void setDoctorIdCard(String doctorIdCard) {
        this.doctorIdCard = doctorIdCard;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientIdCard() {
        return patientIdCard;
    }

    public void setPatientIdCard(String patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    public String getCheckStaffIdCard() {
        return checkStaffIdCard;
    }

    public void setCheckStaffIdCard(String checkStaffIdCard) {
        this.checkStaffIdCard = checkStaffIdCard;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVisitDeptCode() {
        return visitDeptCode;
    }

    public void setVisitDeptCode(String visitDeptCode) {
        this.visitDeptCode = visitDeptCode;
    }

    public String getCheckStaffName() {
        return checkStaffName;
    }

    public void setCheckStaffName(String checkStaffName) {
        this.checkStaffName = checkStaffName;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    /**
     * recipeNo and visitNo are Strings, so leading zeros are kept and they compare as text, not as
     * numbers.
     */
    public String getRecipeNo() {
        return recipeNo;
    }

    public void setRecipeNo(String recipeNo) {
        this.recipeNo = recipeNo;
    }

    public String getDiagnosisCode() {
        return diagnosisCode;
    }

    public void setDiagnosisCode(String diagnosisCode) {
        this.diagnosisCode = diagnosisCode;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCheckRemark() {
        return checkRemark;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    public int getRecipeSourceType() {
        return recipeSourceType;
    }

    public void setRecipeSourceType(int recipeSourceType) {
        this.recipeSourceType = recipeSourceType;
    }

    public String getVisitDeptName() {
        return visitDeptName;
    }

    public void setVisitDeptName(String visitDeptName) {
        this.visitDeptName = visitDeptName;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRecipeTime() {
        return recipeTime;
    }

    public void setRecipeTime(String recipeTime) {
        this.recipeTime = recipeTime;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getCheckStaffId() {
        return checkStaffId;
    }

    public void setCheckStaffId(String checkStaffId) {
        this.checkStaffId = checkStaffId;
    }

    /**
     * Returned as the raw int with no boolean view, so callers compare the value themselves.
     */
    public int getContinueFlag() {
        return continueFlag;
    }

    public void setContinueFlag(int continueFlag) {
        this.continueFlag = continueFlag;
    }

    public String getVisitNo() {
        return visitNo;
    }

    public void setVisitNo(String visitNo) {
        this.visitNo = visitNo;
    }

    /**
     * Returned raw; code that branches on it depends on whatever value was set when this object
     * was filled.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCheckOrgCode() {
        return checkOrgCode;
    }

    public void setCheckOrgCode(String checkOrgCode) {
        this.checkOrgCode = checkOrgCode;
    }

    public String getRecipeInfo() {
        return recipeInfo;
    }

    public void setRecipeInfo(String recipeInfo) {
        this.recipeInfo = recipeInfo;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCheckOrgName() {
        return checkOrgName;
    }

    public void setCheckOrgName(String checkOrgName) {
        this.checkOrgName = checkOrgName;
    }
}
