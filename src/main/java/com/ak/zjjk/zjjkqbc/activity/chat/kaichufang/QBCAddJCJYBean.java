/*
 * A mutable holder for six request fields: two flag strings, a diagnosis id and three lists of
 * ids. Access is only through plain getters and setters, with no checks or defaults, so each field
 * stays null until its setter is called.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import java.util.List;

public class QBCAddJCJYBean {
    private String  compareT;//检查检验0 开处方1
    private String  newFlag;//续方0 续方 1
    private String diagnosisId;//chiDiagnoseCode 问诊初步诊断ch_master_id
    /**
     * The setter stores the caller's list reference rather than a copy, so later changes to that
     * list show through the getter; the same holds for the other two list fields.
     */
    private List<String> prescriptionMasterIds;// 历史检验检查
    private List<String> recipeMasterIds;//历史处方id
    private List<String> uniqueIds;//uniqueId在检查检验接口中返回

    public List<String> getPrescriptionMasterIds() {
        return prescriptionMasterIds;
    }

    public void setPrescriptionMasterIds(List<String> prescriptionMasterIds) {
        this.prescriptionMasterIds = prescriptionMasterIds;
    }

    public String  getCompareT() {
        return compareT;
    }

    public void setCompareT(String  compareT) {
        this.compareT = compareT;
    }

    public String  getNewFlag() {
        return newFlag;
    }

    public void setNewFlag(String  newFlag) {
        this.newFlag = newFlag;
    }

    public String  getDiagnosisId() {
        return diagnosisId;
    }

    public void setDiagnosisId(String  diagnosisId) {
        this.diagnosisId = diagnosisId;
    }

    public List<String> getRecipeMasterIds() {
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
}
