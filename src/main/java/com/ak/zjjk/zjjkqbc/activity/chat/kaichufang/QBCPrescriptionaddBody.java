/*
 * Request body for adding a prescription. It carries patient, doctor and diagnosis text, the
 * tcm-prefixed preparation fields, validity flags and a list of
 * QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean entries. Most fields are public with no
 * accessors. A few have getters and setters that read and write the same public fields, while the
 * detail list is private and reached only through its accessors. Unlike the other request bodies
 * in this package, it does not extend QBCBaseBody.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import java.util.List;

public class QBCPrescriptionaddBody  {



    /**
     * All String fields without an initial value stay null until a caller sets them.
     */
    public String allergyHistory;
    public String applicantUid;
    public String chiDiagnoseCode;
    public String chiDiagnoseName;
    public String consultId;
    public String continueFlag;
    public String continueRecipeId;
    public String coopDiagnosisId;
    public String diagnosisType;
    public String doctorUid;
    public String healthChecks;

    public String icdCode;
    public String icdName;
    public String patientAge;
    public String patientGender;
    public String patientIdCardNo;
    public String patientName;
    public String patientPhone;
    public String patientUid;
    public String healthCure;
    public String lifeSignsExam;
    public String mainDescribe;
    public String nowIllRecord;
    public String orgCode;
    public String orgName;
    public String pastIllRecord;
    public String remark;
    public String doctorName;
    public String doctorTitle;
    public String deptCode;
    public String deptName;


    /**
     * Kept as an array next to the single remark string; nothing here fills one from the other.
     */
    public String[] remarks;

    public String recipeClass;

    public String recipeMasterTemplateName;

    /**
     * The tcm fields come in code and name pairs, and this class does nothing to keep each code
     * matched with its name.
     */
    public String tcmDosageCode;
    public String tcmDosageFormCode;
    public String tcmDosageFormName;
    public String tcmDosageName;
    public String tcmDosageWeight;
    public String tcmDrugAmountWeight;
    public String tcmFrequencyCode;
    public String tcmFrequencyName;
    public String tcmMakingDurationCode;
    public String tcmMakingDurationName;
    public String tcmMakingFireCode;
    public String tcmMakingFireName;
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



    /**
     * The only private field, so callers must use the getter and setter below. Gson still reads
     * and writes it by field name.
     */
    private List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs;


    /**
     * These accessors act on public fields, so a direct assignment and a setter call change the
     * same value.
     */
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

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * The four validity fields copy QBCAppConfig values when the body is built, so later changes
     * to the config do not reach bodies that already exist.
     */
    public String orderValidityFlag = QBCAppConfig.kaifang_orderValidityFlag;

    public String orderOtherValidity = QBCAppConfig.kaifang_orderOtherValidity;

    public String checkValidityFlag = QBCAppConfig.kaifang_checkValidityFlag;

    public String checkOtherValidity = QBCAppConfig.kaifang_checkOtherValidity;

    public String getRecipeClass() {
        return recipeClass;
    }

    public void setRecipeClass(String recipeClass) {
        this.recipeClass = recipeClass;
    }

    public String getRecipeMasterTemplateName() {
        return recipeMasterTemplateName;
    }

    public void setRecipeMasterTemplateName(String recipeMasterTemplateName) {
        this.recipeMasterTemplateName = recipeMasterTemplateName;
    }

    public List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> getPrescriptionRecipeDetailReqs() {
        return prescriptionRecipeDetailReqs;
    }

    public void setPrescriptionRecipeDetailReqs(List<QBCCollectedaddBody.PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs) {
        this.prescriptionRecipeDetailReqs = prescriptionRecipeDetailReqs;
    }
}
