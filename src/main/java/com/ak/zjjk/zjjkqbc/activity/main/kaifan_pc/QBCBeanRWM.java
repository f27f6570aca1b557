/*
 * Mutable data holder with a plain getter and setter for each field: one response string, two id
 * lists and a single recipe master id. The setters store the given list reference as is, so a
 * caller that changes its list afterwards also changes what the getters return.
 */
package com.ak.zjjk.zjjkqbc.activity.main.kaifan_pc;

import java.util.List;

public class QBCBeanRWM {

    private String pharmaryResp;

    private List<String> prescriptionMasterIds;

    private String recipeMasterId;

    private List<String> uniqueIds;

    public String getRecipeMasterId() {
        return recipeMasterId;
    }

    public void setRecipeMasterId(String recipeMasterId) {
        this.recipeMasterId = recipeMasterId;
    }

    public String getPharmaryResp() {
        return pharmaryResp;
    }

    public void setPharmaryResp(String pharmaryResp) {
        this.pharmaryResp = pharmaryResp;
    }

    public List<String> getPrescriptionMasterIds() {
        return prescriptionMasterIds;
    }

    public void setPrescriptionMasterIds(List<String> prescriptionMasterIds) {
        this.prescriptionMasterIds = prescriptionMasterIds;
    }

    public List<String> getUniqueIds() {
        return uniqueIds;
    }

    public void setUniqueIds(List<String> uniqueIds) {
        this.uniqueIds = uniqueIds;
    }
}
