/*
 * Models one department's schedule as parsed from the scheduling response. It holds the department
 * code and name, a doctor id, and a list of per-day DetailsBean entries with morning and afternoon
 * quota and used counts. Every field is a string or list with a plain getter and setter.
 */
package com.ak.zjjk.zjjkqbc.activity.setpaiban;

import java.util.List;

public class QBCPaiBanBean {

    private String deptCode;
    private String deptName;
    private String doctorThirdId;
    /**
     * The activity replaces this list with a padded copy that contains blank header entries before
     * the grid adapter reads it.
     */
    private List<DetailsBean> details;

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

    public String getDoctorThirdId() {
        return doctorThirdId;
    }

    public void setDoctorThirdId(String doctorThirdId) {
        this.doctorThirdId = doctorThirdId;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * One grid cell. A DetailsBean whose workDate is empty or null is drawn as a header cell
     * instead of a day.
     */
    public static class DetailsBean {
        /**
         * amAppointSum : 0
         * amAppontUsedCount : 0
         * dateOfWeek : 星期六
         * pmAppointSum : 0
         * pmAppontUsedCount : 0
         * workDate : 05-11
         */

        private String amAppointSum;
        /**
         * Counts and sums are strings that the grid adapter joins as "used/sum" without parsing,
         * so no arithmetic is done on them.
         */
        private String amAppontUsedCount;
        private String dateOfWeek;
        private String pmAppointSum;
        private String pmAppontUsedCount;
        /**
         * A workDate of ten or more characters is cut to its last five for display, so a
         * yyyy-MM-dd value shows as MM-dd; shorter values are shown whole.
         */
        private String workDate;

        public String getAmAppointSum() {
            return amAppointSum;
        }

        public void setAmAppointSum(String amAppointSum) {
            this.amAppointSum = amAppointSum;
        }

        public String getAmAppontUsedCount() {
            return amAppontUsedCount;
        }

        public void setAmAppontUsedCount(String amAppontUsedCount) {
            this.amAppontUsedCount = amAppontUsedCount;
        }

        public String getDateOfWeek() {
            return dateOfWeek;
        }

        public void setDateOfWeek(String dateOfWeek) {
            this.dateOfWeek = dateOfWeek;
        }

        public String getPmAppointSum() {
            return pmAppointSum;
        }

        public void setPmAppointSum(String pmAppointSum) {
            this.pmAppointSum = pmAppointSum;
        }

        public String getPmAppontUsedCount() {
            return pmAppontUsedCount;
        }

        public void setPmAppontUsedCount(String pmAppontUsedCount) {
            this.pmAppontUsedCount = pmAppontUsedCount;
        }

        public String getWorkDate() {
            return workDate;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }
    }
}
