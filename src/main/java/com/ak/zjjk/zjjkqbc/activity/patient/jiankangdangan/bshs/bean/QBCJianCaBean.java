package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import java.util.List;

/**
 * Exam reports of a patient as medical events.
 */
public class QBCJianCaBean {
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
        private DynamicContentBean dynamicContent;

        public DynamicContentBean getDynamicContent() {
            return dynamicContent;
        }

        public void setDynamicContent(DynamicContentBean dynamicContent) {
            this.dynamicContent = dynamicContent;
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

            public void setReportTitle(String reportTitle) {
                this.reportTitle = reportTitle;
            }

            public String getReportTime() {
                return reportTime;
            }

            public void setReportTime(String reportTime) {
                this.reportTime = reportTime;
            }

            public String getBarcodeNo() {
                return barcodeNo;
            }

            public void setBarcodeNo(String barcodeNo) {
                this.barcodeNo = barcodeNo;
            }

            public String getExamBillNo() {
                return examBillNo;
            }

            public void setExamBillNo(String examBillNo) {
                this.examBillNo = examBillNo;
            }

            public String getLabBillNo() {
                return labBillNo;
            }

            public void setLabBillNo(String labBillNo) {
                this.labBillNo = labBillNo;
            }

            public String getVisitNo() {
                return visitNo;
            }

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

            public void setAuditOperator(String auditOperator) {
                this.auditOperator = auditOperator;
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

            public String getApplyDoctorName() {
                return applyDoctorName;
            }

            public void setApplyDoctorName(String applyDoctorName) {
                this.applyDoctorName = applyDoctorName;
            }

            public String getReportContent() {
                return reportContent;
            }

            public void setReportContent(String reportContent) {
                this.reportContent = reportContent;
            }

            public String getExamNo() {
                return examNo;
            }

            public void setExamNo(String examNo) {
                this.examNo = examNo;
            }

            public String getHisBillNo() {
                return hisBillNo;
            }

            public void setHisBillNo(String hisBillNo) {
                this.hisBillNo = hisBillNo;
            }

        }
    }
}
