/*
 * Holds one page of signed patients: a count plus the rows in list. Both classes are Serializable,
 * so a page or a single row can be stored with Java serialization, which requires every nested
 * type to stay Serializable. Every row value is a String, so ages, counts and times arrive as
 * text, and any arithmetic or sorting on them needs parsing first.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the doctor's signed patients; clickCode and clickIcon are the menu a row opens.
 */
public class QBCHuanZheBean implements Serializable {
    /**
     * A page-level number stored apart from list and not computed from it, so it need not equal
     * list.size().
     */
    private int count;
    /**
     * Stays null until setList or whatever builds the page fills it, so callers should check it
     * before iterating.
     */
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

    public static class ListBean implements Serializable {
        /**
         * Public with no accessors, unlike the other fields; code reads and writes them directly,
         * and they are null unless something assigns them.
         */
        public String clickCode;
        public String clickIcon;
        private String activeStatus;
        /**
         * age and gender sit beside patientAge and patientGender as separate fields. Nothing here
         * copies one into the other, so a screen must read whichever one the response fills.
         */
        private String age;
        private String createTime;
        private String gender;
        private String idCardNo;
        /**
         * joinTime and age have getters but no setters, so code here can only read them once they
         * are filled.
         */
        private String joinTime;
        private String mobile;
        /**
         * Held as text like every other value; a numeric use needs parsing, and that parse fails
         * on a null or non-numeric value.
         */
        private String num_count;
        private String patientAge;
        private String patientArchiveId;
        private String patientGender;
        private String patientMobile;
        private String patientName;
        private String patientUid;
        private String serviceObjectId;
        private String serviceObjectName;
        private String spellCode;
        private String uid;

        public String getActiveStatus() {
            return activeStatus;
        }

        public void setActiveStatus(String activeStatus) {
            this.activeStatus = activeStatus;
        }

        public String getAge() {
            return age;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getJoinTime() {
            return joinTime;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNum_count() {
            return num_count;
        }

        public void setNum_count(String num_count) {
            this.num_count = num_count;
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

        public String getPatientGender() {
            return patientGender;
        }

        public void setPatientGender(String patientGender) {
            this.patientGender = patientGender;
        }

        public String getPatientMobile() {
            return patientMobile;
        }

        public void setPatientMobile(String patientMobile) {
            this.patientMobile = patientMobile;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientUid() {
            return patientUid;
        }

        public void setPatientUid(String patientUid) {
            this.patientUid = patientUid;
        }

        public String getServiceObjectId() {
            return serviceObjectId;
        }

        public void setServiceObjectId(String serviceObjectId) {
            this.serviceObjectId = serviceObjectId;
        }

        public String getServiceObjectName() {
            return serviceObjectName;
        }

        public void setServiceObjectName(String serviceObjectName) {
            this.serviceObjectName = serviceObjectName;
        }

        public String getSpellCode() {
            return spellCode;
        }

        public void setSpellCode(String spellCode) {
            this.spellCode = spellCode;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
