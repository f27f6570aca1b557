/*
 * Holds a list of hospital stays, each with diagnoseName, medical, rateTypeCode, inDeptName,
 * doctorStaffName, fcDate, bedNo and visitNo as strings. Only the list, inDeptName and visitNo can
 * be written; the other fields are read-only.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import java.util.List;

/**
 * Hospital stays from the hospital system.
 */
public class QBCZhuYuan_SetBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One hospital stay.
     */
    public static class ListBean {
        private String diagnoseName;
        private String medical;
        /**
         * Holds a code, unlike the rateTypeName string in QBCZhuaYuanBean; nothing here maps one
         * to the other.
         */
        private String rateTypeCode;
        private String inDeptName;
        private String doctorStaffName;
        /**
         * Kept as text; nothing here parses or checks it.
         */
        private String fcDate;
        private String bedNo;
        private String visitNo;

        public String getDiagnoseName() {
            return diagnoseName;
        }

        public String getMedical() {
            return medical;
        }

        public String getRateTypeCode() {
            return rateTypeCode;
        }

        public String getInDeptName() {
            return inDeptName;
        }

        public void setInDeptName(String inDeptName) {
            this.inDeptName = inDeptName;
        }

        public String getDoctorStaffName() {
            return doctorStaffName;
        }

        public String getFcDate() {
            return fcDate;
        }

        public String getBedNo() {
            return bedNo;
        }

        public String getVisitNo() {
            return visitNo;
        }

        /**
         * Lets a caller set or replace the visit number after filling; the value is stored
         * unchecked.
         */
        public void setVisitNo(String visitNo) {
            this.visitNo = visitNo;
        }

    }
}
