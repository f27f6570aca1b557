/*
 * Describes one drug line of a past prescription: shown fields such as name, spec, quantity,
 * usage, frequency and day count, plus a further set of codes and prices with no accessors. All
 * values are strings, so quantities and counts need parsing before any arithmetic.
 */
package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

/**
 * 历史用药中的一条药品
 */
public class QBCLsyyBean {
    /**
     * drugName has a getter only; the fields after it up to drugAmount have both a getter and a
     * setter.
     */
    private String drugName;
    private String itemSpec;
    private String itemQuantity;
    private String itemUnit;
    private String drugAmountUnit;
    private String usageName;
    /**
     * Independent of frequencyCode and frequencyName below; setFrequency changes only this field.
     */
    private String frequency;
    private String dayCount;
    private String drugAmount;
    // Not shown in the list: carried by 复用 (as JSON) into the new prescription's drugs, which read them.
    private String itemName;
    /**
     * Neither this nor any field after it has a getter or setter in this class, so they are
     * reachable only through field-level mapping.
     */
    private String itemCode;
    private String itemPrice;
    private String drugDosage;
    private String drugDosageUnit;
    private String usageCode;
    private String frequencyCode;
    private String frequencyName;
    private String platDrugCode;
    private String factoryName;

    public String getDrugName() {
        return drugName;
    }

    public String getItemSpec() {
        return itemSpec;
    }

    public void setItemSpec(String itemSpec) {
        this.itemSpec = itemSpec;
    }

    public String getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(String itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public void setItemUnit(String itemUnit) {
        this.itemUnit = itemUnit;
    }

    public String getDrugAmountUnit() {
        return drugAmountUnit;
    }

    public void setDrugAmountUnit(String drugAmountUnit) {
        this.drugAmountUnit = drugAmountUnit;
    }

    public String getUsageName() {
        return usageName;
    }

    public void setUsageName(String usageName) {
        this.usageName = usageName;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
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
}
