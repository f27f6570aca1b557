/*
 * Holds one prescription record together with its line items, as a plain data carrier with no
 * logic of its own. Some fields are public and read or written directly, others are private behind
 * getters and setters, and a few are both public and wrapped by accessors. The nested
 * PrescriptionDetailRecRespsBean is the element type of the prescriptionDetailRecResps list, one
 * entry per prescribed item, and PrescriptionMasterRespBean is a separate holder of patient and
 * review fields. Scalar values, including money, counts and ages, are kept as Strings, so any
 * arithmetic or ordering needs parsing by the caller.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import java.util.List;

/**
 * No constructor is declared, so the default one leaves each field at its initializer: the handful
 * given "" start empty and all others start null.
 */
public class CfdataGetBean {

    /**
     *id                         String                处方记录id
     * drugStoreCheckState       String                药房审核状态
     * drugstoreCheckCaSignature String                药房审核ca签名信息
     * drugstoreCheckStaffName        String                药房审核人
     * drugstoreDeliverCaSignature    String                药房发药ca签名信息
     * drugstoreDeliverStaffName      String                药房发药人
     * recipeClass               String                处方类型 1中药处方 2中成药处方 3西药处处方
     * recipeId                  String                订单号
     * tcmDiagnoseName           String                中医诊断
     * tcmDosageCode             String                中药代码
     * tcmDosageFormCode         String                中药剂型代码
     * tcmDosageFormName         String                中药剂型名称
     * tcmDosageName             String                中药名称
     * tcmFrequencyCode          String                中药用药频次代码
     * tcmFrequencyName          String                中药用药频次名称
     * tcmMakingDurationCode     String                中药加工时长
     * tcmMakingDurationName     String                中药加工时长名称
     * tcmMakingFireCode         String                中药加工火力代码
     * tcmMakingFireName         String                中药加工火力名称
     * tcmMakingQuantity         String                中药加工数量
     * tcmMakingSoakCode         String                中药加工是否浸泡
     * tcmMakingSoakName         String                中药加工是否浸泡名称
     * tcmMakingWayCode          String                中药加工方式代码
     * tcmMakingWayName          String                中药加工方式名称
     * tcmMedicineUsage          String                中成药用药频次名称
     * tcmPresTypeCode           String                中成药处方类型代码
     * tcmPresTypeName           String                中成药处方类型中文
     * tcmUsageQuantity          String                中成药用药数量
     * tcmUsageQuantityName      String                中成药用药数量单位
     * tcmUsageTimesCode         String                中成药用药频次代码
     * tcmUsageTimesName         String                中成药用药频次名称
     * tcmUsageWayCode           String                中成药用药方式代码
     * tcmUsageWayName           String                中成药用药方式名称
     */

    public String checkCaSuccessTime = "";
    /**
     * The fields from checkCaSuccessTime through rationalUseDrugsText start as "", so string
     * concatenation yields nothing for an unset value: "No." + prescribeNo gives "No." here,
     * whereas an unset null field such as recipeId gives "No.null". prescribeNo is also reached
     * through getPrescribeNo and setPrescribeNo, which touch this same public field.
     */
    public String prescribeGroupNo = "";
    public String prescribeNo = "";
    public String prescribeType = "";
    public String prescribeSourceDetail = "";

    public String prescribeApplySourceDetail = "";
    public String orderValidityFlag = "";
    public String orderOtherValidity = "";
    public String rationalUseDrugsText = "";
    /**
     * From here on the public fields carry no initializer and stay null until assigned; most have
     * no accessors, so callers read them directly and must check for null before calling methods
     * on them.
     */
    public String drugStoreCheckState;
    public String drugstoreCheckCaSignature;
    public String drugstoreCheckStaffName;
    public String drugstoreDeliverCaSignature;
    public String drugstoreDeliverStaffName;
    /**
     * recipeClass is a string code, so compare it with equals("1") rather than ==, which compares
     * references.
     */
    public String recipeClass;
    public String recipeId;
    public String tcmDiagnoseName;
    public String tcmDosageCode;
    public String tcmDosageFormCode;
    public String tcmDosageFormName;
    public String tcmDosageName;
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
     * chiDiagnosisName is a separate field from the private chiDiagnoseName further down; writing
     * one leaves the other unchanged, so code must use whichever spelling the data was stored
     * under.
     */
    public String chiDiagnosisName;
    public String auxiliaryDiagnosisCode;
    public String auxiliaryDiagnosisName;
    /**
     * drugCost is public yet also has getDrugCost and setDrugCost; both routes reach this one
     * field. A cost such as "12.50" needs parsing before arithmetic, and Double.parseDouble throws
     * NullPointerException on the null default and NumberFormatException on "".
     */
    public String drugCost;
    /**
     * The outer id is public and also wrapped by getId and setId, which read and write this same
     * field.
     */
    public String id;
    /**
     * Declared as Object and never typed further here, so whatever was assigned comes back as is;
     * a caller must check its runtime type with instanceof before casting it to a list or map.
     */
    public Object platformPrescriptionDetailRecResps;
    /**
     * Holds the line items. It is null until set and may also be empty, so loops need both checks.
     * The getter hands back this same list, so changes made through it show up here.
     */
    public List<PrescriptionDetailRecRespsBean> prescriptionDetailRecResps;

    /**
     * The private fields from here to remark are reached only through the accessors below; none
     * has an initializer, so each getter returns null until its setter has been called.
     */
    private String consultNo;
    private String prescribeTime;
    private String checkStaffName;
    private String patientName;
    private String patientGender;
    /**
     * Age is stored as text, so comparisons need parsing: Integer.parseInt("45") gives 45, but
     * null or "" throws NumberFormatException.
     */
    private String patientAge;
    private String patientPhone;
    private String patientIdCardNo;
    private String prescribeClass;
    private String visitDoctorName;
    private String visitDeptName;
    /**
     * checkRefuseCode and checkRefuseName are set separately; nothing here keeps the name matching
     * the code.
     */
    private String checkRefuseName;
    private String checkRefuseCode;
    private String orgName;
    private String chiDiagnoseName;
    private String icdName;
    /**
     * Status is a free string; nothing in this class limits it to a set of codes, so any value a
     * setter receives is kept.
     */
    private String recipeStatus;
    private String checkRemark;
    private String visitDoctorSign;
    /**
     * checkStaffSignature, checkCaSignature and doctorCaSignature are three independent fields;
     * setting one never fills another.
     */
    private String checkStaffSignature;
    private String doctorCaSignature;
    private String checkCaSignature;
    private String remark;

    public String getConsultNo() {
        return consultNo;
    }

    public void setConsultNo(String consultNo) {
        this.consultNo = consultNo;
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

    public String getCheckRefuseName() {
        return checkRefuseName;
    }

    public void setCheckRefuseName(String checkRefuseName) {
        this.checkRefuseName = checkRefuseName;
    }

    public String getCheckRefuseCode() {
        return checkRefuseCode;
    }

    public void setCheckRefuseCode(String checkRefuseCode) {
        this.checkRefuseCode = checkRefuseCode;
    }

    public String getVisitDeptName() {
        return visitDeptName;
    }

    public void setVisitDeptName(String visitDeptName) {
        this.visitDeptName = visitDeptName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * Returns the time as given to the setter. No format is enforced or parsed here, so ordering
     * records by it compares text, which matches time order only if every value uses the same
     * zero-padded layout.
     */
    public String getPrescribeTime() {
        return prescribeTime;
    }

    public void setPrescribeTime(String prescribeTime) {
        this.prescribeTime = prescribeTime;
    }

    public String getChiDiagnoseName() {
        return chiDiagnoseName;
    }

    public void setChiDiagnoseName(String chiDiagnoseName) {
        this.chiDiagnoseName = chiDiagnoseName;
    }

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public String getRecipeStatus() {
        return recipeStatus;
    }

    public void setRecipeStatus(String recipeStatus) {
        this.recipeStatus = recipeStatus;
    }

    public String getPrescribeNo() {
        return prescribeNo;
    }

    public void setPrescribeNo(String prescribeNo) {
        this.prescribeNo = prescribeNo;
    }

    public String getVisitDoctorName() {
        return visitDoctorName;
    }

    public void setVisitDoctorName(String visitDoctorName) {
        this.visitDoctorName = visitDoctorName;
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

    public String getPrescribeClass() {
        return prescribeClass;
    }

    public void setPrescribeClass(String prescribeClass) {
        this.prescribeClass = prescribeClass;
    }

    /**
     * getCheckStaffSignature and the lower-case getcheckStaffSignature below both return
     * checkStaffSignature, so either name sees the same value.
     */
    public String getCheckStaffSignature() {
        return checkStaffSignature;
    }

    public void setCheckStaffSignature(String checkStaffSignature) {
        this.checkStaffSignature = checkStaffSignature;
    }

    public String getDoctorCaSignature() {
        return doctorCaSignature;
    }

    public void setDoctorCaSignature(String doctorCaSignature) {
        this.doctorCaSignature = doctorCaSignature;
    }

    public String getCheckCaSignature() {
        return checkCaSignature;
    }

    public void setCheckCaSignature(String checkCaSignature) {
        this.checkCaSignature = checkCaSignature;
    }

    public String getVisitDoctorSign() {
        return visitDoctorSign;
    }

    public void setVisitDoctorSign(String visitDoctorSign) {
        this.visitDoctorSign = visitDoctorSign;
    }

    public String getcheckStaffSignature() {
        return checkStaffSignature;
    }

    /**
     * Writes the same field as setCheckStaffSignature; whichever of the two setters is called last
     * wins.
     */
    public void setcheckStaffSignature(String checkStaffSignature) {
        this.checkStaffSignature = checkStaffSignature;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Reads the public drugCost field, so a value assigned directly to the field is returned here
     * too.
     */
    public String getDrugCost() {
        return drugCost;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDrugCost(String drugCost) {
        this.drugCost = drugCost;
    }

    /**
     * Returns the stored reference, not a copy: adding to or clearing the returned list changes
     * this bean's items.
     */
    public List<PrescriptionDetailRecRespsBean> getPrescriptionDetailRecResps() {
        return prescriptionDetailRecResps;
    }

    /**
     * Stores the given list itself, so the caller's later changes to that list are seen through
     * this bean, and passing null clears the items.
     */
    public void setPrescriptionDetailRecResps(List<PrescriptionDetailRecRespsBean> prescriptionDetailRecResps) {
        this.prescriptionDetailRecResps = prescriptionDetailRecResps;
    }

    /**
     * A static nested class, so it is created with new CfdataGetBean.PrescriptionMasterRespBean()
     * without an outer instance. Its fields are private, unset ones are null, and none of them is
     * linked to the outer class's fields of the same name.
     */
    public static class PrescriptionMasterRespBean {

        /**
         * checkRefuseCode : string
         * checkRefuseName : string
         * checkRemark : string
         * birthday : string
         * checkStaffName : string
         * checkStatus : string
         * icdName : string
         * id : string
         * patientAge : string
         * patientGender : string
         * patientIdCardNo : string
         * patientName : string
         * recipeTime : string
         * visitDeptName : string
         * visitDoctorName : string
         */

        private String checkRefuseCode;
        private String checkRefuseName;
        private String checkRemark;
        /**
         * birthday and patientAge are stored independently; nothing here derives one from the
         * other, so they stay consistent only if the caller sets both.
         */
        private String birthday;
        private String checkStaffName;
        /**
         * checkStatus is kept only here; the outer class's nearest field is the differently named
         * recipeStatus, and neither updates the other.
         */
        private String checkStatus;
        private String icdName;
        private String id;
        private String patientAge;
        private String patientGender;
        private String patientIdCardNo;
        private String patientName;
        /**
         * recipeTime here and prescribeTime in the outer class are unrelated fields, each set on
         * its own.
         */
        private String recipeTime;
        private String visitDeptName;
        private String visitDoctorName;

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

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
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

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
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

    /**
     * One prescribed item, the element type of prescriptionDetailRecResps. Like its outer class it
     * has no constructor of its own, so only the fields given "" start non-null.
     */
    public static class PrescriptionDetailRecRespsBean {

        /**
         * cost : string  金额
         * dayCount : string
         * drugAmount : string 剂量
         * drugAmountUnit : string  剂量单位
         * drugBindFlag : string
         * drugCode : string
         * drugDosage : string
         * drugDosageUnit : string
         * drugName : string  药品名
         * execDeptCode : string
         * execDeptName : string   执行科室
         * frequency : string  频次
         * id : string
         * itemPrice : string
         * itemQuantity : string
         * itemSpec : string  药品详情
         * itemSubjectClass : string
         * itemUnit : string  规格
         * orgCode : string
         * platDrugCode : string
         * prescriptionId : string
         * sortNo : string
         * subSort : string
         * usageCode : string
         */

        private String cost;
        /**
         * dayCount, drugAmount and drugDosage hold numbers as text: Integer.parseInt on a dayCount
         * of "7" gives 7, but the null default throws NumberFormatException, so check before
         * parsing.
         */
        private String dayCount;
        private String drugAmount;
        private String drugAmountUnit;
        private String drugBindFlag;
        private String drugCode;
        private String drugDosage;
        private String drugDosageUnit;
        private String drugName;
        private String execDeptCode;
        private String execDeptName;
        /**
         * frequencyCode and frequencyName start as "", so their getters return null only if null
         * is set explicitly.
         */
        private String frequencyCode = "";
        private String frequencyName = "";
        /**
         * frequency is public and also has getFrequency and setFrequency; the field and the
         * accessors reach one value, which is independent of frequencyCode and frequencyName.
         */
        public String frequency = "";
        private String id;
        /**
         * itemPrice and itemQuantity are text too. A line total such as "3.5" times "4" giving
         * 14.0 must be worked out by the caller after parsing each, since nothing here multiplies
         * them, and cost is stored apart from both.
         */
        private String itemPrice;
        private String itemQuantity;
        private String itemSpec;
        private String itemSubjectClass;
        private String itemUnit;
        private String orgCode;
        private String platDrugCode;
        private String prescriptionId;
        /**
         * sortNo and subSort are strings, so sorting them as text puts "10" before "9"; parse them
         * to numbers first when order by value is needed.
         */
        private String sortNo;
        private String subSort;
        private String usageCode;
        /**
         * usageName and usageCode are independent fields; setting the code does not look up or
         * fill the name.
         */
        private String usageName;
        private String factoryName;
        /**
         * itemCode and itemName start as "", so their getters return empty text rather than null
         * for an item that never had them set.
         */
        private String itemCode ="";
        private String itemName ="";

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public String getUsageName() {
            return usageName;
        }

        public void setUsageName(String usageName) {
            this.usageName = usageName;
        }

        public String getFrequencyName() {
            return frequencyName;
        }

        public void setFrequencyName(String frequencyName) {
            this.frequencyName = frequencyName;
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

        public String getFrequencyCode() {
            return frequencyCode;
        }

        public void setFrequencyCode(String frequencyCode) {
            this.frequencyCode = frequencyCode;
        }

        /**
         * Returns cost unparsed; with no initializer it is null for an item whose cost was never
         * set.
         */
        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public String getDayCount() {
            return dayCount;
        }

        public void setDayCount(String dayCount) {
            this.dayCount = dayCount;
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

        public String getDrugCode() {
            return drugCode;
        }

        public void setDrugCode(String drugCode) {
            this.drugCode = drugCode;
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

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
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

        /**
         * Reads the public frequency field, so a direct assignment to item.frequency is returned
         * here as well.
         */
        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        /**
         * The item's own id, separate from prescriptionId, which is set independently and is not
         * checked against any outer record's id.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getPlatDrugCode() {
            return platDrugCode;
        }

        public void setPlatDrugCode(String platDrugCode) {
            this.platDrugCode = platDrugCode;
        }

        public String getPrescriptionId() {
            return prescriptionId;
        }

        public void setPrescriptionId(String prescriptionId) {
            this.prescriptionId = prescriptionId;
        }

        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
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
    }
}
