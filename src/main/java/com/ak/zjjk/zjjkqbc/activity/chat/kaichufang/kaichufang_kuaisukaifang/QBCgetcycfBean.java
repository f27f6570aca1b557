/*
 * Holds one page of saved prescription templates as plain data: count, pageIndex and pageSize
 * describe the page, and list carries the entries, each a ListBean. A ListBean keeps a template's
 * diagnosis and its dosage, frequency, preparation and usage settings as paired code and name
 * strings, with its drug lines held as a list of QBCgetcyypBean.ListBean. Every accessor reads or
 * writes one field directly, with no checks. A value that was never set therefore stays null, or 0
 * for the int fields. Both classes implement Serializable, so an instance can go through Java
 * serialization as long as every list element can too.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import java.io.Serializable;
import java.util.List;

public class QBCgetcycfBean implements Serializable {

    /**
     * Set only through setCount; nothing here compares it with list.size().
     */
    private int count;
    /**
     * pageIndex and pageSize are stored exactly as given; no range is enforced, so 0 or a negative
     * value is kept unchanged.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Stays null until setList is called, so callers must handle null as well as an empty list.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the stored reference itself, so adding to or removing from the returned list changes
     * this bean.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes the caller makes to it show
     * through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One template entry. Most attributes come as a Code/Name pair whose two halves are set
     * independently, so nothing here keeps a name matched to its code; a caller that changes one
     * half must change the other.
     */
    public static class ListBean implements Serializable {

        private String chiDiagnoseCode;
        private String chiDiagnoseName;
        private String icdCode;
        private String icdName;
        private String id;
        private String recipeMasterTemplateName;
        private String recipeTime;
        /**
         * drugCount, like tcmMakingQuantity and tcmUsageQuantity, is held as a String, so any
         * arithmetic needs parsing by the caller, and that parsing must cope with null.
         */
        private String drugCount;
        private String remark;
        private String tcmDosageCode;
        private String tcmDosageFormCode;
        private String tcmDosageFormName;
        private String tcmDosageName;
        private String tcmFrequencyCode;
        private String tcmFrequencyName;
        private String tcmMakingDurationCode;
        private String tcmMakingDurationName;
        private String tcmMakingFireCode;
        private String tcmMakingFireName;
        private String tcmMakingQuantity;
        private String tcmMakingSoakCode;
        private String tcmMakingSoakName;
        private String tcmMakingWayCode;
        private String tcmMakingWayName;
        private String tcmMedicineUsage;
        private String tcmPresTypeCode;
        private String tcmPresTypeName;
        private String tcmUsageQuantity;
        private String tcmUsageQuantityName;
        private String tcmUsageTimesCode;
        private String tcmUsageTimesName;
        private String tcmUsageWayCode;
        private String tcmUsageWayName;
        /**
         * The element type is declared in QBCgetcyypBean; serializing a ListBean throws
         * NotSerializableException unless those elements are Serializable too.
         */
        private List<QBCgetcyypBean.ListBean> recipeDetailRecOneRespList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getTcmDosageCode() {
            return tcmDosageCode;
        }

        public void setTcmDosageCode(String tcmDosageCode) {
            this.tcmDosageCode = tcmDosageCode;
        }

        public String getTcmDosageFormCode() {
            return tcmDosageFormCode;
        }

        public void setTcmDosageFormCode(String tcmDosageFormCode) {
            this.tcmDosageFormCode = tcmDosageFormCode;
        }

        public String getTcmDosageFormName() {
            return tcmDosageFormName;
        }

        public void setTcmDosageFormName(String tcmDosageFormName) {
            this.tcmDosageFormName = tcmDosageFormName;
        }

        public String getTcmDosageName() {
            return tcmDosageName;
        }

        public void setTcmDosageName(String tcmDosageName) {
            this.tcmDosageName = tcmDosageName;
        }

        public String getTcmFrequencyCode() {
            return tcmFrequencyCode;
        }

        public void setTcmFrequencyCode(String tcmFrequencyCode) {
            this.tcmFrequencyCode = tcmFrequencyCode;
        }

        public String getTcmFrequencyName() {
            return tcmFrequencyName;
        }

        public void setTcmFrequencyName(String tcmFrequencyName) {
            this.tcmFrequencyName = tcmFrequencyName;
        }

        public String getTcmMakingDurationCode() {
            return tcmMakingDurationCode;
        }

        public void setTcmMakingDurationCode(String tcmMakingDurationCode) {
            this.tcmMakingDurationCode = tcmMakingDurationCode;
        }

        public String getTcmMakingDurationName() {
            return tcmMakingDurationName;
        }

        public void setTcmMakingDurationName(String tcmMakingDurationName) {
            this.tcmMakingDurationName = tcmMakingDurationName;
        }

        public String getTcmMakingFireCode() {
            return tcmMakingFireCode;
        }

        public void setTcmMakingFireCode(String tcmMakingFireCode) {
            this.tcmMakingFireCode = tcmMakingFireCode;
        }

        public String getTcmMakingFireName() {
            return tcmMakingFireName;
        }

        public void setTcmMakingFireName(String tcmMakingFireName) {
            this.tcmMakingFireName = tcmMakingFireName;
        }

        /**
         * gettcmMakingWayCode and getTcmMakingWayCode read the same field, so a value written
         * through either setter is seen through both getters.
         */
        public String gettcmMakingWayCode() {
            return tcmMakingWayCode;
        }

        /**
         * Writes the same field as setTcmMakingWayCode, so whichever of the two is called last
         * decides the stored value.
         */
        public void settcmMakingWayCode(String tcmMakingWayCode) {
            this.tcmMakingWayCode = tcmMakingWayCode;
        }

        /**
         * Lower-case spelling of getTcmMakingWayName; both return tcmMakingWayName.
         */
        public String gettcmMakingWayName() {
            return tcmMakingWayName;
        }

        public void settcmMakingWayName(String tcmMakingWayName) {
            this.tcmMakingWayName = tcmMakingWayName;
        }

        public String getTcmMakingQuantity() {
            return tcmMakingQuantity;
        }

        public void setTcmMakingQuantity(String tcmMakingQuantity) {
            this.tcmMakingQuantity = tcmMakingQuantity;
        }

        public String getTcmMakingSoakCode() {
            return tcmMakingSoakCode;
        }

        public void setTcmMakingSoakCode(String tcmMakingSoakCode) {
            this.tcmMakingSoakCode = tcmMakingSoakCode;
        }

        public String getTcmMakingSoakName() {
            return tcmMakingSoakName;
        }

        public void setTcmMakingSoakName(String tcmMakingSoakName) {
            this.tcmMakingSoakName = tcmMakingSoakName;
        }

        /**
         * Same field as gettcmMakingWayCode; the two differ only in the case of the letter after
         * get.
         */
        public String getTcmMakingWayCode() {
            return tcmMakingWayCode;
        }

        public void setTcmMakingWayCode(String tcmMakingWayCode) {
            this.tcmMakingWayCode = tcmMakingWayCode;
        }

        /**
         * Same field as gettcmMakingWayName.
         */
        public String getTcmMakingWayName() {
            return tcmMakingWayName;
        }

        public void setTcmMakingWayName(String tcmMakingWayName) {
            this.tcmMakingWayName = tcmMakingWayName;
        }

        public String getTcmMedicineUsage() {
            return tcmMedicineUsage;
        }

        public void setTcmMedicineUsage(String tcmMedicineUsage) {
            this.tcmMedicineUsage = tcmMedicineUsage;
        }

        public String getTcmPresTypeCode() {
            return tcmPresTypeCode;
        }

        public void setTcmPresTypeCode(String tcmPresTypeCode) {
            this.tcmPresTypeCode = tcmPresTypeCode;
        }

        public String getTcmPresTypeName() {
            return tcmPresTypeName;
        }

        public void setTcmPresTypeName(String tcmPresTypeName) {
            this.tcmPresTypeName = tcmPresTypeName;
        }

        public String getTcmUsageQuantity() {
            return tcmUsageQuantity;
        }

        public void setTcmUsageQuantity(String tcmUsageQuantity) {
            this.tcmUsageQuantity = tcmUsageQuantity;
        }

        public String getTcmUsageQuantityName() {
            return tcmUsageQuantityName;
        }

        public void setTcmUsageQuantityName(String tcmUsageQuantityName) {
            this.tcmUsageQuantityName = tcmUsageQuantityName;
        }

        public String getTcmUsageTimesCode() {
            return tcmUsageTimesCode;
        }

        public void setTcmUsageTimesCode(String tcmUsageTimesCode) {
            this.tcmUsageTimesCode = tcmUsageTimesCode;
        }

        public String getTcmUsageTimesName() {
            return tcmUsageTimesName;
        }

        public void setTcmUsageTimesName(String tcmUsageTimesName) {
            this.tcmUsageTimesName = tcmUsageTimesName;
        }

        public String getTcmUsageWayCode() {
            return tcmUsageWayCode;
        }

        public void setTcmUsageWayCode(String tcmUsageWayCode) {
            this.tcmUsageWayCode = tcmUsageWayCode;
        }

        public String getTcmUsageWayName() {
            return tcmUsageWayName;
        }

        public void setTcmUsageWayName(String tcmUsageWayName) {
            this.tcmUsageWayName = tcmUsageWayName;
        }

        public String getDrugCount() {
            return drugCount;
        }

        public void setDrugCount(String drugCount) {
            this.drugCount = drugCount;
        }

        public String getRecipeMasterTemplateName() {
            return recipeMasterTemplateName;
        }

        public void setRecipeMasterTemplateName(String recipeMasterTemplateName) {
            this.recipeMasterTemplateName = recipeMasterTemplateName;
        }

        /**
         * Returns the stored list reference, which is null until setRecipeDetailRecOneRespList has
         * run.
         */
        public List<QBCgetcyypBean.ListBean> getRecipeDetailRecOneRespList() {
            return recipeDetailRecOneRespList;
        }

        public void setRecipeDetailRecOneRespList(List<QBCgetcyypBean.ListBean> recipeDetailRecOneRespList) {
            this.recipeDetailRecOneRespList = recipeDetailRecOneRespList;
        }

        /**
         * recipeTime is kept as the raw string it was given; no format is parsed or checked here.
         */
        public String getRecipeTime() {
            return recipeTime;
        }

        public void setRecipeTime(String recipeTime) {
            this.recipeTime = recipeTime;
        }

        /**
         * The chiDiagnose pair and the icd pair are separate fields, so either pair may be set
         * while the other stays null.
         */
        public String getChiDiagnoseCode() {
            return chiDiagnoseCode;
        }

        public void setChiDiagnoseCode(String chiDiagnoseCode) {
            this.chiDiagnoseCode = chiDiagnoseCode;
        }

        public String getChiDiagnoseName() {
            return chiDiagnoseName;
        }

        public void setChiDiagnoseName(String chiDiagnoseName) {
            this.chiDiagnoseName = chiDiagnoseName;
        }

        public String getIcdCode() {
            return icdCode;
        }

        public void setIcdCode(String icdCode) {
            this.icdCode = icdCode;
        }

        public String getIcdName() {
            return icdName;
        }

        public void setIcdName(String icdName) {
            this.icdName = icdName;
        }
    }
}
