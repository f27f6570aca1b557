/*
 * Holds one organisation's sender and stock settings: organisation identity, sender name, phone,
 * address and area, freight price, pickup settings and several stock-management values. Every
 * value is kept as a string behind a plain getter and setter, including prices and the values
 * shown as "0" in the sample. The nested Data type pairs a list of area codes with a list of area
 * names, and no field of the outer class refers to it.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import java.util.List;

public class QBCGetJJRBean {

    /**
     * selfGetOrderType : 3
     * prescriptionCheck : 0
     * setStockThreshold : 0
     * stockManageWgl : 0
     * freightPrice : 4
     * getMedicineZq : 30
     * caCertNum :
     * hospitalTakeInst :
     * id : 32794A3C105045FDBEB2904F18E6F5D9
     * stockManageKfkcpd : 0
     * orgText :
     * senderAreaText :
     * getMedicineWl : 仓库地址1
     * stockManageXdkcpd : 0
     * virtualFlag : 0
     */

    private String selfGetOrderType;
    /**
     * No field here has an initialiser, so every getter returns null until its setter runs or the
     * instance is filled some other way.
     */
    private String orgName;
    private String senderName;
    private String prescriptionCheck;
    private String senderAreaName;
    private String setStockThreshold;
    private String orgCode;
    private String stockManageWgl;
    /**
     * freightPrice is text, "4" in the sample, so arithmetic needs parsing, and parsing fails on
     * empty or non-numeric text.
     */
    private String freightPrice;
    /**
     * getMedicineZq is also text, "30" in the sample, and needs the same parsing care.
     */
    private String getMedicineZq;
    private String senderPhone;
    private String caCertNum;
    private String hospitalTakeInst;
    private String senderAddress;
    private String senderAreaCode;
    private String id;
    /**
     * The stockManage values and setStockThreshold hold "0" as text in the sample, so tests on
     * them must compare strings, as in "0".equals(value), not numbers.
     */
    private String stockManageKfkcpd;
    private String orgText;
    private String senderAreaText;
    private String getMedicineWl;
    private String stockManageXdkcpd;
    private String virtualFlag;


    /**
     * The accessors below follow alphabetical order rather than field order, and each one only
     * reads or assigns its own field.
     */
    public String getCaCertNum() {
        return caCertNum;
    }

    public void setCaCertNum(String caCertNum) {
        this.caCertNum = caCertNum;
    }

    public String getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
    }

    public String getGetMedicineWl() {
        return getMedicineWl;
    }

    public void setGetMedicineWl(String getMedicineWl) {
        this.getMedicineWl = getMedicineWl;
    }

    public String getGetMedicineZq() {
        return getMedicineZq;
    }

    public void setGetMedicineZq(String getMedicineZq) {
        this.getMedicineZq = getMedicineZq;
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

    public String getPrescriptionCheck() {
        return prescriptionCheck;
    }

    public void setPrescriptionCheck(String prescriptionCheck) {
        this.prescriptionCheck = prescriptionCheck;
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
     * The doubled prefix comes from the field being named setStockThreshold; its getter is
     * likewise getSetStockThreshold.
     */
    public void setSetStockThreshold(String setStockThreshold) {
        this.setStockThreshold = setStockThreshold;
    }

    public String getStockManageKfkcpd() {
        return stockManageKfkcpd;
    }

    public void setStockManageKfkcpd(String stockManageKfkcpd) {
        this.stockManageKfkcpd = stockManageKfkcpd;
    }

    public String getStockManageWgl() {
        return stockManageWgl;
    }

    public void setStockManageWgl(String stockManageWgl) {
        this.stockManageWgl = stockManageWgl;
    }

    public String getStockManageXdkcpd() {
        return stockManageXdkcpd;
    }

    public void setStockManageXdkcpd(String stockManageXdkcpd) {
        this.stockManageXdkcpd = stockManageXdkcpd;
    }

    public String getVirtualFlag() {
        return virtualFlag;
    }

    public void setVirtualFlag(String virtualFlag) {
        this.virtualFlag = virtualFlag;
    }



    /**
     * These are parallel lists. A caller pairing areaCode with areaName by index must check that
     * both are non-null and the same size, because nothing here enforces it.
     */
    public static class Data {
        private List<String> areaCode;
        private List<String> areaName;

        public List<String> getAreaCode() {
            return areaCode;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show through
         * getAreaCode.
         */
        public void setAreaCode(List<String> areaCode) {
            this.areaCode = areaCode;
        }

        public List<String> getAreaName() {
            return areaName;
        }

        /**
         * Shares the list reference in the same way as setAreaCode.
         */
        public void setAreaName(List<String> areaName) {
            this.areaName = areaName;
        }
    }
}
