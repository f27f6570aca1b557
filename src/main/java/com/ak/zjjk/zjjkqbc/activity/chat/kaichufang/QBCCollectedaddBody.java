/*
 * Holds one saved (collected) prescription template as plain fields. The header covers doctor,
 * organization, recipe class, template name and pharmacy. For herbal recipes there are also
 * dosage, decoction, usage and frequency codes, each paired with a display name. Per-item rows
 * live in a list of the nested PrescriptionRecipeDetailReqsBean. Nothing here computes or
 * validates a value: callers fill fields directly or through the getter/setter pairs and read them
 * back the same way. Several fields start with defaults, so a fresh instance is not all null.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCZhongyao_ALLBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import java.util.List;

/**
 * Every outer field except the detail list is public, so the accessors are a convenience, not a
 * gate: writing a field and calling its setter have the same effect. Some public fields have no
 * accessor at all and must be written directly: orgName, pharmacyCode, pharmacyName, id,
 * recipeType, tcmDosageWeight, tcmDrugAmountWeight, mQBCZhongyao_ALLBean, drugType and
 * miChannelFlag.
 */
public class QBCCollectedaddBody {
   public String remark;//备注
   public String doctorName;//收藏人
   public String doctorUid;//收藏人id
   public String orgCode;
   /**
    * Unlike orgCode above, orgName has no getter or setter, so code that fills this object only
    * through setters leaves it null.
    */
   public String orgName;
   /**
    * Plain string with no check against the Z/X values in the note; the setter stores whatever it
    * is given, including null.
    */
   public String recipeClass;//处方类型;中药：Z,西药：X
   public String recipeMasterTemplateName;//处方总模板名称
   /**
    * This is the only private field of the outer class, so code reaches it only through its getter
    * and setter, and it stays null until the setter runs.
    */
   private List<PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs;//常用处方的详情数组
   /**
    * Starts as an empty string rather than null, as does pharmacyName, so a pharmacy that was
    * never chosen reads as "".
    */
   public String pharmacyCode = "";//	药房代码
   public String pharmacyName = "";//	药房名称
   public String id;//处方id
   /**
    * Separate from recipeClass, and nothing here keeps the two consistent; a caller switching
    * recipe kind has to set both itself.
    */
   public String recipeType;//中药处方共用的部分，3 中药
   public String tcmDosageCode;//	剂型代码
   public String tcmDosageFormCode;//用药途径代码
   public String tcmDosageFormName;//用药途径名称
   public String tcmDosageName;//剂型名称
   /**
    * Has no accessor, unlike the dosage code and name fields above it; the same holds for
    * tcmDrugAmountWeight.
    */
   public String tcmDosageWeight;//剂量单位
   public String tcmDrugAmountWeight;//总数量单位
   /**
    * Created for each new instance, so this field is non-null from construction; assigning a new
    * bean replaces it whole rather than merging values into it.
    */
   public QBCZhongyao_ALLBean mQBCZhongyao_ALLBean = new QBCZhongyao_ALLBean();
   //代表中药
   public String tcmFrequencyCode;//中药频次代码
   public String tcmFrequencyName;//中药频次名称
   public String tcmMakingDurationCode;//煎法 代号
   public String tcmMakingDurationName;//煎法名称
   /**
    * Stored as given; the code does not check it against the fire levels listed in the note.
    */
   public String tcmMakingFireCode;//传入FG 代号 火候代号;  文。猛。急
   public String tcmMakingFireName;//名称
   /**
    * Held as text like every quantity in this class; no parsing or range check happens here.
    */
   public String tcmMakingQuantity;//煎煮数量
   public String tcmMakingSoakCode;//浸法 代号
   public String tcmMakingSoakName;//浸法名称
   public String tcmMakingWayCode;//煎煮代号
   public String tcmMakingWayName;//煎煮
   public String tcmMedicineUsage;//中药医嘱
   public String tcmPresTypeCode;//中药处方分类的代号
   public String tcmPresTypeName;//中药处方分类
   public String tcmUsageQuantity;//单次数量
   public String tcmUsageQuantityName;//单次数量单位
   public String tcmUsageTimesCode;//单次用量次数
   public String tcmUsageTimesName;//单次用量次数单位
   public String tcmUsageWayCode;//单次用量方法代号
   public String tcmUsageWayName;//单次用量方法名称
   /**
    * Copied from QBCAppConfig when the instance is constructed, so a later change to that config
    * value does not reach objects already built.
    */
   public String drugType = QBCAppConfig.QBC_Yaopin_Xianghe_Type;//药品类型

   /**
    * Same construction-time default from QBCAppConfig; nothing here restricts the value to the 0
    * and 1 listed in the note.
    */
   public String miChannelFlag = QBCAppConfig.QBC_Shuangtongdao_Type;//医保渠道 0-市医保双通道,1-市医保单通道
   

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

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

    /**
     * Returns the stored list reference itself, or null if the setter was never called, so callers
     * iterating it need a null check.
     */
    public List<PrescriptionRecipeDetailReqsBean> getPrescriptionRecipeDetailReqs() {
        return prescriptionRecipeDetailReqs;
    }

    /**
     * Stores the reference as passed, without copying, so later changes to the caller's list show
     * up here; passing null clears the details.
     */
    public void setPrescriptionRecipeDetailReqs(List<PrescriptionRecipeDetailReqsBean> prescriptionRecipeDetailReqs) {
        this.prescriptionRecipeDetailReqs = prescriptionRecipeDetailReqs;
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


    /**
     * Lower-case-t variant of getTcmMakingWayCode below; both read the same single field, so they
     * always agree.
     */
    public String gettcmMakingWayCode() {
        return tcmMakingWayCode;
    }

    /**
     * Writes the same field as setTcmMakingWayCode; whichever of the two setters runs last decides
     * the value.
     */
    public void settcmMakingWayCode(String tcmMakingWayCode) {
        this.tcmMakingWayCode = tcmMakingWayCode;
    }

    /**
     * Like the code pair above, this and gettcmMakingWayName share one field with the capitalised
     * accessors further down.
     */
    public String gettcmMakingWayName() {
        return tcmMakingWayName;
    }

    public void settcmMakingWayName(String tcmMakingWayName) {
        this.tcmMakingWayName = tcmMakingWayName;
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

    /**
     * One row of the detail list. It holds the item's identity and its dosing values (dosage,
     * frequency, usage, day count, amount and their units). It also carries optional department,
     * branch, lab-test, shelf-life note and billing fields. Being static, rows can be built
     * without an outer instance. Private fields are reached through accessors, while every public
     * field from execDeptCode down has no accessor.
     */
    public static class PrescriptionRecipeDetailReqsBean {
        private String frequencyName;//频次描述
        private String factoryName;//  生产厂家
        /**
         * Public yet also wrapped by getItemPrice and setItemPrice; it is text, so any price
         * arithmetic needs the caller to parse it first.
         */
        public String itemPrice;//单价
        private String dosageUnit;//每次用量单位
        private String drugAmountUnit;//药品总量单位
        /**
         * The only numeric field in the row; as a primitive int it reads 0 when never set, so an
         * unset count cannot be told apart from 0.
         */
        private int itemQuantity;//次数
        public String itemUnit;
        private String dayCount;//医嘱----药物天数
        /**
         * Text, like dayCount and drugDosage; nothing here checks that it parses as a number or is
         * positive.
         */
        private String drugAmount;// 数 量
        private String drugDosage;//  每次用量
        private String drugDosageUnit;//每次用量为单位
        private String frequency;//频次名称
        private String frequencyCode;//频次代码
        public String itemCode;//物项编码
        public String itemName;// 品
        private String itemSpec;// 格
        private String platDrugCode;//平台药品编码
        private String usageCode;// 用法代码
        private String usageName;// 用法名称
        public String execDeptCode;//执行科室代码
        public String execDeptName;//执行科室名称
        public String hisSubOrgCode;//医院分院编码 ;此字段为编码 .不是名称
        public String hisSubOrgName;//医院分院名称
        /**
         * Defaults to "0", the first value in the note; nothing in this class limits it to "0" or
         * "1".
         */
        public String selfFlag = "0";//用于处理入院开医嘱_判断是西中医的字段;0:待处理西药 || 1:中药
        public String itemSubjectClass;//检验用的_检验类型代码
        public String sampleCode;//标本类型
        public String sampleName;//标本名称
        public String checkMethodCode;//检验观察方法代码 _外部传入
        public String checkMethodName;//检验观察方法名称 _外部传入
        public String checkPartCode;//检验部位代码 _可以选择
        public String checkPartName;//检验部位名称 _可以选择
        /**
         * Starts as "", the value the note gives for drugs whose shelf life is not supervised, so
         * a row that never sets it carries that meaning.
         */
        public String physicRemark="";//效期备注;不依赖自定义医嘱:自定义用法 ，效期不监管的药品“”
        /**
         * Stored as text with no format or range check in this class.
         */
        public String cost;//本地固定金额
        /**
         * Null until set; nothing here checks it against A, B or C.
         */
        public String miCode;//医保目录、非目录、自费。分别对应miCode为A、B、C
        public String getFrequencyName() {
            return frequencyName;
        }

        public void setFrequencyName(String frequencyName) {
            this.frequencyName = frequencyName;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public void setItemPrice(String itemPrice) {
            this.itemPrice = itemPrice;
        }

        public String getDosageUnit() {
            return dosageUnit;
        }

        public void setDosageUnit(String dosageUnit) {
            this.dosageUnit = dosageUnit;
        }

        public String getDrugAmountUnit() {
            return drugAmountUnit;
        }

        public void setDrugAmountUnit(String drugAmountUnit) {
            this.drugAmountUnit = drugAmountUnit;
        }

        public int getItemQuantity() {
            return itemQuantity;
        }

        public void setItemQuantity(int itemQuantity) {
            this.itemQuantity = itemQuantity;
        }

        public String getItemUnit() {
            return itemUnit;
        }

        public void setItemUnit(String itemUnit) {
            this.itemUnit = itemUnit;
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

        public String getItemSpec() {
            return itemSpec;
        }

        public void setItemSpec(String itemSpec) {
            this.itemSpec = itemSpec;
        }

        public String getPlatDrugCode() {
            return platDrugCode;
        }

        public void setPlatDrugCode(String platDrugCode) {
            this.platDrugCode = platDrugCode;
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
}
