/*
 * Holds one drug line as plain text: pack specification, drug code, name, unit, quantity and
 * storage code. Each value is reached through a matching getter and setter with no checks or
 * conversion.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

public class QBCprescribepilistBean {
    private String packSpec;
    private String physicCode;
    private String physicName;
    private String physicUnit;
    private String quantity;
    private String storageCode;

    public String getPackSpec() {
        return packSpec;
    }

    public void setPackSpec(String packSpec) {
        this.packSpec = packSpec;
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

    public String getPhysicUnit() {
        return physicUnit;
    }

    public void setPhysicUnit(String physicUnit) {
        this.physicUnit = physicUnit;
    }

    /**
     * Quantity is kept as a String like every other field, so any arithmetic on it needs the
     * caller to parse it first, and a null or non-numeric value passes through unchanged.
     */
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getStorageCode() {
        return storageCode;
    }

    public void setStorageCode(String storageCode) {
        this.storageCode = storageCode;
    }
}
