/*
 * Wraps the platform doctor list used for mini-app messages. Each row holds department, names,
 * uid, gender, organisation, staff number and title as private fields with accessors, plus two
 * public fields set directly.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import java.io.Serializable;
import java.util.List;

/**
 * The platform doctors a mini-app message can name; avatar and sexCode are filled before sending.
 */
public class QBCWyyptDoctorBean implements Serializable {
    /**
     * Stays null until set or parsed; Gson leaves it null when the response has no list key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One platform doctor. staffNo has a setter but no getter, yet Gson writes private fields
     * directly, so it is still included when a row is turned into JSON.
     */
    public static class ListBean implements Serializable {
        private String deptCode;
        private String deptName;
        private String realName;
        private String staffName;
        private String uid;
        private String gender;
        private String orgName;
        private String staffNo;
        private String titleName;
        /**
         * Public with no accessors, unlike the rest; they are assigned on the row itself.
         */
        public String avatar;
        public String sexCode;

        public String getDeptCode() {
            return deptCode;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public void setStaffNo(String staffNo) {
            this.staffNo = staffNo;
        }

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }
    }
}
