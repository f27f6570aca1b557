/*
 * Wraps outpatient visit events as a list of ListBean entries. Each entry points to a
 * DynamicContentBean with the diagnosis, department, staff name, visit time and number, patient id
 * and id card number. The classes only store and return values. In the details, deptName,
 * patientId, visitNo and idCardNo can be written after the object is built, while diagnosis, staff
 * and visit time are read-only.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import java.util.List;

/**
 * Outpatient visits of a patient as medical events.
 */
public class QBCMenZhenBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One outpatient visit event; its details are in dynamicContent.
     */
    public static class ListBean {
        /**
         * No setter, and nothing here creates the details, so read it with a null check.
         */
        private DynamicContentBean dynamicContent;

        public DynamicContentBean getDynamicContent() {
            return dynamicContent;
        }

        /**
         * Details of an outpatient visit.
         */
        public static class DynamicContentBean {
            private String diagnoseName;
            private String deptName;
            private String visitStaffName;
            private String patientId;
            private String visitTime;
            private String visitNo;
            private String idCardNo;

            public String getDiagnoseName() {
                return diagnoseName;
            }

            public String getDeptName() {
                return deptName;
            }

            /**
             * Overwrites the department text for this visit. The value is not checked, so null or
             * empty text is stored as given.
             */
            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public String getVisitStaffName() {
                return visitStaffName;
            }

            public String getPatientId() {
                return patientId;
            }

            public void setPatientId(String patientId) {
                this.patientId = patientId;
            }

            public String getVisitTime() {
                return visitTime;
            }

            public String getVisitNo() {
                return visitNo;
            }

            public void setVisitNo(String visitNo) {
                this.visitNo = visitNo;
            }

            public String getIdCardNo() {
                return idCardNo;
            }

            /**
             * Stores the id card number as given, with no format or length check; passing null
             * clears it.
             */
            public void setIdCardNo(String idCardNo) {
                this.idCardNo = idCardNo;
            }

        }
    }
}
