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
        private Object sourceExt;

        public String getReportTitle() {
            return reportTitle;
        }

        public void setReportTitle(String reportTitle) {
            this.reportTitle = reportTitle;
        }

        public String getReportTime() {
            return reportTime;
        }

        public void setReportTime(String reportTime) {
            this.reportTime = reportTime;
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

        public void setVisitDept(String visitDept) {
            this.visitDept = visitDept;
        }

        public String getExamClinicName() {
            return examClinicName;
        }

        public void setExamClinicName(String examClinicName) {
            this.examClinicName = examClinicName;
        }

        public String getExamTime() {
            return examTime;
        }

        public void setExamTime(String examTime) {
            this.examTime = examTime;
        }

        public String getExamImgDesc() {
            return examImgDesc;
        }

        public void setExamImgDesc(String examImgDesc) {
            this.examImgDesc = examImgDesc;
        }

        public String getVisitStateDesc() {
            return visitStateDesc;
        }

        public void setVisitStateDesc(String visitStateDesc) {
            this.visitStateDesc = visitStateDesc;
        }

        public String getReportOperator() {
            return reportOperator;
        }

        public void setReportOperator(String reportOperator) {
            this.reportOperator = reportOperator;
        }

        public String getAuditOperator() {
            return auditOperator;
        }

        public void setAuditOperator(String auditOperator) {
            this.auditOperator = auditOperator;
        }

        public String getApplyDoctorName() {
            return applyDoctorName;
        }

        public void setApplyDoctorName(String applyDoctorName) {
            this.applyDoctorName = applyDoctorName;
        }

        public String getExamBillNo() {
            return examBillNo;
        }

        public void setExamBillNo(String examBillNo) {
            this.examBillNo = examBillNo;
        }

        public String getHisBillNo() {
            return hisBillNo;
        }

        public void setHisBillNo(String hisBillNo) {
            this.hisBillNo = hisBillNo;
        }

        public Object getSourceExt() {
            return sourceExt;
        }

        public void setSourceExt(Object sourceExt) {
            this.sourceExt = sourceExt;
        }

    }

    /**
     * Where the PDF of a report is: its URL and the exam number.
     */
    public static class PDFUrl {
        private String pdfUrl;
        private String examNo;

        public String getPdfUrl() {
            return pdfUrl;
        }

        public void setPdfUrl(String pdfUrl) {
            this.pdfUrl = pdfUrl;
        }

        public String getExamNo() {
            return examNo;
        }

        public void setExamNo(String examNo) {
            this.examNo = examNo;
        }

    }
}
