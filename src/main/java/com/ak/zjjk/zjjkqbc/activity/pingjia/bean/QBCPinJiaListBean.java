/*
 * Holds one page of consultations for the evaluation list; each row carries the patient and the
 * applicant side by side.
 */
package com.ak.zjjk.zjjkqbc.activity.pingjia.bean;

import java.util.List;

/**
 * One page of consultations with their evaluations.
 */
public class QBCPinJiaListBean {
    /**
     * An int, so it reads 0 until set; it is independent of the list size.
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
     * One consultation: the patient and the applicant.
     */
    public static class ListBean {
        /**
         * Identifies the consultation as text; serviceCode is a separate string naming the service
         * type, and neither is checked.
         */
        private String id;
        private String serviceCode;
        /**
         * The patient fields have setters, while the applicant fields below have getters only, so
         * callers can change the patient side but not the applicant side.
         */
        private String patientName;
        private String patientGender;
        private String patientAge;
        private String applyRealname;
        private String applyGender;
        private String applyAge;
        /**
         * The avatar is stored as a string and is not loaded or checked here.
         */
        private String applyAvatar;
        /**
         * The illness description is free text and may be null when absent.
         */
        private String illnessDescribe;
        /**
         * The flag is a string, so it must be compared as text rather than as a boolean.
         */
        private String continuationConsultFlag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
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

        public String getApplyRealname() {
            return applyRealname;
        }

        public String getApplyGender() {
            return applyGender;
        }

        public String getApplyAge() {
            return applyAge;
        }

        public String getApplyAvatar() {
            return applyAvatar;
        }

        public String getIllnessDescribe() {
            return illnessDescribe;
        }

        public String getContinuationConsultFlag() {
            return continuationConsultFlag;
        }

    }
}
