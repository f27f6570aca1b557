/*
 * Holds one prescription record as plain String fields: patient details, prescribing and checking
 * staff, signatures, diagnoses, drug cost and herbal preparation settings, plus two static nested
 * beans for a summary header and a single drug or item line. There is no logic beyond storage.
 * Private fields are reached through getter/setter pairs, while many public fields are read and
 * written directly. Every field is independent, so code/name pairs and values repeated in nested
 * beans stay consistent only if callers set each one. One public field is typed Object because it
 * may hold a string or a list, so readers must test its runtime type before casting.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

/**
 * The class has no constructor, so Java supplies a no-argument one. Fields start null except those
 * given "" defaults, and nothing validates the values set.
 */
public class CfdataGetBean_plat {

    /**
     * prescribeTime :
     * visitDoctorSign :
     * prescribeClass :
     * icdName :
     * visitDoctorName :
     * patientAge :
     * patientGender :
     * patientIdCardNo :
     * patientName :
     * patientPhone :
     * drugCost :
     */

    private String prescribeTime;
    /**
     * The private fields from here down are exposed through the getter/setter pairs below. Each is
     * an unconstrained String, so ages, genders, times and amounts are stored as whatever text was
     * set, with no parsing or checking.
     */
    private String visitDoctorSign;
    private String prescribeClass;
    private String icdName;
    private String visitDoctorName;
    private String patientAge;
    private String patientGender;
    private String patientIdCardNo;
    private String patientName;
    private String patientPhone;
    /**
     * This field is public even though getDrugCost and setDrugCost exist further down. Direct
     * writes and setter calls change the same field, so either route sees the other's value.
     */
    public String drugCost;
    private String orgName;
    private String visitDeptName;
    private String consultNo;
    private String checkRemark;
    private String checkStaffName;
    private String checkRefuseName;
    private String checkRefuseCode;
    private String checkStaffSignature;
    private String doctorCaSignature;
    private String checkCaSignature;
    private String remark;

    /**
     * chiDiagnoseName, the public tcmDiagnoseName below and chiDiagnosisName further down are
     * three distinct fields. Writing one leaves the others unchanged, so a reader must know which
     * one its producer filled.
     */
    private String chiDiagnoseName;
    public String tcmDiagnoseName;
    /**
     * Starts as an empty string, so code that reads it before any assignment gets "" rather than
     * null and can append or compare without a null check.
     */
    public String rationalUseDrugsText = "";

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

    /**
     * Declared between methods, which has no effect in Java. Like the other private fields without
     * a default, it reads null until setRecipeStatus is called.
     */
    private String recipeStatus;

    public String getRecipeStatus() {
        return recipeStatus;
    }

    public void setRecipeStatus(String recipeStatus) {
        this.recipeStatus = recipeStatus;
    }

    /**
     * Defaults to "", so getPrescribeNo returns an empty string rather than null for a bean that
     * never had it set. setPrescribeNo(null) can still put null back.
     */
    private String prescribeNo="";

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
     * getCheckStaffSignature/setCheckStaffSignature and the lower-case
     * getcheckStaffSignature/setcheckStaffSignature pair all touch the single checkStaffSignature
     * field. The last setter called wins, whichever spelling it used.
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

    /**
     * A second accessor spelling for checkStaffSignature; it returns exactly what
     * getCheckStaffSignature returns.
     */
    public String getcheckStaffSignature() {
        return checkStaffSignature;
    }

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
     * Returns the public drugCost field declared near the top. Its setter sits after getId and
     * setId rather than next to this getter.
     */
    public String getDrugCost() {
        return drugCost;
    }

    /**
     * Reads the public id field declared below the accessors; Java lets a method use a field
     * declared later in the class.
     */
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
     * id is public yet also wrapped by getId/setId. The public fields after it have no accessors
     * and are read and written only by direct field access.
     */
    public String id;
    /**
     * These drugstore staff names and signatures are kept apart from checkStaffName and the
     * signature fields above, so setting one group does not fill the other.
     */
    public String drugstoreDeliverStaffName;
    public String drugstoreDeliverCaSignature;
    public String drugstoreCheckStaffName;
    public String drugstoreCheckCaSignature;
    /**
     * A String with no fixed set of values in this class, so comparisons against it must match the
     * exact text the producer wrote.
     */
    public String drugStoreCheckState;

    /**
     * These five fields default to "", unlike most String fields here, so readers get an empty
     * string instead of null when no value was assigned.
     */
    public String prescribeSourceDetail="";
    public String prescribeApplySourceDetail="";
    public String orderValidityFlag="";
    public String orderOtherValidity="";
    public String prescribeType="";


    public String chiDiagnosisName;

    // 字符串或者列表对象
    public Object platformPrescriptionDetailRecResps;



    /**
     * Herbal preparation data is mostly stored as Code/Name pairs. The class never derives a name
     * from its code or checks that the two agree, so a caller updating one should update its
     * partner too.
     */
    public String tcmDosageCode;
    public String tcmDosageName;
    public String tcmDosageFormCode;
    public String tcmDosageFormName;
    public String tcmMedicineUsage;
    public String tcmUsageWayCode;
    public String tcmUsageWayName;
    public String tcmUsageTimesCode;
    public String tcmUsageTimesName;
    public String tcmFrequencyCode;
    public String tcmFrequencyName;
    public String tcmUsageQuantity;
    public String tcmUsageQuantityName;
    public String tcmPresTypeCode;
    public String tcmPresTypeName;
    public String tcmMakingWayCode;
    public String tcmMakingWayName;
    public String tcmMakingQuantity;
    public String tcmMakingSoakCode;
    public String tcmMakingSoakName;
    public String tcmMakingFireCode;
    public String tcmMakingFireName;
    public String tcmMakingDurationCode;
    public String tcmMakingDurationName;

    /**
     * Another code/name pair. Like the others, it starts null and is independent of icdName and
     * the diagnosis-name fields above.
     */
    public String auxiliaryDiagnosisCode;
    public String auxiliaryDiagnosisName;

    /**
     * recipeId and recipeClass are separate from id and prescribeClass. The class keeps no link
     * between them, so they may differ or be null independently.
     */
    public String recipeId;
    public String recipeClass;
    
    /**
     * Static nested, so it can be created without an outer instance. It repeats several outer
     * field names and adds birthday, checkStatus and recipeTime, but stores its own copies;
     * nothing here copies values between the two beans.
     */
    public static class PrescriptionMasterRespBean {

        private String birthday;
        private String checkRefuseCode;
        private String checkRefuseName;
        private String checkRemark;
        private String checkStaffName;
        /**
         * checkStatus exists only in this nested bean; the outer class has no field of that name,
         * only drugStoreCheckState.
         */
        private String checkStatus;
        private String icdName;
        private String id;
        private String patientAge;
        private String patientGender;
        private String patientIdCardNo;
        private String patientName;
        /**
         * Holds the time text for this summary. It is a different field from the outer
         * prescribeTime and is not converted from it.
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
     * Holds one prescription line as text. Fields without a default read null until set, while
     * frequencyCode, frequencyName, itemName, itemCode and frequency start as "". A line can carry
     * drug fields such as drugName, drugCode and drugDosage, or the item fields itemName,
     * itemCode, itemPrice, itemQuantity and itemUnit; the class does not require either set.
     */
    public static class PrescriptionDetailRecRespsBean {
        /**
         * drugBindFlag :
         * orgCode :
         * platDrugCode : 7522
         * prescriptionId :
         * sortNo :
         * drugAmount : 1
         * usageCode : 001
         * drugCode :
         * cost : 0.31
         * dayCount :
         * itemSpec : 14s锟?1mg(涓囬洩闈掗【)锟?淇濆瓨鑵夸附锛?-8缂傦拷?
         * subSort : 1
         * drugAmountUnit : 涓?
         * drugDosage : 1
         * drugDosageUnit : 灞€
         * drugName : 娌冲寳椤哄嘲鍩庤嵂涓氾紙闆嗗洟锟?鑺欓噾缁村瓨鑲犲畾锟?
         * platDrugCode : 7522
         * execDeptCode :
         * execDeptName :
         * frequency : 涓€澶╀竴 娆?
         * id : 1781822
         */
        private String frequencyCode = "";
        /**
         * Starts as "" alongside frequencyCode, so getFrequencyName never returns null on a fresh
         * instance.
         */
        private String frequencyName = "";
        private String itemName = "";//西药医嘱，只简单有的项目
        private String itemCode = "";//西药医嘱，只简单有的项目

        /**
         * The accessors for factoryName and usageName come before their fields, which are declared
         * further down; the order has no effect in Java.
         */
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

        /**
         * No default, so both read null until their setters run. usageName is stored apart from
         * usageCode and is not looked up from it.
         */
        private String factoryName;
        private String usageName;

        private String drugBindFlag;
        private String orgCode;
        private String platDrugCode;
        private String prescriptionId;
        /**
         * sortNo and subSort are Strings, so ordering lines by comparing them as text puts "10"
         * before "2". Parse them as numbers to sort numerically.
         */
        private String sortNo;
        /**
         * Quantities, cost and day count are text. A caller doing arithmetic must parse them and
         * handle null or "" first, since Double.parseDouble throws on both.
         */
        private String drugAmount;
        private String usageCode;
        private String drugCode;
        private String cost;
        private String dayCount;
        private String itemSpec;
        private String subSort;
        private String drugAmountUnit;
        private String drugDosage;
        private String drugDosageUnit;
        private String drugName;
        private String execDeptCode;
        private String execDeptName;
        /**
         * Public and defaulting to "". It is separate from frequencyName.
         */
        public String frequency = "";
        /**
         * This line-level id is distinct from the outer bean's id and the summary bean's id.
         * prescriptionId just above is a separate field as well.
         */
        private String id;
        private String itemPrice;
        private String itemQuantity;
        private String itemSubjectClass;
        private String itemUnit;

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
         * Returns cost exactly as stored: a line set with "0.31" yields "0.31", with no rounding
         * or currency handling applied.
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
         * Returns the frequency field that setFrequency writes.
         */
        public String getFrequency() {
            return frequency;
        }

        /**
         * Writes only the public frequency field; frequencyName and frequencyCode are left as they
         * were.
         */
        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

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

        /**
         * platDrugCode and drugCode are separate fields, with no mapping between them here.
         */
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
