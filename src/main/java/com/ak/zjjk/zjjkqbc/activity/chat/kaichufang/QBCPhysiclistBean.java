/*
 * Serializable model for a drug list result: a count and a list of ListBean entries. Each entry
 * holds catalogue text, pack and dose units, outpatient defaults and several public fields with
 * preset values. The only logic is getSysStdPhysicDictResp. It turns the untyped
 * sysStdPhysicDictAppResp value into a SysStdPhysicDictRespBean through a Gson round trip, or into
 * an empty bean when there is no value.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;
import com.github.fenlaza.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class QBCPhysiclistBean extends QBCBaseBody implements Serializable{

    /**
     * Stored on its own and never computed from list.size(), so nothing here keeps count and the
     * list in step.
     */
    private int count;
    /**
     * Gson leaves this null when the JSON has no list key, so callers must check for null before
     * iterating.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One drug entry. Java serialization of an entry also serializes zhongyao_yongfa and
     * sysStdPhysicDictAppResp, so the values held there must themselves be serializable.
     */
    public static class ListBean implements Serializable{



        /**
         * These public fields start as "0" or empty strings rather than null when an entry is
         * created through its no-argument constructor. Gson also uses that constructor, so the
         * values remain when the JSON omits these keys.
         */
        public String selfFlag = "0";
        public String packUnitName = "";
        public String packSpec = "";
        public String minDose = "";
        /**
         * 默认天数
         */
        private String outpatientDefaultDay;
        /**
         * 默认频次
         */
        private String outpatientDefaultFrequency;
        /**
         * 默认用法
         */
        private String outpatientDefaultUsage;
        /**
         * 默认用法名称
         */
        private String outpatientDefaultUsageName;
        /**
         * 默认用量
         */
        private String outpatientDefaultDosage;
        /**
         * 默认剂量单位
         */
        private String outpatientDefaultDosageUnitName;


        /**
         * The pack and dose accessors read and write the same public fields that callers can also
         * reach directly.
         */
        public String getPackUnitName() {
            return packUnitName;
        }

        public void setPackUnitName(String packUnitName) {
            this.packUnitName = packUnitName;
        }

        public String getPackSpec() {
            return packSpec;
        }

        public void setPackSpec(String packSpec) {
            this.packSpec = packSpec;
        }

        public String getMinDose() {
            return minDose;
        }

        public void setMinDose(String minDose) {
            this.minDose = minDose;
        }

        /**
         * The outpatientDefault fields have no initial value, so unlike the pack fields they stay
         * null until set or read from JSON.
         */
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

        public String getOutpatientDefaultUsageName() {
            return outpatientDefaultUsageName;
        }

        public void setOutpatientDefaultUsageName(String outpatientDefaultUsageName) {
            this.outpatientDefaultUsageName = outpatientDefaultUsageName;
        }

        public String getOutpatientDefaultDosage() {
            return outpatientDefaultDosage;
        }

        public void setOutpatientDefaultDosage(String outpatientDefaultDosage) {
            this.outpatientDefaultDosage = outpatientDefaultDosage;
        }

        public String getOutpatientDefaultDosageUnitName() {
            return outpatientDefaultDosageUnitName;
        }

        public void setOutpatientDefaultDosageUnitName(String outpatientDefaultDosageUnitName) {
            this.outpatientDefaultDosageUnitName = outpatientDefaultDosageUnitName;
        }



        /**
         * 使用单位名称
         */
        public String getDoseUnitName() {
            return doseUnitName;
        }

        public void setDoseUnitName(String doseUnitName) {
            this.doseUnitName = doseUnitName;
        }

        /**
         * Declared below its accessors; field order has no effect on Java or on Gson's name-based
         * mapping.
         */
        public String getPhysicUnitName() {
            return physicUnitName;
        }

        public void setPhysicUnitName(String physicUnitName) {
            this.physicUnitName = physicUnitName;
        }

        private String  doseUnitName;
        private String  physicUnitName;

        private String id;
        private String physicCode;
        private String physicName;
        private String physicSpec;
        /**
         * Prices and stock are kept as text, so any arithmetic needs parsing that copes with null,
         * blank or non-numeric values.
         */
        private String retailPrice;
        private String goodName;
        private String factoryName;
        private String insuranceClass;
        private String imageUrl;
        private String spellCode;
        private String sortNo;
        private String orgCode;
        private String orgName;
        private String orgText;
        /**
         * The plat-prefixed fields form a separate set beside physicCode, physicName, factoryName
         * and physicSpec; nothing in this class copies values between the two sets.
         */
        private String platPhysicCode;
        private String platPhysicName;
        private String platFactoryName;
        private String platPhysicSpec;
        private String physicPrice;
        private String physicStock;
        private String saleFlag;
        private String contrastFlag;
        private String sourceType;
        private String insuranceCode;
        private String insuranceName;
        /**
         * Typed as Object, so Gson stores a JSON object here as a generic map, not as a
         * SysStdPhysicDictRespBean. Gson maps by field name, so the JSON key is
         * sysStdPhysicDictAppResp even though the accessors say SysStdPhysicDictResp.
         */
        private Object sysStdPhysicDictAppResp;
        public String physicRemark = "";

        /**
         * These public fields are not filled from any accessor. zhongyao_yongfa starts as a new
         * QBCCancel_listBean for each entry, so it is non-null unless it is set to null.
         */
        public boolean needshow = false;
        public String zhongyao_jiliang = "";
        public QBCCancel_listBean zhongyao_yongfa = new QBCCancel_listBean();

        /**
         * Because the getter is named isIsshoucang, bean-style tools see the property as
         * isshoucang, the same as the field name Gson uses.
         */
        private boolean isshoucang = false;

        public boolean isIsshoucang() {
            return isshoucang;
        }

        public void setIsshoucang(boolean isshoucang) {
            this.isshoucang = isshoucang;
        }

        public String getId() {
            return id;
        }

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

        public String getPhysicSpec() {
            return physicSpec;
        }

        public void setPhysicSpec(String physicSpec) {
            this.physicSpec = physicSpec;
        }

        public String getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(String retailPrice) {
            this.retailPrice = retailPrice;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public String getInsuranceClass() {
            return insuranceClass;
        }

        public void setInsuranceClass(String insuranceClass) {
            this.insuranceClass = insuranceClass;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getSpellCode() {
            return spellCode;
        }

        public void setSpellCode(String spellCode) {
            this.spellCode = spellCode;
        }

        public String getSortNo() {
            return sortNo;
        }

        public void setSortNo(String sortNo) {
            this.sortNo = sortNo;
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

        /**
         * Builds a new bean on every call, so changes to the returned object are not stored back
         * into the entry. When the field is null or prints as blank, the method returns an empty
         * bean whose id and physicCode are "".
         */
        public SysStdPhysicDictRespBean getSysStdPhysicDictResp() {

            SysStdPhysicDictRespBean mSysStdPhysicDictRespBean;
            if (sysStdPhysicDictAppResp == null || StringUtils.isBlank(sysStdPhysicDictAppResp.toString())) {
                mSysStdPhysicDictRespBean = new SysStdPhysicDictRespBean();
            } else {
                // The value is written to JSON and read back, which accepts both a Gson map from
                // deserialization and a bean passed to the setter. Example: a map holding id "5"
                // and physicCode "A1" becomes a bean with those values. An empty map prints as
                // "{}", which is not blank, so it takes this path and gives a bean with the ""
                // defaults.
                mSysStdPhysicDictRespBean  = GsonUtils.getGson().fromJson(GsonUtils.getGson().toJson(sysStdPhysicDictAppResp), SysStdPhysicDictRespBean.class);
            }
            return mSysStdPhysicDictRespBean;
        }

        /**
         * Stores the bean itself in the Object field; the getter still returns a fresh copy
         * produced by the round trip.
         */
        public void setSysStdPhysicDictResp(SysStdPhysicDictRespBean sysStdPhysicDictResp) {
            this.sysStdPhysicDictAppResp = sysStdPhysicDictResp;
        }

        /**
         * Both fields start as "", so a bean built by the fallback branch or from JSON that lacks
         * these keys returns empty strings, not null.
         */
        public static class SysStdPhysicDictRespBean implements Serializable{

            private String id = "";
            private String physicCode = "";

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPhysicCode() {
                return physicCode;
            }

            public void setPhysicCode(String physicCode) {
                this.physicCode = physicCode;
            }
        }
    }
}
