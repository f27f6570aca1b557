/*
 * Serializable page of collected drugs: a count plus a list of ListBean rows. Each row carries
 * drug fields and item fields, together with the dose, frequency, usage and day count recorded
 * with it. Every value is stored as a String, numbers included, so callers parse and null-check
 * amounts, prices and counts themselves. Both levels implement Serializable, so a whole page or a
 * single row can be put in an Intent or Bundle.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the doctor's collected drugs, with the usage each was collected with.
 */
public class QBCgetcyypBean implements Serializable {
    /**
     * Set separately from list; nothing here keeps it equal to list.size().
     */
    private int count;
    /**
     * Stays null when absent from the source data; no empty default list is created.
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
     * One collected drug row. Quantities such as dayCount, drugAmount, drugDosage, itemQuantity
     * and itemPrice are text, so an empty or non-numeric value reaches callers unchanged and must
     * be handled wherever it is parsed.
     */
    public static class ListBean implements Serializable {
        private String dayCount;
        /**
         * dosageUnit is a separate field from drugDosageUnit, and the two are read and written
         * independently.
         */
        private String dosageUnit;
        private String drugAmount;
        private String drugAmountUnit;
        /**
         * drugCode and drugName have getters but no setters, so they keep whatever value the row
         * was built with.
         */
        private String drugCode;
        private String drugDosage;
        private String drugDosageUnit;
        private String drugName;
        private String factoryName;
        /**
         * frequency and frequencyCode are set independently, so nothing keeps the text and the
         * code in step. The same holds for usageName and usageCode.
         */
        private String frequency;
        private String frequencyCode;
        /**
         * The item* fields and the physic* fields are parallel sets of descriptive values. Each
         * has its own getters and setters, and none is derived from another.
         */
        private String itemCode;
        private String itemName;
        private String itemPrice;
        private String itemQuantity;
        private String itemSpec;
        private String itemUnit;
        private String physicCode;
        private String physicName;
        private String physicSpec;
        private String platDrugCode;
        private String usageCode;
        private String usageName;
        /**
         * Public with no accessors, unlike every other field, so it is read and written directly.
         * A null here is not replaced by any default.
         */
        public String selfFlag;

        public String getDayCount() {
            return dayCount;
        }

        public void setDayCount(String dayCount) {
            this.dayCount = dayCount;
        }

        public String getDosageUnit() {
            return dosageUnit;
        }

        public void setDosageUnit(String dosageUnit) {
            this.dosageUnit = dosageUnit;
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

        public String getDrugCode() {
            return drugCode;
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

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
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

        public String getItemUnit() {
            return itemUnit;
        }

        public void setItemUnit(String itemUnit) {
            this.itemUnit = itemUnit;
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
