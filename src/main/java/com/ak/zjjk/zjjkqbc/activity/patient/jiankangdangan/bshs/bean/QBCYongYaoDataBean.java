/*
 * Carries one medication line on a prescription as plain mutable data. It holds the prescription
 * and sub-numbers, the item's name, code, price and spec, dose and total amount each paired with a
 * unit field, frequency, days, route code and name, and the cost and charge fields declared after
 * the other accessors. Each value is a String kept through a getter/setter pair with no parsing or
 * checks, so absent values stay null.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

public class QBCYongYaoDataBean {

    private String orgCode;
    private String subOrgCode;
    private String prescribeNo;
    private String prescribeSubNo;
    private String itemName;
    private String itemCode;
    /**
     * Price is text like every other field here, so summing or comparing prices needs the caller
     * to parse each value first.
     */
    private String itemPrice;
    private String itemSpec;
    private String bindFlag;//用药标志（绑定关系）
    /**
     * Dose and dose unit are separate Strings with no link enforced, so one can be set while the
     * other is still null.
     */
    private String physicDosage;//单次剂量
    private String physicDosageUnit;//剂量单位

    /**
     * physicAmount is stored on its own; nothing here derives it from physicDosage, physicFreq or
     * physicDays or checks it against them.
     */
    private String physicAmount;//药品总量
    private String physicAmountUnit;//药品总量单位

    private String physicFreq;//给药频次
    private String physicDays;//给药天数

    private String usageCode;//给药途径
    private String usageName;//给药途径

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getSubOrgCode() {
        return subOrgCode;
    }

    public void setSubOrgCode(String subOrgCode) {
        this.subOrgCode = subOrgCode;
    }

    public String getPrescribeNo() {
        return prescribeNo;
    }

    public void setPrescribeNo(String prescribeNo) {
        this.prescribeNo = prescribeNo;
    }

    public String getPrescribeSubNo() {
        return prescribeSubNo;
    }

    public void setPrescribeSubNo(String prescribeSubNo) {
        this.prescribeSubNo = prescribeSubNo;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getItemSpec() {
        return itemSpec;
    }

    public void setItemSpec(String itemSpec) {
        this.itemSpec = itemSpec;
    }

    public String getBindFlag() {
        return bindFlag;
    }

    public void setBindFlag(String bindFlag) {
        this.bindFlag = bindFlag;
    }

    /**
     * Returns the dose text unparsed; null until setPhysicDosage is called.
     */
    public String getPhysicDosage() {
        return physicDosage;
    }

    public void setPhysicDosage(String physicDosage) {
        this.physicDosage = physicDosage;
    }

    public String getPhysicDosageUnit() {
        return physicDosageUnit;
    }

    public void setPhysicDosageUnit(String physicDosageUnit) {
        this.physicDosageUnit = physicDosageUnit;
    }

    public String getPhysicAmount() {
        return physicAmount;
    }

    public void setPhysicAmount(String physicAmount) {
        this.physicAmount = physicAmount;
    }

    public String getPhysicAmountUnit() {
        return physicAmountUnit;
    }

    public void setPhysicAmountUnit(String physicAmountUnit) {
        this.physicAmountUnit = physicAmountUnit;
    }

    public String getPhysicFreq() {
        return physicFreq;
    }

    public void setPhysicFreq(String physicFreq) {
        this.physicFreq = physicFreq;
    }

    public String getPhysicDays() {
        return physicDays;
    }

    public void setPhysicDays(String physicDays) {
        this.physicDays = physicDays;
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

    /**
     * Declared after the accessors above, but these fields behave the same way; where a field sits
     * in the source does not change how its getter and setter work.
     */
    private String cost;//实收金额（元）
    private String charge;//收费标志

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        // Stores any value, null included, without checking it.
        this.charge = charge;
    }
}
