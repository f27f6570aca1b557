/*
 * Holds one page of drug catalogue results. The paging numbers count, pageIndex and pageSize sit
 * beside a list of ListBean entries. Each entry carries one drug's names, codes, flags, default
 * outpatient dosing, packaging and price as plain text. Every member is a private field with a
 * getter and setter that store and return the value unchanged, with no validation and no derived
 * state. A caller fills the object through the setters and reads it back through the getters, in
 * any order.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

import java.util.List;

public class QBCYaoPinDataBean {

    /**
     * Total number of matching records for the search. It is an int, so it stays 0 if never set,
     * which a reader cannot tell apart from an empty result. No page count is derived here: with
     * count 45 and pageSize 20, a caller would have to round 45/20 up to get 3 pages.
     */
    private int count;
    /**
     * Position of this page, stored as given. No lower bound is enforced, so a 0 or negative index
     * is kept unchanged.
     */
    private int pageIndex;
    /**
     * Entries per page as a plain int. It is not checked against list.size(), so the two values
     * may differ.
     */
    private int pageSize;
    /**
     * Entries of this page. It is null until setList is called, so callers should check it before
     * iterating.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the same list object held in the field, so adding or removing entries through it
     * changes this bean too.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference rather than a copy. Later changes to that list show
     * through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so entries can be built without an enclosing QBCYaoPinDataBean
     * instance. Every field is a String, including flags, codes, quantities and the price, and
     * each one starts as null.
     */
    public static class ListBean {

        /**
         * Being text, this value must be compared as a string.
         * "02".equals(getAntibacterialLimit()) matches a stored "02", while "2" does not, because
         * leading zeros are kept.
         */
        private String antibacterialLimit;//1是 0否抗菌药物限制使用标识 01：非限制使用 02：限制使用 03：特殊使用
        private String antimicrobialGrade;//非抗菌药物、普通药理、毒药麻醉精神药，截毒参级
        private String approvalNumber;//藥品註冊證號
        private String auditFlag;//1是 0否是否医保审核
        private String basicType;//1是 0否是否基础药物目录
        private String caseSubjectCode;//病案首頁診療科目類別
        private String chronicType;//1是 0否是否慢性类疾病
        private String clinicReceiptCode;//病案首頁/門診收費票據代碼
        private String coldChain;//1是 0否是否冷链运输储存标识
        private String commonDiseasesType;//1是 0否是否常见病
        private String compoundPreparation;//1是 0否是否复方制剂
        private String deptSubjectCode;//科室操作業務類別
        /**
         * Code half of a code/name pair. doseUnit and doseUnitName are set separately, and nothing
         * here keeps them consistent with each other.
         */
        private String doseUnit;//1
        private String doseUnitName;//剂量单位 如：20.0 mg/ug/ml
        private String enabledFlag;//1是 0否是否启用中心门诊项目
        private String englishName;//Tab Aspirin
        private String factoryName;//廠家名稱
        private String form;//PIECE 形态
        private String generalName;//阿司匹林 通用名称
        private String gmpFlag;//1是 0否GPM标志
        private String goodName;//拜耳阿司匹林 商品名称
        /**
         * Kept as a String, so two entries' ids must be compared with equals() rather than ==.
         * setId also accepts null.
         */
        private String id;//药品id
        /**
         * imageUrl and physicImage are independent fields. Setting one leaves the other unchanged,
         * so a reader may need to try both.
         */
        private String imageUrl;//飲片圖片URL
        private String insuranceClass;//1是 0否医保类别
        private String jcFlag;//1是 0否基药标志
        /**
         * Compared as text, so "01" and "1" are different values even though both parse to the
         * same number.
         */
        private String jyFlag;//1是 0否精神药品标志 01 毒药   02精神药品  03毒麻药  04麻醉药(ddd)
        private String medicineName;//阿司匹林腸溶片 药品名称
        private String miCode;//55 医保编码
        /**
         * Codes with a leading zero, such as "01", must be matched as text. Parsing to an int
         * would turn "01" into 1 and lose the two-digit form.
         */
        private String miType;//01 医保类别 01：西药 02：中成药 03：中药饮片 04：医用耗材 05：诊疗项目 06：服务设施 07：病种 08：疾病 09：手术 10：其他
        /**
         * Holds a decimal value as text, for example "2.8". Integer.parseInt would throw
         * NumberFormatException on it, so Double.parseDouble is needed, and a null value makes
         * either call fail.
         */
        private String minDose;//2.8 单次剂量
        private String otcFlag;//1是 0否OTC标志
        /**
         * The outpatientDefault fields form three code/name pairs (dosage unit, frequency, usage)
         * plus day and dosage amounts, all text. The setters update one field at a time, so a pair
         * can be left half set.
         */
        private String outpatientDefaultDay;//15 门诊默认天数
        private String outpatientDefaultDosage;//50 门诊默认剂量
        private String outpatientDefaultDosageUnit;//5 门诊默认剂量单位
        private String outpatientDefaultDosageUnitName;//ug
        private String outpatientDefaultFrequency;//5 门诊默认使用频率
        private String outpatientDefaultFrequencyName;//一天一次
        private String outpatientDefaultUsage;//19 门诊默认用法
        private String outpatientDefaultUsageName;//内服
        /**
         * Free text such as "50mg*28". The strength and pack count inside it are not split out or
         * parsed anywhere in this class.
         */
        private String packSpec;//50mg*28 包装规格
        private String packTuckClinic;//4 门诊塞药
        private String packTuckResi;//3 住院塞药
        /**
         * packUnit and packUnitName are another code/name pair that is stored independently and
         * not cross-checked.
         */
        private String packUnit;//6 包装单位
        private String packUnitName;//盒
        private String physicBarCode;//药品条码
        /**
         * Category code held as text. The listed values compare as strings, so "2" is not equal to
         * "02".
         */
        private String physicCategory;//2 药品类别 1 药品 2饮片 3 试剂
        /**
         * physicClass and physicClassName are set by separate setters, so the class code and its
         * display name can disagree if only one is updated.
         */
        private String physicClass;//01 药品分类
        private String physicClassName;//普通西药
        private String physicCode;//目录标准码
        private String physicImage;//飲片圖片URL
        private String physicInstructions;//5ug/ml*5ml*20支/盒 说明书
        private String physicName;//參三七
        private String physicRemark;//湖南
        private String physicSpec;//100g 规格
        /**
         * Unit code paired with physicUnitName. As with the other pairs, the two fields are never
         * reconciled here.
         */
        private String physicUnit;//06 单位
        private String physicUnitName;//盒
        private String producing;//产地
        private String resiReceiptCode;//06 住院收费票据
        /**
         * Price as text, for example "212". Arithmetic needs parsing first, and a null or
         * non-numeric value makes Double.parseDouble throw.
         */
        private String retailPrice;//212
        private String skinTestType;//5 s
        /**
         * Order key kept as text. Comparing the strings puts "10" before "2", so ordering by
         * number requires parsing, which puts 2 before 10.
         */
        private String sortNo;//1
        private String specialFlag;//3 是 0否 特殊标志
        /**
         * String.equals is case-sensitive, so "YBY" and "yby" differ unless the caller normalises
         * case before matching.
         */
        private String spellCode;//YBY 拼音码
        private String standardCode;//药品标准码
        private String stdFlag;//1是 0否 标准目录
        private String supplier;//供应商
        private String tcFlag;//1是 0否 中药标志
        private String toxicProperty;//2 毒性级别
        private String treasurerSubjectCode;//入结算那个栏的科目大类
        private String usageQuantity;//3 使用量

        /**
         * This getter and every later one returns the stored reference unchanged. A field that was
         * never set comes back as null.
         */
        public String getAntibacterialLimit() {
            return antibacterialLimit;
        }

        /**
         * This setter and every later one stores the argument as given, with no trimming, range or
         * format check. Passing null clears the field.
         */
        public void setAntibacterialLimit(String antibacterialLimit) {
            this.antibacterialLimit = antibacterialLimit;
        }

        public String getAntimicrobialGrade() {
            return antimicrobialGrade;
        }

        public void setAntimicrobialGrade(String antimicrobialGrade) {
            this.antimicrobialGrade = antimicrobialGrade;
        }

        public String getApprovalNumber() {
            return approvalNumber;
        }

        public void setApprovalNumber(String approvalNumber) {
            this.approvalNumber = approvalNumber;
        }

        public String getAuditFlag() {
            return auditFlag;
        }

        public void setAuditFlag(String auditFlag) {
            this.auditFlag = auditFlag;
        }

        public String getBasicType() {
            return basicType;
        }

        public void setBasicType(String basicType) {
            this.basicType = basicType;
        }

        public String getCaseSubjectCode() {
            return caseSubjectCode;
        }

        public void setCaseSubjectCode(String caseSubjectCode) {
            this.caseSubjectCode = caseSubjectCode;
        }

        public String getChronicType() {
            return chronicType;
        }

        public void setChronicType(String chronicType) {
            this.chronicType = chronicType;
        }

        public String getClinicReceiptCode() {
            return clinicReceiptCode;
        }

        public void setClinicReceiptCode(String clinicReceiptCode) {
            this.clinicReceiptCode = clinicReceiptCode;
        }

        public String getColdChain() {
            return coldChain;
        }

        public void setColdChain(String coldChain) {
            this.coldChain = coldChain;
        }

        public String getCommonDiseasesType() {
            return commonDiseasesType;
        }

        public void setCommonDiseasesType(String commonDiseasesType) {
            this.commonDiseasesType = commonDiseasesType;
        }

        public String getCompoundPreparation() {
            return compoundPreparation;
        }

        public void setCompoundPreparation(String compoundPreparation) {
            this.compoundPreparation = compoundPreparation;
        }

        public String getDeptSubjectCode() {
            return deptSubjectCode;
        }

        public void setDeptSubjectCode(String deptSubjectCode) {
            this.deptSubjectCode = deptSubjectCode;
        }

        public String getDoseUnit() {
            return doseUnit;
        }

        public void setDoseUnit(String doseUnit) {
            this.doseUnit = doseUnit;
        }

        public String getDoseUnitName() {
            return doseUnitName;
        }

        public void setDoseUnitName(String doseUnitName) {
            this.doseUnitName = doseUnitName;
        }

        public String getEnabledFlag() {
            return enabledFlag;
        }

        public void setEnabledFlag(String enabledFlag) {
            this.enabledFlag = enabledFlag;
        }

        public String getEnglishName() {
            return englishName;
        }

        public void setEnglishName(String englishName) {
            this.englishName = englishName;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public String getForm() {
            return form;
        }

        public void setForm(String form) {
            this.form = form;
        }

        public String getGeneralName() {
            return generalName;
        }

        public void setGeneralName(String generalName) {
            this.generalName = generalName;
        }

        public String getGmpFlag() {
            return gmpFlag;
        }

        public void setGmpFlag(String gmpFlag) {
            this.gmpFlag = gmpFlag;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getInsuranceClass() {
            return insuranceClass;
        }

        public void setInsuranceClass(String insuranceClass) {
            this.insuranceClass = insuranceClass;
        }

        public String getJcFlag() {
            return jcFlag;
        }

        public void setJcFlag(String jcFlag) {
            this.jcFlag = jcFlag;
        }

        public String getJyFlag() {
            return jyFlag;
        }

        public void setJyFlag(String jyFlag) {
            this.jyFlag = jyFlag;
        }

        public String getMedicineName() {
            return medicineName;
        }

        public void setMedicineName(String medicineName) {
            this.medicineName = medicineName;
        }

        public String getMiCode() {
            return miCode;
        }

        public void setMiCode(String miCode) {
            this.miCode = miCode;
        }

        public String getMiType() {
            return miType;
        }

        public void setMiType(String miType) {
            this.miType = miType;
        }

        /**
         * Returns the dose text unparsed. Callers doing arithmetic must handle null and
         * non-numeric text themselves.
         */
        public String getMinDose() {
            return minDose;
        }

        public void setMinDose(String minDose) {
            this.minDose = minDose;
        }

        public String getOtcFlag() {
            return otcFlag;
        }

        public void setOtcFlag(String otcFlag) {
            this.otcFlag = otcFlag;
        }

        public String getOutpatientDefaultDay() {
            return outpatientDefaultDay;
        }

        public void setOutpatientDefaultDay(String outpatientDefaultDay) {
            this.outpatientDefaultDay = outpatientDefaultDay;
        }

        public String getOutpatientDefaultDosage() {
            return outpatientDefaultDosage;
        }

        public void setOutpatientDefaultDosage(String outpatientDefaultDosage) {
            this.outpatientDefaultDosage = outpatientDefaultDosage;
        }

        public String getOutpatientDefaultDosageUnit() {
            return outpatientDefaultDosageUnit;
        }

        public void setOutpatientDefaultDosageUnit(String outpatientDefaultDosageUnit) {
            this.outpatientDefaultDosageUnit = outpatientDefaultDosageUnit;
        }

        public String getOutpatientDefaultDosageUnitName() {
            return outpatientDefaultDosageUnitName;
        }

        public void setOutpatientDefaultDosageUnitName(String outpatientDefaultDosageUnitName) {
            this.outpatientDefaultDosageUnitName = outpatientDefaultDosageUnitName;
        }

        public String getOutpatientDefaultFrequency() {
            return outpatientDefaultFrequency;
        }

        public void setOutpatientDefaultFrequency(String outpatientDefaultFrequency) {
            this.outpatientDefaultFrequency = outpatientDefaultFrequency;
        }

        public String getOutpatientDefaultFrequencyName() {
            return outpatientDefaultFrequencyName;
        }

        public void setOutpatientDefaultFrequencyName(String outpatientDefaultFrequencyName) {
            this.outpatientDefaultFrequencyName = outpatientDefaultFrequencyName;
        }

        public String getOutpatientDefaultUsage() {
            return outpatientDefaultUsage;
        }

        public void setOutpatientDefaultUsage(String outpatientDefaultUsage) {
            this.outpatientDefaultUsage = outpatientDefaultUsage;
        }

        public String getOutpatientDefaultUsageName() {
            return outpatientDefaultUsageName;
        }

        public void setOutpatientDefaultUsageName(String outpatientDefaultUsageName) {
            this.outpatientDefaultUsageName = outpatientDefaultUsageName;
        }

        public String getPackSpec() {
            return packSpec;
        }

        public void setPackSpec(String packSpec) {
            this.packSpec = packSpec;
        }

        public String getPackTuckClinic() {
            return packTuckClinic;
        }

        public void setPackTuckClinic(String packTuckClinic) {
            this.packTuckClinic = packTuckClinic;
        }

        public String getPackTuckResi() {
            return packTuckResi;
        }

        public void setPackTuckResi(String packTuckResi) {
            this.packTuckResi = packTuckResi;
        }

        public String getPackUnit() {
            return packUnit;
        }

        public void setPackUnit(String packUnit) {
            this.packUnit = packUnit;
        }

        public String getPackUnitName() {
            return packUnitName;
        }

        public void setPackUnitName(String packUnitName) {
            this.packUnitName = packUnitName;
        }

        public String getPhysicBarCode() {
            return physicBarCode;
        }

        public void setPhysicBarCode(String physicBarCode) {
            this.physicBarCode = physicBarCode;
        }

        public String getPhysicCategory() {
            return physicCategory;
        }

        public void setPhysicCategory(String physicCategory) {
            this.physicCategory = physicCategory;
        }

        public String getPhysicClass() {
            return physicClass;
        }

        public void setPhysicClass(String physicClass) {
            this.physicClass = physicClass;
        }

        public String getPhysicClassName() {
            return physicClassName;
        }

        public void setPhysicClassName(String physicClassName) {
            this.physicClassName = physicClassName;
        }

        public String getPhysicCode() {
            return physicCode;
        }

        public void setPhysicCode(String physicCode) {
            this.physicCode = physicCode;
        }

        public String getPhysicImage() {
            return physicImage;
        }

        public void setPhysicImage(String physicImage) {
            this.physicImage = physicImage;
        }

        public String getPhysicInstructions() {
            return physicInstructions;
        }

        public void setPhysicInstructions(String physicInstructions) {
            this.physicInstructions = physicInstructions;
        }

        public String getPhysicName() {
            return physicName;
        }

        public void setPhysicName(String physicName) {
            this.physicName = physicName;
        }

        public String getPhysicRemark() {
            return physicRemark;
        }

        public void setPhysicRemark(String physicRemark) {
            this.physicRemark = physicRemark;
        }

        public String getPhysicSpec() {
            return physicSpec;
        }

        public void setPhysicSpec(String physicSpec) {
            this.physicSpec = physicSpec;
        }

        public String getPhysicUnit() {
            return physicUnit;
        }

        public void setPhysicUnit(String physicUnit) {
            this.physicUnit = physicUnit;
        }

        public String getPhysicUnitName() {
            return physicUnitName;
        }

        public void setPhysicUnitName(String physicUnitName) {
            this.physicUnitName = physicUnitName;
        }

        public String getProducing() {
            return producing;
        }

        public void setProducing(String producing) {
            this.producing = producing;
        }

        public String getResiReceiptCode() {
            return resiReceiptCode;
        }

        public void setResiReceiptCode(String resiReceiptCode) {
            this.resiReceiptCode = resiReceiptCode;
        }

        /**
         * Returns the price string exactly as set. Formatting or currency handling is left to the
         * caller.
         */
        public String getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(String retailPrice) {
            this.retailPrice = retailPrice;
        }

        public String getSkinTestType() {
            return skinTestType;
        }

        public void setSkinTestType(String skinTestType) {
            this.skinTestType = skinTestType;
        }

        /**
         * Returns the order key as stored. A null here means no key was set, and string sorting
         * would need a rule for placing it.
         */
        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
        }

        public String getSpecialFlag() {
            return specialFlag;
        }

        public void setSpecialFlag(String specialFlag) {
            this.specialFlag = specialFlag;
        }

        public String getSpellCode() {
            return spellCode;
        }

        public void setSpellCode(String spellCode) {
            this.spellCode = spellCode;
        }

        public String getStandardCode() {
            return standardCode;
        }

        public void setStandardCode(String standardCode) {
            this.standardCode = standardCode;
        }

        public String getStdFlag() {
            return stdFlag;
        }

        public void setStdFlag(String stdFlag) {
            this.stdFlag = stdFlag;
        }

        public String getSupplier() {
            return supplier;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public String getTcFlag() {
            return tcFlag;
        }

        public void setTcFlag(String tcFlag) {
            this.tcFlag = tcFlag;
        }

        public String getToxicProperty() {
            return toxicProperty;
        }

        public void setToxicProperty(String toxicProperty) {
            this.toxicProperty = toxicProperty;
        }

        public String getTreasurerSubjectCode() {
            return treasurerSubjectCode;
        }

        public void setTreasurerSubjectCode(String treasurerSubjectCode) {
            this.treasurerSubjectCode = treasurerSubjectCode;
        }

        /**
         * Returns the quantity as text. Like the other numeric-looking fields, it must be parsed
         * before use in calculations.
         */
        public String getUsageQuantity() {
            return usageQuantity;
        }

        /**
         * Last setter of the entry. Like the others, it overwrites the previous value with no
         * record of the old one.
         */
        public void setUsageQuantity(String usageQuantity) {
            this.usageQuantity = usageQuantity;
        }
    }
}
