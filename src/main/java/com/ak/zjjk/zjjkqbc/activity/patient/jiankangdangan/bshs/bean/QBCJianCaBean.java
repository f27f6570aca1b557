/*
 * Holds exam report events for a patient as a list of ListBean wrappers. Each wrapper points to a
 * DynamicContentBean with the report's title, times, barcode and bill numbers, visit data, staff
 * names, department, image description and report text. Data goes from the list, to one ListBean,
 * to its dynamicContent. Nothing is computed anywhere: each getter returns the stored string, or
 * null for a field that was never filled. Only the top-level list and the detail's visitNo and
 * patientId have setters, and nothing in this class writes the other fields.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import java.util.List;

/**
 * Exam reports of a patient as medical events.
 */
public class QBCJianCaBean {
    /**
     * Null until setList runs or the field is filled from outside. getList returns this same list
     * object, so changes made through it are seen by every holder of the bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One exam report event; its details are in dynamicContent.
     */
    public static class ListBean {
        /**
         * Has no setter, and nothing in this class creates the details. A ListBean made with new
         * holds null here, so code walking the list needs a null check before it reads the
         * details.
         */
        private DynamicContentBean dynamicContent;

        public DynamicContentBean getDynamicContent() {
            return dynamicContent;
        }

        /**
         * Details of an exam report.
         */
        public static class DynamicContentBean {
            private String reportTitle;
            private String reportTime;
            private String barcodeNo;
            private String examBillNo;
            private String labBillNo;
            private String visitNo;
            private String patientId;
            private String auditOperator;
            private String visitDept;
            private String examClinicName;
            private String examTime;
            private String examImgDesc;
            private String visitStateDesc;
            private String reportOperator;
            private String applyDoctorName;
            private String reportContent;
            private String examNo;
            private String hisBillNo;

            public String getReportTitle() {
                return reportTitle;
            }

            public String getReportTime() {
                return reportTime;
            }

            public String getBarcodeNo() {
                return barcodeNo;
            }

            public String getExamBillNo() {
                return examBillNo;
            }

            public String getLabBillNo() {
                return labBillNo;
            }

            public String getVisitNo() {
                return visitNo;
            }

            /**
             * One of only two writable fields of the detail object. It lets a caller attach or
             * replace the visit number after the object is filled; setPatientId below works the
             * same way, and neither checks the value it stores.
             */
            public void setVisitNo(String visitNo) {
                this.visitNo = visitNo;
            }

            public String getPatientId() {
                return patientId;
            }

            public void setPatientId(String patientId) {
                this.patientId = patientId;
            }

            public String getAuditOperator() {
                return auditOperator;
            }

            public String getVisitDept() {
                return visitDept;
            }

            public String getExamClinicName() {
                return examClinicName;
            }

            public String getExamTime() {
                return examTime;
            }

            public String getExamImgDesc() {
                return examImgDesc;
            }

            public String getVisitStateDesc() {
                return visitStateDesc;
            }

            public String getReportOperator() {
                return reportOperator;
            }

            public String getApplyDoctorName() {
                return applyDoctorName;
            }

            public String getReportContent() {
                return reportContent;
            }

            public String getExamNo() {
                return examNo;
            }

            public String getHisBillNo() {
                return hisBillNo;
            }

        }
    }
}
