/*
 * Holds one prescription order: patient, doctor and department details, prescription ids and
 * times, and a long set of tcm-prefixed usage, dosage and preparation fields kept as code and name
 * string pairs. Part of the state is private behind getters and setters, and part is public fields
 * read and written directly, so both styles are needed when filling or reading an instance.
 * Nothing is validated or converted, and numeric-looking values such as quantities and weights
 * stay strings.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

public class QBCDinDanBean {

    /**
     * remark :
     * prescribeTime : 2023-09-25 15:46:18
     * recipeTime : 2023-09-25 15:40:27
     * prescribeClass :
     * recipeClass :
     * recipeId : 2023092565082
     * adjustmentFeeFlag : 0
     */

    private String patientName;
    /**
     * Patient, diagnosis, doctor and department fields are private and reachable only through the
     * getters and setters further down.
     */
    private String patientGender;
    private String patientPhone;
    private String icdName;
    private String doctorName;
    private String doctorTitle;
    private String deptName;

    public String getPrescribeGroupNo() {
        return prescribeGroupNo;
    }

    public void setPrescribeGroupNo(String prescribeGroupNo) {
        this.prescribeGroupNo = prescribeGroupNo;
    }

    /**
     * Starts as an empty string, so getPrescribeGroupNo on a new instance returns "" rather than
     * null; the setter can still store null.
     */
    private String prescribeGroupNo="";
    public String getDrugDosageUnit() {
        return drugDosageUnit;
    }

    public void setDrugDosageUnit(String drugDosageUnit) {
        this.drugDosageUnit = drugDosageUnit;
    }

    /**
     * Same empty-string start as prescribeGroupNo.
     */
    private String drugDosageUnit="";


    public String getPrescribeTime() {
        return prescribeTime;
    }

    public void setPrescribeTime(String prescribeTime) {
        this.prescribeTime = prescribeTime;
    }

    private String prescribeTime;
    private String recipeTime;
    private String itemSpec;
    /**
     * remark is public and has no accessor, so it is read and written only as a field.
     */
    public String remark;
    private String consultId;
    /**
     * prescriptionNo starts as "" but prescriptionId starts as null, so checks on the two must
     * treat empty and null differently.
     */
    private String prescriptionNo="";
    private String prescriptionId;

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    private String factoryName;

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    private String recipeId;

    /**
     * Public, with no accessor, and initialised to ""; in the sample above it arrives as the text
     * "0", not a number.
     */
    public String adjustmentFeeFlag="";

    public String getDrugAmountUnit() {
        return drugAmountUnit;
    }

    public void setDrugAmountUnit(String drugAmountUnit) {
        this.drugAmountUnit = drugAmountUnit;
    }

    private String drugAmountUnit;

    /**
     * tcmUsageQuantityName : 每次3颗
     * prescriptionId : 2023092565082
     * tcmUsageWayName : 内服
     * recipeId : 2023092565082
     * tcmUsageQuantity : 3
     * prescribeGroupNo :
     * tcmUsageWayCode : 1
     * itemSpec : 小袋
     * usageName : 每日2次{1}*3日
     * drugDosageUnit : 剂
     * consultId : 1
     * tcmMakingQuantity : 26
     * tcmUsageTimesName : 每日2次
     * tcmDosageName : 颗粒
     * tcmUsageTimesCode : 1
     * tcmDosageWeight : 600
     * prescriptionNo : 13
     * prescribeClass :
     * recipeClass :
     */

    public String tcmUsageQuantityName;
    /**
     * From here the usage fields are public with no accessors. Quantities such as tcmUsageQuantity
     * and tcmMakingQuantity are strings, so any arithmetic must parse them first and handle empty
     * or non-numeric text.
     */
    public String tcmUsageWayName;
    public String tcmUsageWayCode;
    public String tcmUsageQuantity;
    public String drugDosage;
    public String usageName;
    public String tcmUsageTimesName;
    public String tcmDosageName;
    public String tcmUsageTimesCode;
    public String tcmMakingQuantity;
    public String tcmDosageWeight;
    /**
     * prescribeClass and recipeClass start as empty strings, matching the empty sample values
     * above.
     */
    public String prescribeClass="";
    public String recipeClass="";
    /**
     * tcmDosageFormCode : 00
     * tcmDosageFormName : 颗粒
     * tcmPresTypeCode : 6
     * tcmDrugAmountWeight : 26000
     * tcmMakingDurationCode : 5
     * tcmFrequencyCode :
     * tcmDosageCode : KL
     */


    public String tcmDosageFormName;


    /**
     * Code and name are separate fields, and setting one does not update the other, so both must
     * be assigned together.
     */
    public String tcmDosageFormCode;
    public String tcmPresTypeCode;
    public String tcmPresTypeName;
    public String tcmDrugAmountWeight;
    public String tcmFrequencyCode;
    public String tcmFrequencyName;

    /**
     * tcmMakingSoakCode : 5
     * tcmMakingSoakName : 10分钟内
     * tcmMakingWayName : 打碎
     * tcmMakingDurationCode : 5
     * tcmMakingDurationName : 1小时内
     * tcmMakingFireCode : 000
     * tcmMakingFireName : 其它
     * tcmMakingWayCode : 001
     */

    public String tcmMakingSoakCode;
    public String tcmMakingSoakName;


    /**
     * The preparation way, duration and fire fields follow the same code-plus-name pattern, with
     * no link between the two halves.
     */
    public String tcmMakingWayCode;
    public String tcmMakingWayName;


    public String tcmMakingDurationCode;


    public String tcmMakingDurationName;
    public String tcmMakingFireName;
    public String tcmMakingFireCode;

        public String tcmDosageCode;

        public String tcmMedicineUsage;//tcmMedicineUsage  BY = 包药 ZF = 自服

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

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }



    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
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

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getRecipeTime() {
        return prescribeTime;
    }

    public void setRecipeTime(String recipeTime) {
        this.recipeTime = recipeTime;
    }

    public String getItemSpec() {
        return itemSpec;
    }

    public void setItemSpec(String itemSpec) {
        this.itemSpec = itemSpec;
    }




    public String getConsultId() {
        return consultId;
    }

    public void setConsultId(String consultId) {
        this.consultId = consultId;
    }


    public String getPrescriptionNo() {
        return prescriptionNo;
    }

    public void setPrescriptionNo(String prescriptionNo) {
        this.prescriptionNo = prescriptionNo;
    }



    /**
     * Returns null until set, unlike getPrescriptionNo. The sample above shows it carrying the
     * same value as recipeId, but nothing here ties the two together.
     */
    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }
}
