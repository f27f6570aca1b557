/*
 * Describes one team-member row: doctor identifiers and names, department and organization, a
 * signCount and a leadFlag, nested in an otherwise empty outer class.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.bena;

/**
 * 团队成员
 */
public class QBCDoctorTeamItemBean {
    public static class ListBean {
        private String doctorUid;
        private String doctorName;
        /**
         * Separate from doctorName; the two are stored and set independently, so neither falls
         * back to the other.
         */
        private String name;
        private String deptName;
        private String orgCode;
        private String orgName;
        /**
         * signCount and leadFlag are strings with getters only; the caller must parse a numeric
         * count, and neither field can be set through the bean.
         */
        private String signCount;
        private String leadFlag;

        public String getDoctorUid() {
            return doctorUid;
        }

        public void setDoctorUid(String doctorUid) {
            this.doctorUid = doctorUid;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getSignCount() {
            return signCount;
        }

        public String getLeadFlag() {
            return leadFlag;
        }
    }
}
