/*
 * Holds the search result as two separate lists, one for patients under the doctor's service plans
 * and one for managed patients. Both lists have getters only. Each is null when the server leaves
 * it out, so an empty side and a missing side look different.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist;

import java.util.List;

/**
 * Result of the patient search: patients of my service plans and patients I manage.
 */
public class QBCpmpatientlistBean {
    /**
     * Read independently; nothing here merges the two lists or removes a patient found in both.
     */
    private List<ServiceListBean> serviceList;
    private List<ManageListBean> manageList;

    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    public List<ManageListBean> getManageList() {
        return manageList;
    }

    /**
     * One patient of my service plans.
     */
    public static class ServiceListBean {
        /**
         * The archive id is the key a caller has to use to reach the patient; it is stored as text
         * and never checked.
         */
        private String patientArchiveId;
        private String patientName;
        /**
         * Gender and age are strings as sent, so any numeric sorting by age has to parse them
         * first.
         */
        private String patientGender;
        private String patientAge;
        /**
         * joinTime has a getter but no setter in both nested classes, so callers can read it but
         * not change it.
         */
        private String joinTime;
        private String activeStatus;

        public String getPatientArchiveId() {
            return patientArchiveId;
        }

        public void setPatientArchiveId(String patientArchiveId) {
            this.patientArchiveId = patientArchiveId;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientGender() {
            return patientGender;
        }

        public void setPatientGender(String patientGender) {
            this.patientGender = patientGender;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getJoinTime() {
            return joinTime;
        }

        public String getActiveStatus() {
            return activeStatus;
        }

        public void setActiveStatus(String activeStatus) {
            this.activeStatus = activeStatus;
        }

    }

    /**
     * One patient I manage.
     */
    public static class ManageListBean {
        private String patientArchiveId;
        private String patientName;
        private String patientGender;
        private String patientAge;
        private String joinTime;
        private String activeStatus;

        public String getPatientArchiveId() {
            return patientArchiveId;
        }

        public void setPatientArchiveId(String patientArchiveId) {
            this.patientArchiveId = patientArchiveId;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientGender() {
            return patientGender;
        }

        public void setPatientGender(String patientGender) {
            this.patientGender = patientGender;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getJoinTime() {
            return joinTime;
        }

        public String getActiveStatus() {
            return activeStatus;
        }

        public void setActiveStatus(String activeStatus) {
            this.activeStatus = activeStatus;
        }

    }
}
