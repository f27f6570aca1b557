/*
 * Holds a nested set of text values about one visit (patient, doctors, diagnoses and history)
 * together with one or more prescription entries, each of which carries its own list of item rows.
 * The types only store data: nothing here parses, validates, converts or combines any value, and
 * every value is a String, a String array or a list of holder objects. Callers fill an outer
 * object, attach lists of PrescriptionInfoNewReqsBean entries, and give each entry its item rows;
 * the getter/setter pairs read and write the same public fields that callers can also reach
 * directly. A few fields start with values read from QBCAppConfig when each object is built, and
 * every other field declared here starts as null.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

import java.util.List;

/**
 * No constructor is declared, so building an instance runs only the field initializers and
 * whatever QBCAppConfig and QBCBaseBody supply. Many fields below have no getter or setter, so
 * code that works only through accessors cannot reach them and must assign the public field
 * instead.
 */
public class QBCRepiceaddBody extends QBCBaseBody {


    /**
     * The value is read from QBCAppConfig once, when this object is built; a later change to that
     * config value, if any, does not reach objects that already exist. There is no accessor, so
     * sending a different value means assigning this public field after construction.
     */
    public String writeFlag = QBCAppConfig.writeFlag;

    /**
     * Only visitDoctorHisNo has a getter and setter; the other visitDoctor fields are plain public
     * fields. This group is separate from doctorName, doctorTitle and doctorUid below, and nothing
     * copies values between the two groups, so each must be filled on its own.
     */
    public String visitDoctorHisNo;
    public String visitDoctorIdCardNo;
    public String visitDoctorName;
    public String visitDoctorTitle;
    public String visitDoctorUid;
    /**
     * consultNo has accessors but consultServiceCode does not, and consultId further down is a
     * third independent field; setting one of them leaves the others null.
     */
    public String consultNo;
    public String consultServiceCode;

    /**
     * None of these four fields has an accessor. They are free text, and no allowed set of values
     * is checked here, so an unknown code passes through unchanged.
     */
    public String recipeSource;
    public String recipeSourceDetail;
    public String sourceType;
    public String tenantId;

    /**
     * allergyHistory and applicantUid have accessors; applicationIdCardNo, applyGuid,
     * applyIdCardNo and applyUid do not. applicantUid and applyUid are distinct fields, and
     * filling one does not fill the other.
     */
    public String allergyHistory;
    public String applicantUid;
    public String applicationIdCardNo;
    public String applyGuid;
    public String applyIdCardNo;

    public String applyUid;
    /**
     * chiDiagnoseCode/chiDiagnoseName and chiDiagnosisCode/chiDiagnosisName are four independent
     * fields, each with its own getter and setter. Writing one pair leaves the other pair null, so
     * the caller has to decide which pair, or both, to fill.
     */
    public String chiDiagnoseCode;
    public String chiDiagnoseName;
    public String chiDiagnosisCode;
    public String chiDiagnosisName;

    /**
     * This group and coopDiagnosisId have no accessors. auxiliaryDiagnosisNameJson is held as a
     * plain String; nothing here builds, parses or checks its content, so whatever text the caller
     * assigns is kept exactly.
     */
    public String auxiliaryDiagnosisCode;
    public String auxiliaryDiagnosisName;
    public String auxiliaryDiagnosisNameJson;
    public String coopDiagnosisId;
    public String icdNamePrefix;

    /**
     * icdNamePrefix and icdNameSuffix have no accessors, while icdCode and icdName do. No code in
     * this class joins the prefix or suffix onto icdName, so each of the three keeps exactly what
     * was assigned to it.
     */
    public String icdNameSuffix;
    public String caseNo;
    public String consultId;
    public String deptCode;
    public String deptName;

    /**
     * diagnosisId is separate from coopDiagnosisId above; each keeps its own value and neither is
     * derived from the other.
     */
    public String diagnosisId;
    public String doctorName;
    public String doctorTitle;
    public String doctorUid;
    public String examineGoal;

    /**
     * These exam and history fields are free text with accessors; an empty string and null are
     * both stored as given, since the setters do no checks.
     */
    public String healthChecks;
    public String healthCure;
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
     * patientAge is text, so a value such as "35" or "35 years" is stored unchanged; any numeric
     * check or conversion is left to the code that sets or reads it. patientGender likewise holds
     * whatever code the caller supplies.
     */
    public String patientAge;
    public String patientGender;
    public String patientIdCardNo;
    public String patientName;

    /**
     * patientPhone and patientIdCardNo are stored as given with no format check.
     */
    public String patientPhone;
    public String patientUid;
    /**
     * This recipeClass belongs to the outer object and is independent of the recipeClass field on
     * each PrescriptionInfoNewReqsBean; nothing copies the value from one to the other.
     */
    public String recipeClass;
    /**
     * visitTime is text with no imposed format, so the caller chooses and keeps a consistent
     * representation.
     */
    public String visitTime;
    /**
     * The continue and original fields and rationalUseDrugsText also exist on each
     * PrescriptionInfoNewReqsBean. The copies here have no accessors and are not linked to the
     * per-entry ones, so setting a value here leaves every entry's field untouched and vice versa.
     */
    public String continueApplyRecId;
    public String continueFlag;
    public String continueRecipeId;
    public String continueSourceId;
    public String originalPrescribeNo;
    public String originalPrescribeGroupNo;
    public String rationalUseDrugsText;

    /**
     * patientId has no accessor and is independent of patientUid and patientIdCardNo.
     */
    public String patientId;

    /**
     * Starts as null, not as an empty list, so code that reads it must handle null before
     * iterating. The setter stores the caller's list reference itself, so later additions or
     * removals on that list are visible through this field.
     */
    public List<PrescriptionInfoNewReqsBean> prescriptionInfoNewReqs;

    /**
     * Same element type as prescriptionInfoNewReqs but a separate field with no accessor; filling
     * one list never fills the other. If the same entry objects are placed in both lists, they are
     * shared, and a change to an entry shows through both.
     */
    public List<PrescriptionInfoNewReqsBean> recipeInfoDTOList;

    /**
     * Each getter below returns its field as is, and each setter assigns the argument with no
     * copying or validation, so null and empty strings are accepted and stored.
     */
    public String getVisitDoctorHisNo() {
        return visitDoctorHisNo;
    }

    public void setVisitDoctorHisNo(String visitDoctorHisNo) {
        this.visitDoctorHisNo = visitDoctorHisNo;
    }

    public String getConsultNo() {
        return consultNo;
    }

    public void setConsultNo(String consultNo) {
        this.consultNo = consultNo;
    }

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
     * Returns the stored list itself, or null if it was never set; changes made through the
     * returned list alter this object's contents.
     */
    public List<PrescriptionInfoNewReqsBean> getPrescriptionInfoNewReqs() {
        return prescriptionInfoNewReqs;
    }

    /**
     * Passing null clears the list field; no empty list is substituted.
     */
    public void setPrescriptionInfoNewReqs(List<PrescriptionInfoNewReqsBean> prescriptionInfoNewReqs) {
        this.prescriptionInfoNewReqs = prescriptionInfoNewReqs;
    }

    /**
     * Static, so entries can be created without an outer instance and shared between lists. Each
     * instance holds one prescription entry's header values and its item rows; six of its fields
     * start with values read from QBCAppConfig, and all others start as null.
     */
    public static class PrescriptionInfoNewReqsBean {
        /**
         * recipeClass, recipeType, execOrgCode and the exec department fields are free text; only
         * the exec fields and execOrgCode have accessors.
         */
        public String recipeClass;
        public String recipeType;
        public String execOrgCode;
        public String execDeptCode;
        public String execDeptName;
        /**
         * drugType and miChannelFlag are read from QBCAppConfig when each entry is built and have
         * no accessors, so a caller wanting another value assigns the public field after
         * construction.
         */
        public String drugType = QBCAppConfig.QBC_Yaopin_Xianghe_Type;
        public String miChannelFlag = QBCAppConfig.QBC_Shuangtongdao_Type;
        /**
         * opspDiseCode and opspDiseName have no accessors and are not kept consistent with each
         * other; the caller sets both.
         */
        public String opspDiseCode;
        public String opspDiseName;
        public String toxicClassCode;
        public String toxicClassName;
        /**
         * An array with no accessor that starts as null; it is separate from the single remark
         * field further down, and nothing here copies between them.
         */
        public String[] remarks;
        public String revisitFlag;
        /**
         * These four validity values are read from QBCAppConfig at construction and do have
         * setters; calling a setter with null replaces the config value with null rather than
         * restoring it.
         */
        public String checkOtherValidity = QBCAppConfig.kaifang_checkOtherValidity;
        public String checkValidityFlag = QBCAppConfig.kaifang_checkValidityFlag;
        public String orderOtherValidity = QBCAppConfig.kaifang_orderOtherValidity;
        public String orderValidityFlag = QBCAppConfig.kaifang_orderValidityFlag;
        public String execBy;

        /**
         * Most tcm values come as Code/Name pairs, and nothing here keeps a code and its name in
         * step, so the caller sets both. Quantities and weights are strings, so "10" and "10.5"
         * are both stored unchanged and no arithmetic or unit handling happens here.
         */
        public String tcmUsageTimesCode;
        public String tcmUsageTimesName;
        public String tcmFrequencyCode;
        public String tcmFrequencyName;
        public String tcmMakingDurationCode;
        public String tcmMakingDurationName;
        public String tcmUsageWayCode;
        public String tcmUsageWayName;
        public String tcmUsageQuantity;
        public String tcmUsageQuantityName;
        public String tcmMedicineUsage;
        public String tcmMakingWayCode;
        public String tcmMakingWayName;
        public String tcmMakingFireCode;
        public String tcmMakingFireName;
        public String tcmDosageCode;
        public String tcmDosageName;
        public String tcmDosageWeight;
        public String tcmDrugAmountWeight;
        public String tcmMakingPlanCode;
        public String tcmMakingPlanName;
        public String tcmMakingQuantity;
        public String tcmMakingSoakCode;
        public String tcmMakingSoakName;
        public String tcmDosageFormCode;
        public String tcmDosageFormName;
        public String tcmPresTypeCode;
        public String tcmPresTypeName;

        /**
         * hisSubOrgCode, hisSubOrgName and remark have no accessors; recipeNo does.
         */
        public String hisSubOrgCode;
        public String hisSubOrgName;
        public String remark;
        public String recipeNo;

        /**
         * This accessor appears before the caSignature field it uses; Java resolves the field
         * regardless of declaration order, so moving either one changes nothing.
         */
        public String getCaSignature() {
            return caSignature;
        }

        public void setCaSignature(String caSignature) {
            this.caSignature = caSignature;
        }

        /**
         * caSignature starts as null and is stored as plain text; nothing in this class creates or
         * checks it.
         */
        public String caSignature;
        public String recipeSourceType;

        /**
         * virtualFlag, stockManageType and recipeMasterTemplateName have accessors, although the
         * virtualFlag pair is declared after the nested item-row class.
         */
        public String virtualFlag;
        public String stockManageType;
        public String recipeMasterTemplateName;

        /**
         * Only continueFlag, continueRecipeId and continueSourceId have accessors here;
         * continueApplyRecId, originalPrescribeNo and originalPrescribeGroupNo are reachable only
         * as public fields.
         */
        public String continueApplyRecId;
        public String continueFlag;
        public String continueRecipeId;
        public String continueSourceId;
        public String originalPrescribeNo;
        public String originalPrescribeGroupNo;

        public String rationalUseDrugsText;

        /**
         * recipeStatus has no accessor and no default, so it stays null unless a caller assigns
         * it.
         */
        public String recipeStatus;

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

        /**
         * The element type is the detail bean nested in QBCCollectedaddBody, which the compiler
         * treats as a different type from the PrescriptionRecipeDetailReqsBean declared just
         * below, so instances of the nested class here cannot be added to this list. It starts as
         * null.
         */
        public List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs;
        /**
         * A second list with the same element type and no accessor. Its declared type is List, so
         * any List implementation is accepted whatever the field name says, and it is independent
         * of prescriptionRecipeDetailReqs.
         */
        public List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> recipeDetailDTOLinkedList;

        /**
         * Static holder for one item row made up only of strings; every field in it has a getter
         * and setter that read and write the field directly without checks.
         */
        public static class PrescriptionRecipeDetailReqsBean {
            public String checkMethodCode;
            public String checkMethodName;
            public String checkPartCode;
            public String checkPartName;
            /**
             * dosageUnit and drugDosageUnit are separate fields, as are drugAmount and
             * drugAmountUnit; a value such as "0.5" is stored as text and its unit must be set in
             * the matching unit field.
             */
            public String dosageUnit;
            public String drugDosageUnit;
            public String drugDosage;
            public String drugAmount;
            public String drugAmountUnit;

            /**
             * frequency, frequencyCode and frequencyName are three independent fields, and
             * platFrequencyCode below is a fourth; nothing here derives one from another.
             */
            public String frequency;
            public String frequencyCode;
            public String frequencyName;
            public String itemCode;
            public String itemName;

            /**
             * itemSubjectClass and itemUnit are free text with no allowed set enforced here.
             */
            public String itemSubjectClass;
            public String itemUnit;
            /**
             * physicStock is text and is never compared with itemQuantity in this class, so any
             * stock check belongs to the code using these rows.
             */
            public String physicStock;
            public String recipeTemplateId;
            public String recipeId;

            /**
             * subSort is text, so if rows are ordered by it, "10" sorts before "2" unless the
             * value is parsed as a number first.
             */
            public String spellCode;
            public String subSort;
            /**
             * dayCount is text; a value such as "7" is stored as is, and no end date or total is
             * computed from it here.
             */
            public String dayCount;
            public String imageUrl;

            public String drugBindFlag;

            /**
             * itemPrice and itemQuantity are text and no total is computed here; a caller
             * multiplying them, for example "2.50" by "3" to get 7.50, must parse both and handle
             * null or non-numeric values itself.
             */
            public String itemPrice;
            public String itemQuantity;
            public String itemSpec;
            public String sampleCode;
            public String sampleName;

            /**
             * This remark belongs to the item row and is separate from the entry-level remark and
             * remarks fields.
             */
            public String remark;
            public String factoryName;
            /**
             * These exec department fields are per row and independent of the entry-level
             * execDeptCode and execDeptName.
             */
            public String execDeptCode;
            public String execDeptName;
            public String usageCode;
            public String usageName;

            /**
             * The plat codes sit beside itemCode, frequencyCode and usageCode as independent
             * values; no mapping between them is done here.
             */
            public String platDrugCode;
            public String platFrequencyCode;
            public String platUsageCode;

            public String getFrequencyName() {
                return frequencyName;
            }

            public void setFrequencyName(String frequencyName) {
                this.frequencyName = frequencyName;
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

            public String getCheckPartName() {
                return checkPartName;
            }

            public void setCheckPartName(String checkPartName) {
                this.checkPartName = checkPartName;
            }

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

            public String getUsageName() {
                return usageName;
            }

            public void setUsageName(String usageName) {
                this.usageName = usageName;
            }
        }

        /**
         * Accessors for the entry-level virtualFlag, declared after the nested class but part of
         * PrescriptionInfoNewReqsBean.
         */
        public String getVirtualFlag() {
            return virtualFlag;
        }

        public void setVirtualFlag(String virtualFlag) {
            this.virtualFlag = virtualFlag;
        }


        /**
         * Returns the stored list itself or null; there is no accessor for
         * recipeDetailDTOLinkedList, which must be reached as a public field.
         */
        public List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> getPrescriptionRecipeDetailReqs() {
            return prescriptionRecipeDetailReqs;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show through this
         * entry; passing null clears it.
         */
        public void setPrescriptionRecipeDetailReqs(List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs) {
            this.prescriptionRecipeDetailReqs = prescriptionRecipeDetailReqs;
        }
    }
}
