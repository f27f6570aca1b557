/*
 * Plain holder of three id lists and four public strings. getRecipeMasterId and getRecipeMasterIds
 * both return the same recipeMasterIds list.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import java.util.List;

public class QBCPrescriptionaddBean {


    /**
     * 处方Id集合
     */
    private List<String> recipeMasterIds;

    /**
     * 处方id唯一标识集合
     */
    private List<String> uniqueIds;

    /**
     * 检方Id集合
     */
    private List<String> prescriptionMasterIds;

    /**
     * Unlike the private lists, these four strings are public, have no accessors and are null
     * until assigned.
     */
    public String uniqueId;

    public String diagnosisId;

    /**
     * 1 是否重开
     */
    public String newFlag;

    public String compareT;

    public List<String> getRecipeMasterIds() {
        return recipeMasterIds;
    }

    /**
     * Returns the same list as getRecipeMasterIds, so it reads the same data under a second name;
     * it has no matching setter.
     */
    public List<String> getRecipeMasterId() {
        return recipeMasterIds;
    }



    public void setRecipeMasterIds(List<String> recipeMasterIds) {
        this.recipeMasterIds = recipeMasterIds;
    }

    public List<String> getUniqueIds() {
        return uniqueIds;
    }

    public void setUniqueIds(List<String> uniqueIds) {
        this.uniqueIds = uniqueIds;
    }

    public List<String> getPrescriptionMasterIds() {
        return prescriptionMasterIds;
    }

    public void setPrescriptionMasterIds(List<String> prescriptionMasterIds) {
        this.prescriptionMasterIds = prescriptionMasterIds;
    }
}
