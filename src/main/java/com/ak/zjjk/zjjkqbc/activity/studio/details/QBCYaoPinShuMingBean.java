/*
 * Holds one drug record as a flat set of String fields, with one Gson annotation, so JSON keys map
 * to fields by field name. A JSON object becomes an instance, and callers then read values through
 * the getters or replace them through the setters. No field is derived from another, and no method
 * checks, converts or trims a value. Codes, flags, prices and stock figures therefore stay the raw
 * strings that were delivered. A key missing from the JSON leaves its field null, and no getter
 * substitutes a default.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

import com.google.gson.annotations.SerializedName;

/*
 * 药品实体类
 * */
public class QBCYaoPinShuMingBean {
    /**
     * Every field starts as null and is filled only by JSON mapping or a setter, so a reader must
     * allow null in any of them.
     */
    private String id;//ID
    private String physicCode;//物理编码
    private String physicName;//物理名称
    private String generalName;//通用名
    private String spellCode;//拼音助记码
    private String approvalNumber;//批准文号
    private String goodName;//商品名
    /**
     * Kept as text with no allowed values enforced, so a caller testing it has to compare strings,
     * and a null or unexpected value simply fails the comparison.
     */
    private String otcFlag;////是否OTC
    private String physicSpec;// 规格
    /**
     * Held as a string apart from its unit in doseUnit; nothing ties the two together, so a caller
     * combining them for display supplies the join itself.
     */
    private String minDose;//西药最小包装含量
    private String doseUnit;//含量单位
    private String packSpec;//包装规格
    private String physicUnit;//单位
    private String packUnit;//最小包装单位
    private String factoryName;//生产厂家
    private String insuranceCode;//医保编码
    private String insuranceName;//医保名称/别名
    /**
     * These outpatient default fields are five independent strings, and the class never fills one
     * from another. A caller that builds a default prescription line has to read each one and
     * handle any that are null.
     */
    private String outpatientDefaultDosage;//门诊携带剂量
    private String outpatientDefaultDosageUnit;//门诊携带剂量单位
    private String outpatientDefaultDay;//门诊携带天数
    private String outpatientDefaultFrequency;//门诊携带频次
    private String outpatientDefaultUsage;//门诊携带用法
    private String usageQuantity;//用药次数
    /**
     * Each of these name fields pairs with a code field above, such as doseUnitName with doseUnit.
     * Setting a code does not update its name, so a caller that changes one must set the other to
     * keep them matching.
     */
    private String doseUnitName;//含量单位名称
    private String physicUnitName;//单位名称
    private String packUnitName;//最小包装单位名称
    private String outpatientDefaultUsageName;//门诊携带用法名称
    private String outpatientDefaultDosageUnitName;//门诊携带剂量单位名称
    private String outpatientDefaultFrequencyName;//门诊携带频次名称
    /**
     * orgCode, orgName and orgText are stored separately, and none is built from the others.
     */
    private String orgCode;//药品所属机构
    private String orgName;//药品所属机构名称
    private String orgText;//药品所属机构
    /**
     * A price kept as text; a caller needing arithmetic must parse it and handle null or an empty
     * string, which a number parser rejects.
     */
    private String platRetailPrice;//平台零售价格
    /**
     * Gson reads and writes this field only under the exact key given here, spaces included, and
     * not under the field's own name. A JSON object that carries the value under another key
     * leaves the field null.
     */
    @SerializedName("formatPlatReta 36a ilPrice")
    private String formatPlatRetailPrice;//格式化平台零售价格
    /**
     * The plat fields are held apart from physicCode, physicName, factoryName and physicSpec, and
     * no code copies one set into the other.
     */
    private String platPhysicCode;//平台药物编码
    private String platPhysicName;//平台药品名称
    private String platFactoryName;//平台药品厂家
    private String platPhysicSpec;//平台药品规格
    /**
     * The formatted and raw hospital prices are two independent strings. Changing physicPrice
     * through its setter leaves formatPhysicPrice holding the old text until it is set too.
     */
    private String formatPhysicPrice;//格式化医院药品价格
    private String physicPrice;//医院药品价格
    /**
     * The three stock fields are stored as delivered. The class never computes available stock
     * from total and pre-occupied stock, so any difference between them is whatever the source
     * sent.
     */
    private String physicStock;//药品库存
    private String physicPreeStock;//预占库存
    private String physicUseStock;//可用库存
    /**
     * Like the other flags here, this accepts any string, and no method turns it into a boolean.
     */
    private String saleFlag;//是否可售
    private String contrastFlag;//是否对码
    private String sourceType;//来源
    private String physicClass;//药品分类
    private String physicClassName;//药品分类名称
    private String producing;//是否生产
    /**
     * The code lists in the comments on cybz and cybzm are not enforced; a setter stores any
     * value, including one outside those lists.
     */
    private String cybz;//是否中药饮片（0：否、1：是）
    private String cybzm;//冲药标志码（1：冲服、2：煎药、3：后下、4：另包、5：泡服、6：不设置）
    private String prescriptionPhysicFlag;//是否外购处方药（0：否、1：是）
    /**
     * Only the address text is stored; nothing here loads or checks the image.
     */
    private String physicImage;//药品图片地址
    private String physicBarCode;//药品条码
    private String jyFlag;//是否甲乙类
    private String miType;//医保类型
    private String stdFlag;//是否标准药品
    private String physicRemark;//备注
    /**
     * Neither jcFlag nor tcFlag is checked against its listed values. Callers should compare the
     * stored string directly and treat null as a separate case.
     */
    private String jcFlag;//是否基药（0：非基药 1：基药）
    private String tcFlag;//是否中成药（0 中成药 1 中草药）
    private String physicInstructions;//说明

    /**
     * Each getter returns the stored reference unchanged and adds no default. For example, a
     * record whose JSON had no id returns null here.
     */
    public String getId() {
        return id;
    }

    /**
     * Each setter overwrites the field with no validation, so passing null clears a value, and no
     * other field changes as a result.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getPhysicCode() {
        return physicCode;
    }

    public void setPhysicCode(String physicCode) {
        this.physicCode = physicCode;
    }

    public String getPhysicName() {
        return physicName;
    }

    public void setPhysicName(String physicName) {
        this.physicName = physicName;
    }

    public String getGeneralName() {
        return generalName;
    }

    public void setGeneralName(String generalName) {
        this.generalName = generalName;
    }

    public String getSpellCode() {
        return spellCode;
    }

    public void setSpellCode(String spellCode) {
        this.spellCode = spellCode;
    }

    public String getApprovalNumber() {
        return approvalNumber;
    }

    public void setApprovalNumber(String approvalNumber) {
        this.approvalNumber = approvalNumber;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getOtcFlag() {
        return otcFlag;
    }

    public void setOtcFlag(String otcFlag) {
        this.otcFlag = otcFlag;
    }

    public String getPhysicSpec() {
        return physicSpec;
    }

    public void setPhysicSpec(String physicSpec) {
        this.physicSpec = physicSpec;
    }

    public String getMinDose() {
        return minDose;
    }

    public void setMinDose(String minDose) {
        this.minDose = minDose;
    }

    public String getDoseUnit() {
        return doseUnit;
    }

    public void setDoseUnit(String doseUnit) {
        this.doseUnit = doseUnit;
    }

    public String getPackSpec() {
        return packSpec;
    }

    public void setPackSpec(String packSpec) {
        this.packSpec = packSpec;
    }

    public String getPhysicUnit() {
        return physicUnit;
    }

    public void setPhysicUnit(String physicUnit) {
        this.physicUnit = physicUnit;
    }

    public String getPackUnit() {
        return packUnit;
    }

    public void setPackUnit(String packUnit) {
        this.packUnit = packUnit;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getInsuranceCode() {
        return insuranceCode;
    }

    public void setInsuranceCode(String insuranceCode) {
        this.insuranceCode = insuranceCode;
    }

    public String getInsuranceName() {
        return insuranceName;
    }

    public void setInsuranceName(String insuranceName) {
        this.insuranceName = insuranceName;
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

    public String getOutpatientDefaultDay() {
        return outpatientDefaultDay;
    }

    public void setOutpatientDefaultDay(String outpatientDefaultDay) {
        this.outpatientDefaultDay = outpatientDefaultDay;
    }

    public String getOutpatientDefaultFrequency() {
        return outpatientDefaultFrequency;
    }

    public void setOutpatientDefaultFrequency(String outpatientDefaultFrequency) {
        this.outpatientDefaultFrequency = outpatientDefaultFrequency;
    }

    public String getOutpatientDefaultUsage() {
        return outpatientDefaultUsage;
    }

    public void setOutpatientDefaultUsage(String outpatientDefaultUsage) {
        this.outpatientDefaultUsage = outpatientDefaultUsage;
    }

    public String getUsageQuantity() {
        return usageQuantity;
    }

    public void setUsageQuantity(String usageQuantity) {
        this.usageQuantity = usageQuantity;
    }

    public String getDoseUnitName() {
        return doseUnitName;
    }

    public void setDoseUnitName(String doseUnitName) {
        this.doseUnitName = doseUnitName;
    }

    public String getPhysicUnitName() {
        return physicUnitName;
    }

    public void setPhysicUnitName(String physicUnitName) {
        this.physicUnitName = physicUnitName;
    }

    public String getPackUnitName() {
        return packUnitName;
    }

    public void setPackUnitName(String packUnitName) {
        this.packUnitName = packUnitName;
    }

    public String getOutpatientDefaultUsageName() {
        return outpatientDefaultUsageName;
    }

    public void setOutpatientDefaultUsageName(String outpatientDefaultUsageName) {
        this.outpatientDefaultUsageName = outpatientDefaultUsageName;
    }

    public String getOutpatientDefaultDosageUnitName() {
        return outpatientDefaultDosageUnitName;
    }

    public void setOutpatientDefaultDosageUnitName(String outpatientDefaultDosageUnitName) {
        this.outpatientDefaultDosageUnitName = outpatientDefaultDosageUnitName;
    }

    public String getOutpatientDefaultFrequencyName() {
        return outpatientDefaultFrequencyName;
    }

    public void setOutpatientDefaultFrequencyName(String outpatientDefaultFrequencyName) {
        this.outpatientDefaultFrequencyName = outpatientDefaultFrequencyName;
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

    public String getOrgText() {
        return orgText;
    }

    public void setOrgText(String orgText) {
        this.orgText = orgText;
    }

    public String getPlatRetailPrice() {
        return platRetailPrice;
    }

    public void setPlatRetailPrice(String platRetailPrice) {
        this.platRetailPrice = platRetailPrice;
    }

    /**
     * This accessor name does not follow the field name, so tools or code that expect
     * getFormatPlatRetailPrice will not find it. Callers must use the name as it stands.
     */
    public String get_$FormatPlatReta36aIlPrice133() {
        return formatPlatRetailPrice;
    }

    /**
     * This writes the same field that the annotated JSON key fills, so a value set here replaces
     * one that came from JSON.
     */
    public void set_$FormatPlatReta36aIlPrice133(String formatPlatRetailPrice) {
        this.formatPlatRetailPrice = formatPlatRetailPrice;
    }

    public String getPlatPhysicCode() {
        return platPhysicCode;
    }

    public void setPlatPhysicCode(String platPhysicCode) {
        this.platPhysicCode = platPhysicCode;
    }

    public String getPlatPhysicName() {
        return platPhysicName;
    }

    public void setPlatPhysicName(String platPhysicName) {
        this.platPhysicName = platPhysicName;
    }

    public String getPlatFactoryName() {
        return platFactoryName;
    }

    public void setPlatFactoryName(String platFactoryName) {
        this.platFactoryName = platFactoryName;
    }

    public String getPlatPhysicSpec() {
        return platPhysicSpec;
    }

    public void setPlatPhysicSpec(String platPhysicSpec) {
        this.platPhysicSpec = platPhysicSpec;
    }

    public String getFormatPhysicPrice() {
        return formatPhysicPrice;
    }

    public void setFormatPhysicPrice(String formatPhysicPrice) {
        this.formatPhysicPrice = formatPhysicPrice;
    }

    public String getPhysicPrice() {
        return physicPrice;
    }

    public void setPhysicPrice(String physicPrice) {
        this.physicPrice = physicPrice;
    }

    public String getPhysicStock() {
        return physicStock;
    }

    public void setPhysicStock(String physicStock) {
        this.physicStock = physicStock;
    }

    public String getPhysicPreeStock() {
        return physicPreeStock;
    }

    public void setPhysicPreeStock(String physicPreeStock) {
        this.physicPreeStock = physicPreeStock;
    }

    public String getPhysicUseStock() {
        return physicUseStock;
    }

    public void setPhysicUseStock(String physicUseStock) {
        this.physicUseStock = physicUseStock;
    }

    public String getSaleFlag() {
        return saleFlag;
    }

    public void setSaleFlag(String saleFlag) {
        this.saleFlag = saleFlag;
    }

    public String getContrastFlag() {
        return contrastFlag;
    }

    public void setContrastFlag(String contrastFlag) {
        this.contrastFlag = contrastFlag;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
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

    public String getProducing() {
        return producing;
    }

    public void setProducing(String producing) {
        this.producing = producing;
    }

    public String getCybz() {
        return cybz;
    }

    public void setCybz(String cybz) {
        this.cybz = cybz;
    }

    public String getCybzm() {
        return cybzm;
    }

    public void setCybzm(String cybzm) {
        this.cybzm = cybzm;
    }

    public String getPrescriptionPhysicFlag() {
        return prescriptionPhysicFlag;
    }

    public void setPrescriptionPhysicFlag(String prescriptionPhysicFlag) {
        this.prescriptionPhysicFlag = prescriptionPhysicFlag;
    }

    public String getPhysicImage() {
        return physicImage;
    }

    public void setPhysicImage(String physicImage) {
        this.physicImage = physicImage;
    }

    public String getPhysicBarCode() {
        return physicBarCode;
    }

    public void setPhysicBarCode(String physicBarCode) {
        this.physicBarCode = physicBarCode;
    }

    public String getJyFlag() {
        return jyFlag;
    }

    public void setJyFlag(String jyFlag) {
        this.jyFlag = jyFlag;
    }

    public String getMiType() {
        return miType;
    }

    public void setMiType(String miType) {
        this.miType = miType;
    }

    public String getStdFlag() {
        return stdFlag;
    }

    public void setStdFlag(String stdFlag) {
        this.stdFlag = stdFlag;
    }

    public String getPhysicRemark() {
        return physicRemark;
    }

    public void setPhysicRemark(String physicRemark) {
        this.physicRemark = physicRemark;
    }

    public String getJcFlag() {
        return jcFlag;
    }

    public void setJcFlag(String jcFlag) {
        this.jcFlag = jcFlag;
    }

    public String getTcFlag() {
        return tcFlag;
    }

    public void setTcFlag(String tcFlag) {
        this.tcFlag = tcFlag;
    }

    /**
     * Holds the instructions text as received, with no length or format rule.
     */
    public String getPhysicInstructions() {
        return physicInstructions;
    }

    /**
     * The last setter behaves like the others and stores the reference as given.
     */
    public void setPhysicInstructions(String physicInstructions) {
        this.physicInstructions = physicInstructions;
    }
}
