/*
 * Holds one page of consultations as a total count plus the rows of that page, each row a ListBean
 * of string fields. The row type mixes server fields with fields written on the device. The
 * private fields are read through getters, several of which have setters so a listed row can be
 * changed. The public fields, including the zjjk group, are accessed directly. Both classes are
 * Serializable, so a page or a row can be passed in an Intent or Bundle.
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import java.io.Serializable;
import java.util.List;

/**
 * A page of consultations of the doctor. The zjjk fields are filled on the phone from the
 * consultation's chat: last message, its time and the unread count.
 */
public class QBCWenzhenlistBean implements Serializable {
    /**
     * count is held apart from list, so it need not equal list.size(); as an int, it is 0 when
     * never set.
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
     * Static nested, so rows can be built and serialized without an enclosing page instance.
     */
    public static class ListBean implements Serializable {
        public String consultNo;
        private String accpetTime;
        private String applyAge;
        private String applyAvatar;
        private String applyGender;
        private String applyRealname;
        private String applyTime;
        private String auditStatus;
        private String cancelRemark;
        private String cancelTime;
        private String consultStatus;
        /**
         * Flags such as continuationConsultFlag, insurFlag and status are kept as strings, so any
         * check on them must compare the text value.
         */
        private String continuationConsultFlag;
        private String deliveryMode;
        private String dialogueId;
        private String endTime;
        private String id;
        private String illnessDescribe;
        private String insurFlag;
        private String label;
        private String patientAge;
        private String patientGender;
        private String patientId;
        private String patientName;
        /**
         * prescribeGroupNo, recipeId and recipeMasterId are read-only from outside: they have
         * getters and no setters.
         */
        private String prescribeGroupNo;
        private String recipeId;
        private String recipeMasterId;
        private String serviceCode;
        private String sourceStartTime;
        private String status;
        private String withInRefundRange;
        /**
         * Public fields with no accessors; they are read and written directly on the row.
         */
        public String labelCode;
        public String prescribeNo;
        public String prescribeType;
        public String rationalUseDrugsText;
        public String sourceType;
        public String subMbLabelCode;
        public String zjjkContent;
        /**
         * zjjkNum is a string, not a number, so an unread count must be parsed before any
         * arithmetic.
         */
        public String zjjkNum;
        public String zjjkTime;
        /**
         * A primitive long kept beside the text time zjjkTime, so rows can be compared numerically
         * without parsing; it stays 0 until assigned.
         */
        public long zjjkTimeLong;

        public String getAccpetTime() {
            return accpetTime;
        }

        public String getApplyAge() {
            return applyAge;
        }

        public String getApplyAvatar() {
            return applyAvatar;
        }

        public String getApplyGender() {
            return applyGender;
        }

        public String getApplyRealname() {
            return applyRealname;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public String getCancelRemark() {
            return cancelRemark;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public String getConsultStatus() {
            return consultStatus;
        }

        /**
         * Setters exist for consultStatus, dialogueId, endTime, id, label, the patient fields,
         * serviceCode and status, so callers can update a listed row in place without rebuilding
         * the page.
         */
        public void setConsultStatus(String consultStatus) {
            this.consultStatus = consultStatus;
        }

        public String getContinuationConsultFlag() {
            return continuationConsultFlag;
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

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIllnessDescribe() {
            return illnessDescribe;
        }

        public String getInsurFlag() {
            return insurFlag;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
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

        public String getRecipeMasterId() {
            return recipeMasterId;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getSourceStartTime() {
            return sourceStartTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getWithInRefundRange() {
            return withInRefundRange;
        }
    }
}
