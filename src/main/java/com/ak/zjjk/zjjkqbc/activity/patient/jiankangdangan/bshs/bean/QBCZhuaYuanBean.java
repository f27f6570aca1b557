/*
 * Wraps hospital stay events as a list of ListBean entries. Each entry points to a
 * DynamicContentBean with the diagnosis, visit number, rateTypeName, inDeptName, doctor, bed, in
 * and out times, patient id and id card number. Nothing is derived: each getter returns the stored
 * string or null. Callers can rewrite visitNo, inDeptName, patientId and idCardNo, and everything
 * else is read-only.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import java.util.List;

/**
 * Hospital stays of a patient as medical events.
 */
public class QBCZhuaYuanBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One hospital stay event; its details are in dynamicContent.
     */
    public static class ListBean {
        /**
         * Nothing here creates the details, so a wrapper without them returns null; callers need
         * to check before reading.
         */
        private DynamicContentBean dynamicContent;

        public DynamicContentBean getDynamicContent() {
            return dynamicContent;
        }

        /**
         * Details of a hospital stay.
         */
        public static class DynamicContentBean {
            private String diagnoseName;
            private String visitNo;
            private String rateTypeName;
            private String inDeptName;
            private String doctorStaffName;
            private String bedNo;
            /**
             * inTime and outTime are separate raw strings. Nothing here parses them or computes a
             * length of stay, and a null or empty outTime is passed on as is.
             */
            private String inTime;
            private String outTime;
            private String patientId;
            private String idCardNo;

            public String getDiagnoseName() {
                return diagnoseName;
            }

            public String getVisitNo() {
                return visitNo;
            }

            public void setVisitNo(String visitNo) {
                this.visitNo = visitNo;
            }

            public String getRateTypeName() {
                return rateTypeName;
            }

            public String getInDeptName() {
                return inDeptName;
            }

            /**
             * Overwrites the department text; the value is not checked, so null is stored as
             * given.
             */
            public void setInDeptName(String inDeptName) {
                this.inDeptName = inDeptName;
            }

            public String getDoctorStaffName() {
                return doctorStaffName;
            }

            public String getBedNo() {
                return bedNo;
            }

            public String getInTime() {
                return inTime;
            }

            public String getOutTime() {
                return outTime;
            }

            public String getPatientId() {
                return patientId;
            }

            public void setPatientId(String patientId) {
                this.patientId = patientId;
            }

            public String getIdCardNo() {
                return idCardNo;
            }

            public void setIdCardNo(String idCardNo) {
                this.idCardNo = idCardNo;
            }

        }
    }
}
