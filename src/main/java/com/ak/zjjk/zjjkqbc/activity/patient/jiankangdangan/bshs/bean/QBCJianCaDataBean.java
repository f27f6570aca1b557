/*
 * Carries the exam reports of one visit as a flat list of ListBean records. This differs from
 * QBCJianCaBean, whose reports sit one level down inside an event wrapper. Each record holds its
 * report title, times, department, staff and bill numbers directly, plus an untyped sourceExt.
 * PDFUrl is a separate nested type that nothing in this file creates or attaches to a record. Only
 * the list and visitNo can be set in code.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import java.util.List;

/**
 * Exam reports of a visit.
 */
public class QBCJianCaDataBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One exam report. sourceExt is kept untyped and read as PDFUrl.
     */
    public static class ListBean {
        private String reportTitle;
        private String reportTime;
        private String visitNo;
        private String visitDept;
        private String examClinicName;
        private String examTime;
        private String examImgDesc;
        private String visitStateDesc;
        private String reportOperator;
        private String auditOperator;
        private String applyDoctorName;
        private String examBillNo;
        private String hisBillNo;
        /**
         * Declared as Object, so its runtime type is whatever filled it. Reading it as another
         * type needs an instanceof check or a conversion first, because a plain cast throws
         * ClassCastException when a different type is stored.
         */
        private Object sourceExt;

        public String getReportTitle() {
            return reportTitle;
        }

        public String getReportTime() {
            return reportTime;
        }

        public String getVisitNo() {
            return visitNo;
        }

        public void setVisitNo(String visitNo) {
            this.visitNo = visitNo;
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

        public String getAuditOperator() {
            return auditOperator;
        }

        public String getApplyDoctorName() {
            return applyDoctorName;
        }

        public String getExamBillNo() {
            return examBillNo;
        }

        public String getHisBillNo() {
            return hisBillNo;
        }

        /**
         * Returns the stored object unchanged, which is null when the report carried no extension.
         */
        public Object getSourceExt() {
            return sourceExt;
        }

    }

    /**
     * Where the PDF of a report is: its URL and the exam number.
     */
    public static class PDFUrl {
        /**
         * Neither field has a setter, so both stay null unless they are filled from outside. A
         * caller that opens the document must check pdfUrl for null or empty text first.
         */
        private String pdfUrl;
        private String examNo;

        public String getPdfUrl() {
            return pdfUrl;
        }

        public String getExamNo() {
            return examNo;
        }

    }
}
