/*
 * One drug line of a prescription: name, spec, quantity and its unit, per-dose amount and its
 * unit, frequency name and number of days. Every value is held as a string exactly as received.
 */
package com.evlalor.unifiedplatform.model.recipe;

/**
 * 处方明细（药品）
 */
public class PresDetailsBean {
    private String itemName;
    private String itemSpec;
    /**
     * Quantity, dosage and day count are strings, so any arithmetic on them needs parsing first.
     */
    private String itemQuantity;
    private String itemUnitName;
    /**
     * Each amount is stored apart from its unit name, itemQuantity with itemUnitName and dosage
     * with dosageUnitName, and the two are joined only for display.
     */
    private String dosage;
    private String dosageUnitName;
    private String frequencyName;
    private String dayCount;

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

    public String getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(String itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public String getItemUnitName() {
        return itemUnitName;
    }

    public String getDosage() {
        return dosage;
    }

    public String getDosageUnitName() {
        return dosageUnitName;
    }

    public String getFrequencyName() {
        return frequencyName;
    }

    public void setFrequencyName(String frequencyName) {
        this.frequencyName = frequencyName;
    }

    public String getDayCount() {
        return dayCount;
    }

    public void setDayCount(String dayCount) {
        this.dayCount = dayCount;
    }

}
