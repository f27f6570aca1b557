/*
 * Holds the data for a new prescription request as plain mutable objects. The outer object carries
 * patient, doctor, department, organization, diagnosis and visit details, plus a list of
 * PrescriptionInfoNewReqsBean entries. Each entry carries one prescription's execution, validity
 * and tcm* preparation and usage settings, plus its own list of detail items. Every scalar value
 * is a String, kept exactly as the caller set it with no parsing or validation, so numbers, dates
 * and flags are free text. Two outer fields and four entry fields start from QBCAppConfig
 * constants; every other field, the lists included, starts null until a caller assigns it.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import java.util.List;

/**
 * Every field is public, so callers may assign directly or use the accessor pairs below. Each
 * accessor reads or writes the same field with no copying, so the two routes are interchangeable.
 * Nothing is computed or cross-checked between fields; any consistency between related values
 * (codes and names, patient and applicant) is the caller's job.
 */
public class QBCNewPrescriptionaddBody {
    /**
     * allergyHistory and the other free-text history and exam fields (nowIllRecord, pastIllRecord,
     * lifeSignsExam, mainDescribe) are single Strings. A caller holding several entries must join
     * them into one value before assigning.
     */
    public String allergyHistory;
    public String applicantUid;
    public String caseNo;
    /**
     * chiDiagnoseCode/chiDiagnoseName and chiDiagnosisCode/chiDiagnosisName below are two separate
     * pairs of fields. Setting one pair leaves the other null, so a caller must fill whichever
     * pair the consumer reads, or both.
     */
    public String chiDiagnoseCode;
    public String chiDiagnoseName;
    public String chiDiagnosisCode;
    public String chiDiagnosisName;
    public String consultId;
    public String deptCode;
    public String deptName;
    public String diagnosisId;
    public String doctorName;
    public String doctorTitle;
    public String doctorUid;
    public String examineGoal;
    public String healthChecks;
    public String healthCure;
    /**
     * icdCode and icdName are stored independently; nothing here checks that the name matches the
     * code.
     */
    public String icdCode;
    public String icdName;
    public String inspectGoal;
    public String lifeSignsExam;
    public String mainDescribe;
    public String nowIllRecord;
    public String orgCode;
    public String orgName;
    public String pastIllRecord;
    /**
     * Age is text, not a number: "45" is kept as the three-character-free string "45" and nothing
     * rejects "abc", an empty string or null. Any arithmetic on it needs a parse by the reader.
     */
    public String patientAge;
    public String patientGender;
    /**
     * patientIdCardNo and applicationIdCardNo (declared further down) are independent fields.
     * Filling one does not fill the other, even when the applicant and the patient are the same
     * person.
     */
    public String patientIdCardNo;
    public String patientName;
    public String patientPhone;
    public String patientUid;
    public String recipeClass;
    /**
     * visitTime is an unparsed String, so its format is whatever the caller writes; nothing here
     * normalizes or validates it.
     */
    public String visitTime;
    public String visitDoctorHisNo;
    /**
     * applicationIdCardNo through coopDiagnosisId have no getter or setter in this class. Code
     * that works only through accessors will not see them; they must be read or written as public
     * fields.
     */
    public String applicationIdCardNo;
    public String auxiliaryDiagnosisCode;
    public String auxiliaryDiagnosisName;
    public String coopDiagnosisId;

    /**
     * Returns the stored reference unchanged, null if never set.
     */
    public String getVisitDoctorHisNo() {
        return visitDoctorHisNo;
    }

    /**
     * Stores the given value as is; null and empty strings are accepted without a check.
     */
    public void setVisitDoctorHisNo(String visitDoctorHisNo) {
        this.visitDoctorHisNo = visitDoctorHisNo;
    }

    /**
     * visitDoctorUid sits beside doctorUid and applicantUid as a distinct field with no accessor.
     * Setting doctorUid does not fill it.
     */
    public String visitDoctorUid;
    /**
     * Stays null until a caller assigns a list; calling add on it before then throws
     * NullPointerException. The list reference is shared, not copied, so later changes to the
     * caller's list show up here.
     */
    public List<QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean> prescriptionInfoNewReqs;

    /**
     * sourceType and tenantId have no accessors and no default value, so they remain null unless
     * assigned directly.
     */
    public String sourceType;


    public String tenantId;

    /**
     * Copied from QBCAppConfig when the object is constructed. A later change to that config field
     * does not reach bodies already built, and assigning this field afterwards replaces the
     * default for this instance only.
     */
    public String drugType = QBCAppConfig.QBC_Yaopin_Xianghe_Type;
    /**
     * Same construction-time default as drugType, taken from a different QBCAppConfig constant;
     * the two values are independent.
     */
    public String miChannelFlag = QBCAppConfig.QBC_Shuangtongdao_Type;


    // 续方开方字段
    public String continueApplyRecId;
    /**
     * These outer continue* fields are separate from the continue* fields of the same names on
     * each PrescriptionInfoNewReqsBean. Filling one level leaves the other null unless the caller
     * copies the values across.
     */
    public String continueFlag;
    public String continueRecipeId;
    public String continueSourceId;

    /**
     * id and templateName have no accessors and no defaults; they stay null unless a caller
     * assigns them directly.
     */
    public String id;
    public String templateName;

    /**
     * The outer accessors from here on each read or write exactly one field with no side effects.
     * A getter returns whatever was last assigned by setter or by direct field access.
     */
    public String getAllergyHistory() {
        return allergyHistory;
    }

    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public String getApplicantUid() {
        return applicantUid;
    }

    public void setApplicantUid(String applicantUid) {
        this.applicantUid = applicantUid;
    }

    public String getCaseNo() {
        return caseNo;
    }

    /**
     * A null caseNo is stored as null, not replaced with an empty string.
     */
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

    /**
     * Writes chiDiagnosisCode only; chiDiagnoseCode above is untouched.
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

    public String getConsultId() {
        return consultId;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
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

    public String getDiagnosisId() {
        return diagnosisId;
    }

    public void setDiagnosisId(String diagnosisId) {
        this.diagnosisId = diagnosisId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getDoctorUid() {
        return doctorUid;
    }

    public void setDoctorUid(String doctorUid) {
        this.doctorUid = doctorUid;
    }

    public String getExamineGoal() {
        return examineGoal;
    }

    public void setExamineGoal(String examineGoal) {
        this.examineGoal = examineGoal;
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

    public String getInspectGoal() {
        return inspectGoal;
    }

    public void setInspectGoal(String inspectGoal) {
        this.inspectGoal = inspectGoal;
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
     * Returns the raw text given to setPatientAge or assigned to the field, with no conversion to
     * a number.
     */
    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    /**
     * Returns patientGender exactly as stored; this class defines no set of allowed values, so any
     * string or null may come back.
     */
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

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public String getPatientUid() {
        return patientUid;
    }

    public void setPatientUid(String patientUid) {
        this.patientUid = patientUid;
    }

    /**
     * recipeClass is opaque text here; no allowed set of values is defined in this class.
     */
    public String getRecipeClass() {
        return recipeClass;
    }

    public void setRecipeClass(String recipeClass) {
        this.recipeClass = recipeClass;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    /**
     * Returns the live list, not a copy. Adding or removing entries through the returned reference
     * changes this body directly. Returns null if no list was ever set.
     */
    public List<QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean> getPrescriptionInfoNewReqs() {
        return prescriptionInfoNewReqs;
    }

    /**
     * Keeps the caller's list by reference, so the caller and this body share one list. Passing
     * null clears it.
     */
    public void setPrescriptionInfoNewReqs(List<QBCNewPrescriptionaddBody.PrescriptionInfoNewReqsBean> prescriptionInfoNewReqs) {
        this.prescriptionInfoNewReqs = prescriptionInfoNewReqs;
    }


    /**
     * 开方单条属性
     */
    public static class PrescriptionInfoNewReqsBean {

        /**
         * caSignature is held as one String; whatever signature text the caller produces is stored
         * without checks.
         */
        public String caSignature;
        /**
         * The four validity fields start from QBCAppConfig constants copied at construction. An
         * entry created before a config change keeps the old values.
         */
        public String checkOtherValidity = QBCAppConfig.kaifang_checkOtherValidity;
        public String checkValidityFlag =QBCAppConfig.kaifang_checkValidityFlag;
        /**
         * Entry-level continueApplyRecId has no getter or setter, unlike the entry's other
         * continue* fields, so it must be accessed as a field.
         */
        public String continueApplyRecId;
        public String continueFlag;
        public String continueRecipeId;
        public String continueSourceId;
        public String execBy;
        public String execDeptCode;
        public String execDeptName;
        public String execOrgCode;
        /**
         * opspDiseCode, opspDiseName and recipeType also have no accessors in this class; only
         * direct field access reaches them.
         */
        public String opspDiseCode;
        public String opspDiseName;
        public String orderOtherValidity =QBCAppConfig.kaifang_orderOtherValidity;
        public String orderValidityFlag = QBCAppConfig.kaifang_orderValidityFlag;
        public String rationalUseDrugsText;
        public String recipeMasterTemplateName;
        public String recipeNo;
        public String recipeSourceType;
        public String recipeType;
        /**
         * remark and remarks are independent: setting the single string does not touch the array,
         * and the reverse. Neither has an accessor. The array is stored by reference, so later
         * writes to its elements through the caller's reference show up here.
         */
        public String remark;
        public String[] remarks;
        public String revisitFlag;
        public String stockManageType;
        public String tcmDosageCode;
        public String tcmDosageFormCode;
        public String tcmDosageFormName;
        public String tcmDosageName;
        /**
         * Weights and quantities such as tcmDosageWeight and tcmDrugAmountWeight are Strings. A
         * value like "12.5" stays text, and any totals must be computed by the reader after
         * parsing.
         */
        public String tcmDosageWeight;
        public String tcmDrugAmountWeight;
        public String tcmFrequencyCode;
        public String tcmFrequencyName;
        public String tcmMakingDurationCode;
        public String tcmMakingDurationName;
        public String tcmMakingFireCode;
        public String tcmMakingFireName;
        public String tcmMakingPlanCode;
        public String tcmMakingPlanName;
        public String tcmMakingQuantity;
        public String tcmMakingSoakCode;
        public String tcmMakingSoakName;
        public String tcmMakingWayCode;
        public String tcmMakingWayName;
        public String tcmMedicineUsage;
        public String tcmPresTypeCode;
        public String tcmPresTypeName;
        public String tcmUsageQuantity;
        public String tcmUsageQuantityName;
        public String tcmUsageTimesCode;
        public String tcmUsageTimesName;
        public String tcmUsageWayCode;
        public String tcmUsageWayName;
        public String toxicClassCode;
        public String toxicClassName;
        /**
         * virtualFlag is a free String; nothing here limits it to a fixed set of flag values.
         */
        public String virtualFlag;
        /**
         * The element type is QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean, not the
         * PrescriptionRecipeDetailReqsBean nested below. The two are distinct types, so instances
         * of the nested class cannot be added to this list. The field starts null.
         */
        public List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs;

        /**
         * Entry accessors mirror the outer ones: each reads or writes one field and performs no
         * validation or copying.
         */
        public String getCaSignature() {
            return caSignature;
        }

        public void setCaSignature(String caSignature) {
            this.caSignature = caSignature;
        }

        /**
         * Returns the construction-time config value unless a caller has since overwritten it
         * through the setter or the field.
         */
        public String getCheckOtherValidity() {
            return checkOtherValidity;
        }

        public void setCheckOtherValidity(String checkOtherValidity) {
            this.checkOtherValidity = checkOtherValidity;
        }

        public String getCheckValidityFlag() {
            return checkValidityFlag;
        }

        public void setCheckValidityFlag(String checkValidityFlag) {
            this.checkValidityFlag = checkValidityFlag;
        }

        /**
         * Reads the entry's own continueFlag, not the outer body's field of the same name.
         */
        public String getContinueFlag() {
            return continueFlag;
        }

        public void setContinueFlag(String continueFlag) {
            this.continueFlag = continueFlag;
        }

        public String getContinueRecipeId() {
            return continueRecipeId;
        }

        public void setContinueRecipeId(String continueRecipeId) {
            this.continueRecipeId = continueRecipeId;
        }

        public String getContinueSourceId() {
            return continueSourceId;
        }

        public void setContinueSourceId(String continueSourceId) {
            this.continueSourceId = continueSourceId;
        }

        public String getExecBy() {
            return execBy;
        }

        public void setExecBy(String execBy) {
            this.execBy = execBy;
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

        public String getExecOrgCode() {
            return execOrgCode;
        }

        public void setExecOrgCode(String execOrgCode) {
            this.execOrgCode = execOrgCode;
        }

        /**
         * Like the check-validity pair, returns the QBCAppConfig default copied at construction
         * unless it has been reassigned.
         */
        public String getOrderOtherValidity() {
            return orderOtherValidity;
        }

        public void setOrderOtherValidity(String orderOtherValidity) {
            this.orderOtherValidity = orderOtherValidity;
        }

        public String getOrderValidityFlag() {
            return orderValidityFlag;
        }

        public void setOrderValidityFlag(String orderValidityFlag) {
            this.orderValidityFlag = orderValidityFlag;
        }

        public String getRationalUseDrugsText() {
            return rationalUseDrugsText;
        }

        public void setRationalUseDrugsText(String rationalUseDrugsText) {
            this.rationalUseDrugsText = rationalUseDrugsText;
        }

        public String getRecipeMasterTemplateName() {
            return recipeMasterTemplateName;
        }

        public void setRecipeMasterTemplateName(String recipeMasterTemplateName) {
            this.recipeMasterTemplateName = recipeMasterTemplateName;
        }

        public String getRecipeNo() {
            return recipeNo;
        }

        public void setRecipeNo(String recipeNo) {
            this.recipeNo = recipeNo;
        }

        public String getRecipeSourceType() {
            return recipeSourceType;
        }

        public void setRecipeSourceType(String recipeSourceType) {
            this.recipeSourceType = recipeSourceType;
        }

        /**
         * revisitFlag is returned as stored; nothing here derives it from the outer continue*
         * fields.
         */
        public String getRevisitFlag() {
            return revisitFlag;
        }

        public void setRevisitFlag(String revisitFlag) {
            this.revisitFlag = revisitFlag;
        }

        public String getStockManageType() {
            return stockManageType;
        }

        public void setStockManageType(String stockManageType) {
            this.stockManageType = stockManageType;
        }

        /**
         * tcmDosageCode and tcmDosageFormCode are separate fields with separate name fields;
         * setting one code updates neither the other code nor any name.
         */
        public String getTcmDosageCode() {
            return tcmDosageCode;
        }

        public void setTcmDosageCode(String tcmDosageCode) {
            this.tcmDosageCode = tcmDosageCode;
        }

        public String getTcmDosageFormCode() {
            return tcmDosageFormCode;
        }

        public void setTcmDosageFormCode(String tcmDosageFormCode) {
            this.tcmDosageFormCode = tcmDosageFormCode;
        }

        public String getTcmDosageFormName() {
            return tcmDosageFormName;
        }

        public void setTcmDosageFormName(String tcmDosageFormName) {
            this.tcmDosageFormName = tcmDosageFormName;
        }

        public String getTcmDosageName() {
            return tcmDosageName;
        }

        public void setTcmDosageName(String tcmDosageName) {
            this.tcmDosageName = tcmDosageName;
        }

        /**
         * Returned as text; for example "0" and "0.0" are different values here even if they mean
         * the same weight.
         */
        public String getTcmDosageWeight() {
            return tcmDosageWeight;
        }

        public void setTcmDosageWeight(String tcmDosageWeight) {
            this.tcmDosageWeight = tcmDosageWeight;
        }

        public String getTcmDrugAmountWeight() {
            return tcmDrugAmountWeight;
        }

        public void setTcmDrugAmountWeight(String tcmDrugAmountWeight) {
            this.tcmDrugAmountWeight = tcmDrugAmountWeight;
        }

        /**
         * The entry-level tcmFrequencyCode is unrelated to frequencyCode on the detail items; each
         * level holds its own value.
         */
        public String getTcmFrequencyCode() {
            return tcmFrequencyCode;
        }

        public void setTcmFrequencyCode(String tcmFrequencyCode) {
            this.tcmFrequencyCode = tcmFrequencyCode;
        }

        public String getTcmFrequencyName() {
            return tcmFrequencyName;
        }

        public void setTcmFrequencyName(String tcmFrequencyName) {
            this.tcmFrequencyName = tcmFrequencyName;
        }

        public String getTcmMakingDurationCode() {
            return tcmMakingDurationCode;
        }

        public void setTcmMakingDurationCode(String tcmMakingDurationCode) {
            this.tcmMakingDurationCode = tcmMakingDurationCode;
        }

        public String getTcmMakingDurationName() {
            return tcmMakingDurationName;
        }

        public void setTcmMakingDurationName(String tcmMakingDurationName) {
            this.tcmMakingDurationName = tcmMakingDurationName;
        }

        public String getTcmMakingFireCode() {
            return tcmMakingFireCode;
        }

        public void setTcmMakingFireCode(String tcmMakingFireCode) {
            this.tcmMakingFireCode = tcmMakingFireCode;
        }

        public String getTcmMakingFireName() {
            return tcmMakingFireName;
        }

        public void setTcmMakingFireName(String tcmMakingFireName) {
            this.tcmMakingFireName = tcmMakingFireName;
        }

        public String getTcmMakingPlanCode() {
            return tcmMakingPlanCode;
        }

        public void setTcmMakingPlanCode(String tcmMakingPlanCode) {
            this.tcmMakingPlanCode = tcmMakingPlanCode;
        }

        public String getTcmMakingPlanName() {
            return tcmMakingPlanName;
        }

        public void setTcmMakingPlanName(String tcmMakingPlanName) {
            this.tcmMakingPlanName = tcmMakingPlanName;
        }

        /**
         * tcmMakingQuantity is a String, so numeric checks such as positivity are left to whoever
         * reads it.
         */
        public String getTcmMakingQuantity() {
            return tcmMakingQuantity;
        }

        public void setTcmMakingQuantity(String tcmMakingQuantity) {
            this.tcmMakingQuantity = tcmMakingQuantity;
        }

        public String getTcmMakingSoakCode() {
            return tcmMakingSoakCode;
        }

        public void setTcmMakingSoakCode(String tcmMakingSoakCode) {
            this.tcmMakingSoakCode = tcmMakingSoakCode;
        }

        public String getTcmMakingSoakName() {
            return tcmMakingSoakName;
        }

        public void setTcmMakingSoakName(String tcmMakingSoakName) {
            this.tcmMakingSoakName = tcmMakingSoakName;
        }

        public String getTcmMakingWayCode() {
            return tcmMakingWayCode;
        }

        public void setTcmMakingWayCode(String tcmMakingWayCode) {
            this.tcmMakingWayCode = tcmMakingWayCode;
        }

        public String getTcmMakingWayName() {
            return tcmMakingWayName;
        }

        public void setTcmMakingWayName(String tcmMakingWayName) {
            this.tcmMakingWayName = tcmMakingWayName;
        }

        public String getTcmMedicineUsage() {
            return tcmMedicineUsage;
        }

        public void setTcmMedicineUsage(String tcmMedicineUsage) {
            this.tcmMedicineUsage = tcmMedicineUsage;
        }

        public String getTcmPresTypeCode() {
            return tcmPresTypeCode;
        }

        public void setTcmPresTypeCode(String tcmPresTypeCode) {
            this.tcmPresTypeCode = tcmPresTypeCode;
        }

        public String getTcmPresTypeName() {
            return tcmPresTypeName;
        }

        public void setTcmPresTypeName(String tcmPresTypeName) {
            this.tcmPresTypeName = tcmPresTypeName;
        }

        /**
         * tcmUsageQuantity and tcmUsageQuantityName are kept apart; a caller changing one must
         * update the other itself to keep them consistent.
         */
        public String getTcmUsageQuantity() {
            return tcmUsageQuantity;
        }

        public void setTcmUsageQuantity(String tcmUsageQuantity) {
            this.tcmUsageQuantity = tcmUsageQuantity;
        }

        public String getTcmUsageQuantityName() {
            return tcmUsageQuantityName;
        }

        public void setTcmUsageQuantityName(String tcmUsageQuantityName) {
            this.tcmUsageQuantityName = tcmUsageQuantityName;
        }

        public String getTcmUsageTimesCode() {
            return tcmUsageTimesCode;
        }

        public void setTcmUsageTimesCode(String tcmUsageTimesCode) {
            this.tcmUsageTimesCode = tcmUsageTimesCode;
        }

        public String getTcmUsageTimesName() {
            return tcmUsageTimesName;
        }

        public void setTcmUsageTimesName(String tcmUsageTimesName) {
            this.tcmUsageTimesName = tcmUsageTimesName;
        }

        public String getTcmUsageWayCode() {
            return tcmUsageWayCode;
        }

        public void setTcmUsageWayCode(String tcmUsageWayCode) {
            this.tcmUsageWayCode = tcmUsageWayCode;
        }

        public String getTcmUsageWayName() {
            return tcmUsageWayName;
        }

        public void setTcmUsageWayName(String tcmUsageWayName) {
            this.tcmUsageWayName = tcmUsageWayName;
        }

        /**
         * Returns the stored class code; its paired name is a separate field read through
         * getToxicClassName.
         */
        public String getToxicClassCode() {
            return toxicClassCode;
        }

        public void setToxicClassCode(String toxicClassCode) {
            this.toxicClassCode = toxicClassCode;
        }

        public String getToxicClassName() {
            return toxicClassName;
        }

        public void setToxicClassName(String toxicClassName) {
            this.toxicClassName = toxicClassName;
        }

        public String getVirtualFlag() {
            return virtualFlag;
        }

        public void setVirtualFlag(String virtualFlag) {
            this.virtualFlag = virtualFlag;
        }

        /**
         * Returns the entry's detail list by reference, or null if none was assigned. Mutating the
         * returned list changes this entry.
         */
        public List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> getPrescriptionRecipeDetailReqs() {
            return prescriptionRecipeDetailReqs;
        }

        /**
         * The list is shared with the caller, not copied; null is accepted.
         */
        public void setPrescriptionRecipeDetailReqs(List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs) {
            this.prescriptionRecipeDetailReqs = prescriptionRecipeDetailReqs;
        }


        /**
         * Declared here but not used as the element type of any list in this class, which uses the
         * QBCCollectedaddBody type instead. Every field of this class has a matching getter and
         * setter.
         */
        public static class PrescriptionRecipeDetailReqsBean {
            public String checkMethodCode;
            public String checkMethodName;
            public String checkPartCode;
            public String checkPartName;
            /**
             * dayCount is text, so "7" and "07" are different values, and computing dates from it
             * requires parsing by the reader.
             */
            public String dayCount;
            public String dosageUnit;
            /**
             * drugAmount with drugAmountUnit and drugDosage with drugDosageUnit form two separate
             * amount-and-unit pairs, and dosageUnit is a third unit field. None are derived from
             * each other.
             */
            public String drugAmount;
            public String drugAmountUnit;
            public String drugBindFlag;
            public String drugDosage;
            public String drugDosageUnit;
            public String execDeptCode;
            public String execDeptName;
            public String factoryName;
            public String frequency;
            public String frequencyCode;
            public String imageUrl;
            public String itemCode;
            public String itemName;
            /**
             * Price and quantity are Strings. A total such as "3.50" times "2" giving 7.00 must be
             * computed by the reader after parsing; nothing here multiplies them.
             */
            public String itemPrice;
            public String itemQuantity;
            public String itemSpec;
            public String itemSubjectClass;
            public String itemUnit;
            public String physicStock;
            /**
             * platDrugCode, platFrequencyCode and platUsageCode sit alongside itemCode,
             * frequencyCode and usageCode. The two sets are stored independently, and neither is
             * looked up from the other.
             */
            public String platDrugCode;
            public String platFrequencyCode;
            public String platUsageCode;
            public String recipeId;
            public String recipeTemplateId;
            public String remark;
            public String sampleCode;
            public String sampleName;
            public String spellCode;
            /**
             * subSort is a String, so if ordering is done by String.compareTo, "10" sorts before
             * "2". Numeric ordering needs a parse first.
             */
            public String subSort;
            public String usageCode;
            public String usageName;

            /**
             * Detail accessors, like those above, read or write one field each and accept null
             * without a check.
             */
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

            public String getCheckPartName() {
                return checkPartName;
            }

            public void setCheckPartName(String checkPartName) {
                this.checkPartName = checkPartName;
            }

            /**
             * Returns dayCount as the exact text stored by setDayCount or by direct assignment.
             */
            public String getDayCount() {
                return dayCount;
            }

            public void setDayCount(String dayCount) {
                this.dayCount = dayCount;
            }

            public String getDosageUnit() {
                return dosageUnit;
            }

            public void setDosageUnit(String dosageUnit) {
                this.dosageUnit = dosageUnit;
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

            public String getFactoryName() {
                return factoryName;
            }

            public void setFactoryName(String factoryName) {
                this.factoryName = factoryName;
            }

            public String getFrequency() {
                return frequency;
            }

            public void setFrequency(String frequency) {
                this.frequency = frequency;
            }

            public String getFrequencyCode() {
                return frequencyCode;
            }

            public void setFrequencyCode(String frequencyCode) {
                this.frequencyCode = frequencyCode;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getItemCode() {
                return itemCode;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            /**
             * Returns the price text unchanged; a value such as "12.00" is not rounded or
             * reformatted.
             */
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

            public String getItemSpec() {
                return itemSpec;
            }

            public void setItemSpec(String itemSpec) {
                this.itemSpec = itemSpec;
            }

            public String getItemSubjectClass() {
                return itemSubjectClass;
            }

            public void setItemSubjectClass(String itemSubjectClass) {
                this.itemSubjectClass = itemSubjectClass;
            }

            public String getItemUnit() {
                return itemUnit;
            }

            public void setItemUnit(String itemUnit) {
                this.itemUnit = itemUnit;
            }

            public String getPhysicStock() {
                return physicStock;
            }

            public void setPhysicStock(String physicStock) {
                this.physicStock = physicStock;
            }

            public String getPlatDrugCode() {
                return platDrugCode;
            }

            public void setPlatDrugCode(String platDrugCode) {
                this.platDrugCode = platDrugCode;
            }

            public String getPlatFrequencyCode() {
                return platFrequencyCode;
            }

            public void setPlatFrequencyCode(String platFrequencyCode) {
                this.platFrequencyCode = platFrequencyCode;
            }

            public String getPlatUsageCode() {
                return platUsageCode;
            }

            public void setPlatUsageCode(String platUsageCode) {
                this.platUsageCode = platUsageCode;
            }

            /**
             * recipeId and recipeTemplateId are independent; setting one does not fill the other.
             */
            public String getRecipeId() {
                return recipeId;
            }

            public void setRecipeId(String recipeId) {
                this.recipeId = recipeId;
            }

            public String getRecipeTemplateId() {
                return recipeTemplateId;
            }

            public void setRecipeTemplateId(String recipeTemplateId) {
                this.recipeTemplateId = recipeTemplateId;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSampleCode() {
                return sampleCode;
            }

            public void setSampleCode(String sampleCode) {
                this.sampleCode = sampleCode;
            }

            public String getSampleName() {
                return sampleName;
            }

            public void setSampleName(String sampleName) {
                this.sampleName = sampleName;
            }

            public String getSpellCode() {
                return spellCode;
            }

            public void setSpellCode(String spellCode) {
                this.spellCode = spellCode;
            }

            public String getSubSort() {
                return subSort;
            }

            public void setSubSort(String subSort) {
                this.subSort = subSort;
            }

            public String getUsageCode() {
                return usageCode;
            }

            public void setUsageCode(String usageCode) {
                this.usageCode = usageCode;
            }

            /**
             * Returns usageName as stored; it is not resolved from usageCode.
             */
            public String getUsageName() {
                return usageName;
            }

            public void setUsageName(String usageName) {
                this.usageName = usageName;
            }
        }
    }
}
