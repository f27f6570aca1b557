/*
 * Holds one page of patients: count is the total across all pages, and list holds only this page's
 * rows. Every patient field is a string as returned, including age and num_count, so numeric use
 * needs parsing. clickCode and clickIcon are public fields with no accessors, so they are read and
 * written directly.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import java.util.List;

/**
 * 患者列表（分页）
 */
public class QBCpmscanlistBean {
    /**
     * This is the total across all pages; list holds at most one page of it.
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

    public static class ListBean {
        public String clickCode;
        public String clickIcon;
        private String patientUid;
        private String patientName;
        private String spellCode;
        private String patientGender;
        private String patientAge;
        private String patientArchiveId;
        /**
         * The field keeps its underscored name, so its accessors are getNum_count and
         * setNum_count.
         */
        private String num_count;
        /**
         * joinTime has a getter only, so only parsing sets it.
         */
        private String joinTime;
        private String activeStatus;
        private String idCardNo;
        private String patientMobile;

        public String getPatientUid() {
            return patientUid;
        }

        public void setPatientUid(String patientUid) {
            this.patientUid = patientUid;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getSpellCode() {
            return spellCode;
        }

        public void setSpellCode(String spellCode) {
            this.spellCode = spellCode;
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

        public String getPatientArchiveId() {
            return patientArchiveId;
        }

        public void setPatientArchiveId(String patientArchiveId) {
            this.patientArchiveId = patientArchiveId;
        }

        public String getNum_count() {
            return num_count;
        }

        public void setNum_count(String num_count) {
            this.num_count = num_count;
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

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getPatientMobile() {
            return patientMobile;
        }

        public void setPatientMobile(String patientMobile) {
            this.patientMobile = patientMobile;
        }
    }
}
