/*
 * Holds one page of prescriptions, with patient, drug, review and herbal-medicine fields on each
 * row. Rows mix private fields behind accessors with public fields read directly, and any field is
 * null when whatever builds the row leaves it unset. The boolean check is the only state the app
 * changes locally: it starts false and is toggled through setCheck for a batch review.
 * QBCCDaizuofeiAdapter reads drugTypeAmout and the patient and visit fields, and prefers
 * prescribeTime over recipeTime for the time it shows.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import java.io.Serializable;
import java.util.List;

/**
 * A page of prescriptions for pharmacist review, with the review state; check marks the rows ticked
 * for a batch review.
 */
public class QBCCFauditBean implements Serializable {
    /**
     * A page-level number stored apart from list and not derived from it.
     */
    private int count;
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
     * Serializable like its outer class, so a row can be stored with Java serialization as long as
     * every field type stays serializable.
     */
    public static class ListBean implements Serializable {
        /**
         * checkState is public and separate from the private checkStatus; they are two fields, and
         * nothing here keeps them in step.
         */
        public String checkState;
        public String consultNo;
        /**
         * checkStatus, consultStatus and status are three separate state strings, each with its
         * own getter and setter.
         */
        private String checkStatus;
        private String checkTime;
        private String consultStatus;
        private String dayCount;
        private String deliveryMode;
        private String dialogueId;
        /**
         * Each amount or dosage has its own unit field beside it; the number is text and means
         * nothing without that unit.
         */
        private String drugAmount;
        private String drugAmountUnit;
        private String drugDosage;
        private String drugDosageUnit;
        private String drugName;
        /**
         * The count of drug kinds that the void-request row shows as 共N种药品; it is held as text,
         * not as a number.
         */
        private String drugTypeAmout;
        private String frequency;
        private String icdName;
        /**
         * Public and also readable through getId, with no setter; both ways read the same field.
         */
        public String id;
        private String itemSpec;
        private String patientAge;
        private String patientGender;
        private String patientId;
        private String patientName;
        private String prescribeGroupNo;
        private String recipeId;
        /**
         * recipeTime and prescribeTime are separate fields; the void-request adapter shows
         * prescribeTime when it is non-blank and recipeTime otherwise.
         */
        private String recipeTime;
        private String serviceCode;
        private String status;
        private String usageName;
        private String visitDeptName;
        private String visitDoctorName;
        /**
         * The local tick for a batch review; it is false on every row until setCheck changes it.
         */
        private boolean check;
        public String labelCode;
        public String prescribeNo;
        public String prescribeTime;
        public String prescribeType;
        public String rationalUseDrugsText;
        public String recipeClass;
        public String remark;
        public String sourceType;
        public String subMbLabelCode;
        /**
         * These herbal-prescription fields are null unless the row carries them.
         */
        public String tcmDosageFormName;
        public String tcmDosageWeight;
        public String tcmDrugAmountWeight;
        public String tcmMedicineUsage;
        public String tcmUsageQuantityName;

        public String getCheckStatus() {
            return checkStatus;
        }

        public void setCheckStatus(String checkStatus) {
            this.checkStatus = checkStatus;
        }

        public String getCheckTime() {
            return checkTime;
        }

        public String getConsultStatus() {
            return consultStatus;
        }

        public void setConsultStatus(String consultStatus) {
            this.consultStatus = consultStatus;
        }

        public String getDayCount() {
            return dayCount;
        }

        public void setDayCount(String dayCount) {
            this.dayCount = dayCount;
        }

        public String getDeliveryMode() {
            return deliveryMode;
        }

        public String getDialogueId() {
            return dialogueId;
        }

        public void setDialogueId(String dialogueId) {
            this.dialogueId = dialogueId;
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

        public String getDrugTypeAmout() {
            return drugTypeAmout;
        }

        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }

        public String getIcdName() {
            return icdName;
        }

        public void setIcdName(String icdName) {
            this.icdName = icdName;
        }

        public String getItemSpec() {
            return itemSpec;
        }

        public void setItemSpec(String itemSpec) {
            this.itemSpec = itemSpec;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getPatientGender() {
            return patientGender;
        }

        public void setPatientGender(String patientGender) {
            this.patientGender = patientGender;
        }

        public String getPatientId() {
            return patientId;
        }

        public void setPatientId(String patientId) {
            this.patientId = patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPrescribeGroupNo() {
            return prescribeGroupNo;
        }

        public String getRecipeId() {
            return recipeId;
        }

        public String getRecipeTime() {
            return recipeTime;
        }

        public void setRecipeTime(String recipeTime) {
            this.recipeTime = recipeTime;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUsageName() {
            return usageName;
        }

        public void setUsageName(String usageName) {
            this.usageName = usageName;
        }

        public String getVisitDeptName() {
            return visitDeptName;
        }

        public void setVisitDeptName(String visitDeptName) {
            this.visitDeptName = visitDeptName;
        }

        public String getVisitDoctorName() {
            return visitDoctorName;
        }

        public void setVisitDoctorName(String visitDoctorName) {
            this.visitDoctorName = visitDoctorName;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getId() {
            return id;
        }
    }
}
