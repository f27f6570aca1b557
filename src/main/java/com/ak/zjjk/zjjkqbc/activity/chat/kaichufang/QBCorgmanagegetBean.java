/*
 * Holds an organisation lookup result: two references to the extension record type, one reached
 * through a getter and setter and one through a public field, plus two nested record types.
 * SysStdOrgExtendDictRespBean carries the organisation's sender, area, CA, stock and other
 * settings as strings, some preset to empty strings and others left null. DrugOrgManageRespBean
 * groups an organisation's codes and flags with a list of SysStdOrgDrugRlatRespsBean entries, each
 * linking one drug to one organisation. No member holds logic; values go in through setters or
 * direct field writes and come out through getters.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import java.util.List;

public class QBCorgmanagegetBean {

    /**
     * Private field behind getSysStdOrgExtendDictResp and setSysStdOrgExtendDictResp; its own name
     * differs from those accessors, so a mapper that binds fields and one that binds accessors
     * look for different keys.
     */
    private SysStdOrgExtendDictRespBean sysOrgExtendDictResp;

    /**
     * Separate public field of the same type; the accessors above never touch it, so a value
     * written here is not what getSysStdOrgExtendDictResp returns.
     */
    public SysStdOrgExtendDictRespBean sysStdOrgDictResp;

    /**
     * Returns the private sysOrgExtendDictResp, null if neither the setter nor a mapper has filled
     * it.
     */
    public SysStdOrgExtendDictRespBean getSysStdOrgExtendDictResp() {
        return sysOrgExtendDictResp;
    }

    public void setSysStdOrgExtendDictResp(SysStdOrgExtendDictRespBean sysStdOrgExtendDictResp) {
        this.sysOrgExtendDictResp = sysStdOrgExtendDictResp;
    }

    /**
     * Record for one organisation's drug settings; every field starts null, including the list of
     * drug links.
     */
    public static class DrugOrgManageRespBean {

        private String orgCode;
        private String orgName;
        private String prescriptionCheck;
        private String virtualFlag;
        private List<SysStdOrgDrugRlatRespsBean> sysStdOrgDrugRlatResps;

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

        public String getPrescriptionCheck() {
            return prescriptionCheck;
        }

        public void setPrescriptionCheck(String prescriptionCheck) {
            this.prescriptionCheck = prescriptionCheck;
        }

        public String getVirtualFlag() {
            return virtualFlag;
        }

        public void setVirtualFlag(String virtualFlag) {
            this.virtualFlag = virtualFlag;
        }

        public List<SysStdOrgDrugRlatRespsBean> getSysStdOrgDrugRlatResps() {
            return sysStdOrgDrugRlatResps;
        }

        /**
         * Keeps the list reference given, so later edits to that list are visible through
         * getSysStdOrgDrugRlatResps.
         */
        public void setSysStdOrgDrugRlatResps(List<SysStdOrgDrugRlatRespsBean> sysStdOrgDrugRlatResps) {
            this.sysStdOrgDrugRlatResps = sysStdOrgDrugRlatResps;
        }

        /**
         * One drug-to-organisation link with a code, name and text for each side plus its own id,
         * all strings with no defaults.
         */
        public static class SysStdOrgDrugRlatRespsBean {

            private String drugCode;
            private String drugName;
            private String drugText;
            private String id;
            private String orgCode;
            private String orgName;
            private String orgText;

            public String getDrugCode() {
                return drugCode;
            }

            public void setDrugCode(String drugCode) {
                this.drugCode = drugCode;
            }

            public String getDrugName() {
                return drugName;
            }

            public void setDrugName(String drugName) {
                this.drugName = drugName;
            }

            public String getDrugText() {
                return drugText;
            }

            public void setDrugText(String drugText) {
                this.drugText = drugText;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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
        }
    }

    /**
     * Most fields start null, while areaCode, areaName, areaText, caType, hospitalIn and
     * hospitalOut start as empty strings, so checks on those six must test for emptiness as well
     * as null.
     */
    public static class SysStdOrgExtendDictRespBean {

        private String appConfig;
        /**
         * Kept as a string, so any arithmetic on the price needs the caller to parse it first.
         */
        private String freightPrice;
        private String getMedicineType;
        private String hospitalTakeInst;
        private String id;
        private String orgCode;
        private String orgName;
        private String orgText;
        private String selfGetOrderType;
        private String senderAddress;
        private String senderAreaCode;
        private String senderAreaName;
        private String senderAreaText;
        private String senderName;
        private String senderPhone;
        private String setStockThreshold;
        private String stockManageType;
        private String virtualFlag;
        //当前租户id
        private String preTenantId;


        /**
         * Returns null until set; no other field is derived from it.
         */
        public String getPreTenantId() {
            return preTenantId;
        }

        public void setPreTenantId(String preTenantId) {
            this.preTenantId = preTenantId;
        }

        public String getAppConfig() {
            return appConfig;
        }

        public void setAppConfig(String appConfig) {
            this.appConfig = appConfig;
        }

        public String getFreightPrice() {
            return freightPrice;
        }

        public void setFreightPrice(String freightPrice) {
            this.freightPrice = freightPrice;
        }

        /**
         * The doubled get prefix comes from the field being named getMedicineType; under bean
         * naming the property is getMedicineType.
         */
        public String getGetMedicineType() {
            return getMedicineType;
        }

        public void setGetMedicineType(String getMedicineType) {
            this.getMedicineType = getMedicineType;
        }

        public String getHospitalTakeInst() {
            return hospitalTakeInst;
        }

        public void setHospitalTakeInst(String hospitalTakeInst) {
            this.hospitalTakeInst = hospitalTakeInst;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getSelfGetOrderType() {
            return selfGetOrderType;
        }

        public void setSelfGetOrderType(String selfGetOrderType) {
            this.selfGetOrderType = selfGetOrderType;
        }

        public String getSenderAddress() {
            return senderAddress;
        }

        public void setSenderAddress(String senderAddress) {
            this.senderAddress = senderAddress;
        }

        public String getSenderAreaCode() {
            return senderAreaCode;
        }

        public void setSenderAreaCode(String senderAreaCode) {
            this.senderAreaCode = senderAreaCode;
        }

        public String getSenderAreaName() {
            return senderAreaName;
        }

        public void setSenderAreaName(String senderAreaName) {
            this.senderAreaName = senderAreaName;
        }

        public String getSenderAreaText() {
            return senderAreaText;
        }

        public void setSenderAreaText(String senderAreaText) {
            this.senderAreaText = senderAreaText;
        }

        public String getSenderName() {
            return senderName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public String getSenderPhone() {
            return senderPhone;
        }

        public void setSenderPhone(String senderPhone) {
            this.senderPhone = senderPhone;
        }

        public String getSetStockThreshold() {
            return setStockThreshold;
        }

        /**
         * The doubled set prefix comes from the field name setStockThreshold, which is also the
         * bean property name.
         */
        public void setSetStockThreshold(String setStockThreshold) {
            this.setStockThreshold = setStockThreshold;
        }

        public String getStockManageType() {
            return stockManageType;
        }

        public void setStockManageType(String stockManageType) {
            this.stockManageType = stockManageType;
        }

        public String getVirtualFlag() {
            return virtualFlag;
        }

        public void setVirtualFlag(String virtualFlag) {
            this.virtualFlag = virtualFlag;
        }


        /**
         * Public area fields set to empty strings at construction; they are separate from
         * senderAreaCode, senderAreaName and senderAreaText and have no accessors.
         */
        public String areaCode = "";
        public String areaName = "";
        public String areaText = "";


        /**
         * Private with an empty-string default, read and written only through getCaType and
         * setCaType.
         */
        private String caType = "";


        /**
         * 接口新增字段  住院商品库查询时使用
         */
        // 医院库存管理参数配置(0,不按管理类;1,按药品管理类型管理;2,按药品管理类别管理)
        private String hospitalIn="";
        // 住院商品库存管理供应库存判断(0,否;1,是)
        private String hospitalOut="";
        //门诊商品库存管理供应库存判断(0,否;1,是)
        private String stockManageKfkcpd;
        //接口新增字段
        //住院商品库存管理供应库存判断(0,否;1,是)
        private String zyStockManageKfkcpd;

        public String getCaType() {
            return caType;
        }

        public void setCaType(String caType) {
            this.caType = caType;
        }

        /**
         * Returns "" on a new object, unlike getStockManageKfkcpd and getZyStockManageKfkcpd,
         * which return null until set; "1".equals(getHospitalIn()) works for the empty default and
         * for a null set later.
         */
        public String getHospitalIn() {
            return hospitalIn;
        }

        public void setHospitalIn(String hospitalIn) {
            this.hospitalIn = hospitalIn;
        }

        public String getHospitalOut() {
            return hospitalOut;
        }

        public void setHospitalOut(String hospitalOut) {
            this.hospitalOut = hospitalOut;
        }

        /**
         * Returns null until set, because zyStockManageKfkcpd has no initializer.
         */
        public String getZyStockManageKfkcpd() {
            return zyStockManageKfkcpd;
        }

        public void setZyStockManageKfkcpd(String zyStockManageKfkcpd) {
            this.zyStockManageKfkcpd = zyStockManageKfkcpd;
        }

        /**
         * Like getZyStockManageKfkcpd, returns null until set; the two are separate fields and
         * never mirror each other.
         */
        public String getStockManageKfkcpd() {
            return stockManageKfkcpd;
        }

        public void setStockManageKfkcpd(String stockManageKfkcpd) {
            this.stockManageKfkcpd = stockManageKfkcpd;
        }
    }
}
