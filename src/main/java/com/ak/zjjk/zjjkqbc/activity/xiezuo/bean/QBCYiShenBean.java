/*
 * Carries one page of doctors who accept collaboration requests: an int count and a list of rows.
 * Each row places a doctor in a tenant, organisation and department by code and name, and
 * identifies the doctor by doctorUid. tenantId and doctorTitleName can only be read; the other
 * fields also have setters.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of doctors that accept collaboration requests.
 */
public class QBCYiShenBean implements Serializable {
    /**
     * Set apart from list and starting at 0, so it is not computed from how many rows the list
     * holds.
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

    public static class ListBean implements Serializable {
        /**
         * Has no setter, so it keeps whatever value the object was built with, or null.
         */
        private String tenantId;
        /**
         * The code and name of the department, and likewise of the organisation, are separate
         * fields; setting a code never updates the matching name.
         */
        private String deptCode;
        private String deptName;
        private String doctorName;
        private String doctorTitleName;
        /**
         * The only field in the row that identifies the doctor rather than describing them.
         */
        private String doctorUid;
        private String orgCode;
        private String orgName;

        public String getTenantId() {
            return tenantId;
        }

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

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getDoctorTitleName() {
            return doctorTitleName;
        }

        public String getDoctorUid() {
            return doctorUid;
        }

        public void setDoctorUid(String doctorUid) {
            this.doctorUid = doctorUid;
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
    }
}
