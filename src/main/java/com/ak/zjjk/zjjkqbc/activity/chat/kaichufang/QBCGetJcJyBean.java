/*
 * Holds the detail record that the details fragment fetches by ID and parses with Gson. The top
 * level carries organisation, patient, department, diagnosis, history, doctor and recipe fields.
 * It also holds a list of RecipeDetailRecOneRespsBean item rows. The fragment fills its header
 * labels from a few top-level getters and passes the whole row list to QBCJianchajianyanAdapter.
 * Every value is a String, so numbers and times arrive as unparsed text that callers must convert.
 * No method does more than read or write one field.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import java.util.List;

/**
 * Plain field holder with the implicit no-argument constructor, so Gson can create an instance and
 * then set fields by name. A key absent from the JSON leaves that field at its initial value,
 * which is an empty string for the few fields that declare one and null for all others.
 */
public class QBCGetJcJyBean {

    /**
     * Starts as an empty string rather than null, so it stays non-null when the response lacks the
     * key; it has no accessor and is read directly as a public field.
     */
    public String deptName = "";
    /**
     * Same empty-string default as deptName; the fragment prints the time from recipeTime, not
     * from this field.
     */
    public String visitTime = "";
    /**
     * Private with a getter and setter, unlike the public fields above; Gson writes fields
     * directly, so both styles are filled the same way from JSON.
     */
    private String consultNo;
    /**
     * Separate from chiDiagnoseName further down; each is set from its own JSON key, so a response
     * may fill either, both or neither.
     */
    private String chiDiagnosisName;
    /**
     * Public with no accessors, so callers read this code and the name below directly; both start
     * as null.
     */
    public String auxiliaryDiagnosisCode;
    public String auxiliaryDiagnosisName;

    public String getConsultNo() {
        return consultNo;
    }

    public void setConsultNo(String consultNo) {
        this.consultNo = consultNo;
    }

    public String getChiDiagnosisName() {
        return chiDiagnosisName;
    }

    public void setChiDiagnosisName(String chiDiagnosisName) {
        this.chiDiagnosisName = chiDiagnosisName;
    }

    /**
     * Organisation fields; orgName becomes the text of title_1 on the detail screen.
     */
    private String orgCode;
    private String orgName;
    /**
     * The fragment prints visitDeptName, not deptName, after the ordering-department label.
     */
    private String visitDeptCode;
    private String visitDeptName;
    private String patientName;
    /**
     * Gender and age are passed raw to QBCUserUtil.getsex and QBCUserUtil.getage before display,
     * so their text must be something those helpers accept.
     */
    private String patientGender;
    private String patientAge;
    private String patientIdCardNo;
    private String birthday;
    /**
     * Only icdName is printed, after the diagnosis label; icdCode and the chiDiagnose pair are
     * carried but not read by the fragment.
     */
    private String icdCode;
    private String icdName;
    private String chiDiagnoseCode;
    private String chiDiagnoseName;
    /**
     * Free-text record and history fields from the same response; the fragment does not read any
     * of them.
     */
    private String mainDescribe;
    private String nowIllRecord;
    private String pastIllRecord;
    private String allergyHistory;
    private String personIiness;
    private String mensesHistory;
    private String infectionHistory;
    private String maritalHistory;
    private String familyHistory;
    private String lifeSignsExam;
    private String healthChecks;
    private String continueFlag;
    /**
     * Top-level recipe id; every item row also has its own recipeId field, filled independently
     * from that row's JSON.
     */
    private String recipeId;
    /**
     * Public, yet also wrapped by getRecipeTime and setRecipeTime. The fragment uses the getter
     * and hands the text to QBCDateUtils.stringToDate, so the string must be in a form that parser
     * accepts.
     */
    public String recipeTime;
    /**
     * Printed as-is on the detail screen; visitDoctorTitle is carried but not shown there.
     */
    private String visitDoctorName;
    private String visitDoctorTitle;
    private String tenantId;
    /**
     * Top-level executing department; the fragment ignores these and shows execDeptName from the
     * first item row instead.
     */
    private String execDeptCode;
    private String execDeptName;
    private String remark;
    private String orderStatus;
    /**
     * Item rows. This is null when the key is missing, which is why the fragment checks for null
     * and for emptiness before reading element 0.
     */
    private List<RecipeDetailRecOneRespsBean> recipeDetailRecOneResps;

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

    public String getVisitDeptCode() {
        return visitDeptCode;
    }

    public void setVisitDeptCode(String visitDeptCode) {
        this.visitDeptCode = visitDeptCode;
    }

    public String getVisitDeptName() {
        return visitDeptName;
    }

    public void setVisitDeptName(String visitDeptName) {
        this.visitDeptName = visitDeptName;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientIdCardNo() {
        return patientIdCardNo;
    }

    public void setPatientIdCardNo(String patientIdCardNo) {
        this.patientIdCardNo = patientIdCardNo;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public String getPersonIiness() {
        return personIiness;
    }

    public void setPersonIiness(String personIiness) {
        this.personIiness = personIiness;
    }

    public String getMensesHistory() {
        return mensesHistory;
    }

    public void setMensesHistory(String mensesHistory) {
        this.mensesHistory = mensesHistory;
    }

    public String getInfectionHistory() {
        return infectionHistory;
    }

    public void setInfectionHistory(String infectionHistory) {
        this.infectionHistory = infectionHistory;
    }

    public String getMaritalHistory() {
        return maritalHistory;
    }

    public void setMaritalHistory(String maritalHistory) {
        this.maritalHistory = maritalHistory;
    }

    public String getFamilyHistory() {
        return familyHistory;
    }

    public void setFamilyHistory(String familyHistory) {
        this.familyHistory = familyHistory;
    }

    public String getLifeSignsExam() {
        return lifeSignsExam;
    }

    public void setLifeSignsExam(String lifeSignsExam) {
        this.lifeSignsExam = lifeSignsExam;
    }

    public String getHealthChecks() {
        return healthChecks;
    }

    public void setHealthChecks(String healthChecks) {
        this.healthChecks = healthChecks;
    }

    public String getContinueFlag() {
        return continueFlag;
    }

    public void setContinueFlag(String continueFlag) {
        this.continueFlag = continueFlag;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    /**
     * Returns the same value as reading the public recipeTime field directly.
     */
    public String getRecipeTime() {
        return recipeTime;
    }

    public void setRecipeTime(String recipeTime) {
        this.recipeTime = recipeTime;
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

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getExecDeptCode() {
        return execDeptCode;
    }

    public void setExecDeptCode(String execDeptCode) {
        this.execDeptCode = execDeptCode;
    }

    public String getExecDeptName() {
        return execDeptName;
    }

    public void setExecDeptName(String execDeptName) {
        this.execDeptName = execDeptName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Returns the stored reference itself, so changes made through the adapter or any caller are
     * visible in this bean.
     */
    public List<RecipeDetailRecOneRespsBean> getRecipeDetailRecOneResps() {
        return recipeDetailRecOneResps;
    }

    /**
     * Stores the given reference as is; passing null is accepted, and the getter then returns
     * null.
     */
    public void setRecipeDetailRecOneResps(List<RecipeDetailRecOneRespsBean> recipeDetailRecOneResps) {
        this.recipeDetailRecOneResps = recipeDetailRecOneResps;
    }

    /**
     * One item row. Static, so it holds no reference to an outer QBCGetJcJyBean and Gson can build
     * one per JSON array element on its own. The fragment reads execDeptName and itemName from the
     * first row, and the adapter receives every row.
     */
    public static class RecipeDetailRecOneRespsBean {
        /**
         * Defaults to an empty string, as do hisSubOrgName, sampleName and checkPartName. These
         * four never start as null, while every other field of the row does.
         */
        private String recipeDetailStatus="";

        /**
         * Declared above its field, which Java allows because a field is visible in the whole
         * class body regardless of order.
         */
        public String getHisSubOrgName() {
            return hisSubOrgName;
        }

        public void setHisSubOrgName(String hisSubOrgName) {
            this.hisSubOrgName = hisSubOrgName;
        }

        private String hisSubOrgName="";

        public String getRecipeDetailStatus() {
            return recipeDetailStatus;
        }

        public void setRecipeDetailStatus(String recipeDetailStatus) {
            this.recipeDetailStatus = recipeDetailStatus;
        }

        /**
         * Unlike the two fields above, this starts as null when the key is missing.
         */
        private String physicRemark;

        public String getPhysicRemark() {
            return physicRemark;
        }

        public void setPhysicRemark(String physicRemark) {
            this.physicRemark = physicRemark;
        }

        /**
         * The row's own id, orgCode, orgName and recipeId sit alongside the outer bean's fields of
         * the same names and are filled independently.
         */
        private String id;
        private String orgCode;
        private String orgName;
        private String recipeId;
        private String subSort;
        private String itemCode;
        private String itemSubjectClass;
        private String itemName;
        private String itemSpec;
        /**
         * Price, quantity, cost and charge are all strings, so any arithmetic on them needs
         * parsing first; a missing key leaves null.
         */
        private String itemPrice;
        private String itemQuantity;
        private String itemUnit;
        /**
         * Frequency and usage appear both here and as plat-prefixed codes further down; each field
         * comes from its own key.
         */
        private String frequency;
        private String dayCount;
        private String usageCode;
        private String drugBindFlag;
        private String drugDosage;
        private String drugDosageUnit;
        private String drugAmount;
        private String drugAmountUnit;
        /**
         * Pairs with sampleName below, which defaults to an empty string while this code starts as
         * null.
         */
        private String sampleCode;
        private String checkMethodCode;
        private String checkMethodName;
        /**
         * checkPartName, declared later, has an empty-string default; this code does not.
         */
        private String checkPartCode;
        private String hisApplyNo;
        private String cost;
        private String charge;
        private String appointId;
        private String appointTime;
        /**
         * The fragment shows the first row's execDeptName as the executing department.
         */
        private String execDeptCode;
        private String execDeptName;
        private String sortNo;
        private String platDrugCode;
        private String platUsageCode;
        private String platFrequencyCode;
        private String factoryName;
        private String imageUrl;
        private String sampleName = "";

        public String getSampleName() {
            return sampleName;
        }

        public void setSampleName(String sampleName) {
            this.sampleName = sampleName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getRecipeId() {
            return recipeId;
        }

        public void setRecipeId(String recipeId) {
            this.recipeId = recipeId;
        }

        public String getSubSort() {
            return subSort;
        }

        public void setSubSort(String subSort) {
            this.subSort = subSort;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemSubjectClass() {
            return itemSubjectClass;
        }

        public void setItemSubjectClass(String itemSubjectClass) {
            this.itemSubjectClass = itemSubjectClass;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemSpec() {
            return itemSpec;
        }

        public void setItemSpec(String itemSpec) {
            this.itemSpec = itemSpec;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
        }

        public String getItemQuantity() {
            return itemQuantity;
        }

        public void setItemQuantity(String itemQuantity) {
            this.itemQuantity = itemQuantity;
        }

        public String getItemUnit() {
            return itemUnit;
        }

        public void setItemUnit(String itemUnit) {
            this.itemUnit = itemUnit;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getDayCount() {
            return dayCount;
        }

        public void setDayCount(String dayCount) {
            this.dayCount = dayCount;
        }

        public String getUsageCode() {
            return usageCode;
        }

        public void setUsageCode(String usageCode) {
            this.usageCode = usageCode;
        }

        public String getDrugBindFlag() {
            return drugBindFlag;
        }

        public void setDrugBindFlag(String drugBindFlag) {
            this.drugBindFlag = drugBindFlag;
        }

        public String getDrugDosage() {
            return drugDosage;
        }

        public void setDrugDosage(String drugDosage) {
            this.drugDosage = drugDosage;
        }

        public String getDrugDosageUnit() {
            return drugDosageUnit;
        }

        public void setDrugDosageUnit(String drugDosageUnit) {
            this.drugDosageUnit = drugDosageUnit;
        }

        public String getDrugAmount() {
            return drugAmount;
        }

        public void setDrugAmount(String drugAmount) {
            this.drugAmount = drugAmount;
        }

        public String getDrugAmountUnit() {
            return drugAmountUnit;
        }

        public void setDrugAmountUnit(String drugAmountUnit) {
            this.drugAmountUnit = drugAmountUnit;
        }

        public String getSampleCode() {
            return sampleCode;
        }

        public void setSampleCode(String sampleCode) {
            this.sampleCode = sampleCode;
        }

        public String getCheckMethodCode() {
            return checkMethodCode;
        }

        public void setCheckMethodCode(String checkMethodCode) {
            this.checkMethodCode = checkMethodCode;
        }

        public String getCheckMethodName() {
            return checkMethodName;
        }

        public void setCheckMethodName(String checkMethodName) {
            this.checkMethodName = checkMethodName;
        }

        public String getCheckPartCode() {
            return checkPartCode;
        }

        public void setCheckPartCode(String checkPartCode) {
            this.checkPartCode = checkPartCode;
        }
        /**
         * Declared between accessors rather than with the other fields; its position has no effect
         * on behaviour.
         */
        private String checkPartName = "";

        public String getCheckPartName() {
            return checkPartName;
        }

        public void setCheckPartName(String checkPartName) {
            this.checkPartName = checkPartName;
        }


        public String getHisApplyNo() {
            return hisApplyNo;
        }

        public void setHisApplyNo(String hisApplyNo) {
            this.hisApplyNo = hisApplyNo;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getCharge() {
            return charge;
        }

        public void setCharge(String charge) {
            this.charge = charge;
        }

        public String getAppointId() {
            return appointId;
        }

        public void setAppointId(String appointId) {
            this.appointId = appointId;
        }

        public String getAppointTime() {
            return appointTime;
        }

        public void setAppointTime(String appointTime) {
            this.appointTime = appointTime;
        }

        public String getExecDeptCode() {
            return execDeptCode;
        }

        public void setExecDeptCode(String execDeptCode) {
            this.execDeptCode = execDeptCode;
        }

        public String getExecDeptName() {
            return execDeptName;
        }

        public void setExecDeptName(String execDeptName) {
            this.execDeptName = execDeptName;
        }

        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public String getPlatDrugCode() {
            return platDrugCode;
        }

        public void setPlatDrugCode(String platDrugCode) {
            this.platDrugCode = platDrugCode;
        }

        public String getPlatUsageCode() {
            return platUsageCode;
        }

        public void setPlatUsageCode(String platUsageCode) {
            this.platUsageCode = platUsageCode;
        }

        public String getPlatFrequencyCode() {
            return platFrequencyCode;
        }

        public void setPlatFrequencyCode(String platFrequencyCode) {
            this.platFrequencyCode = platFrequencyCode;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
