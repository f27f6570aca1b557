package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import java.util.List;

/**
 * Lab reports of a patient as medical events.
 */
public class QBCJianYanBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One lab report event; its details are in dynamicContent.
     */
    public static class ListBean {
        private String eventTime;
        private DynamicContentBean dynamicContent;

        public String getEventTime() {
            return eventTime;
        }

        public void setEventTime(String eventTime) {
            this.eventTime = eventTime;
        }

        public DynamicContentBean getDynamicContent() {
            return dynamicContent;
        }

        public void setDynamicContent(DynamicContentBean dynamicContent) {
            this.dynamicContent = dynamicContent;
        }

        /**
         * Details of a lab report. sourceExt is kept untyped and read as SourceExt.
         */
        public static class DynamicContentBean {
            private String reportTitle;
            private String reportTime;
            private String labBillNo;
            private String visitNo;
            private String patientId;
            private String lisType;
            private String applyTime;
            private String applyOperator;
            private String applyDept;
            private String auditTime;
            private String auditOperator;
            private String reportOperator;
            private String prescribeNo;
            private String barcodeNo;
            private String labName;
            private String labOperator;
            private String labTime;
            private Object sourceExt;
            private String reportContent;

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

            public String getLisType() {
                return lisType;
            }

            public void setLisType(String lisType) {
                this.lisType = lisType;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            public String getApplyOperator() {
                return applyOperator;
            }

            public void setApplyOperator(String applyOperator) {
                this.applyOperator = applyOperator;
            }

            public String getApplyDept() {
                return applyDept;
            }

            public void setApplyDept(String applyDept) {
                this.applyDept = applyDept;
            }

            public String getAuditTime() {
                return auditTime;
            }

            public void setAuditTime(String auditTime) {
                this.auditTime = auditTime;
            }

            public String getAuditOperator() {
                return auditOperator;
            }

            public void setAuditOperator(String auditOperator) {
                this.auditOperator = auditOperator;
            }

            public String getReportOperator() {
                return reportOperator;
            }

            public void setReportOperator(String reportOperator) {
                this.reportOperator = reportOperator;
            }

            public String getPrescribeNo() {
                return prescribeNo;
            }

            public void setPrescribeNo(String prescribeNo) {
                this.prescribeNo = prescribeNo;
            }

            public String getBarcodeNo() {
                return barcodeNo;
            }

            public void setBarcodeNo(String barcodeNo) {
                this.barcodeNo = barcodeNo;
            }

            public String getLabName() {
                return labName;
            }

            public void setLabName(String labName) {
                this.labName = labName;
            }

            public String getLabOperator() {
                return labOperator;
            }

            public void setLabOperator(String labOperator) {
                this.labOperator = labOperator;
            }

            public String getLabTime() {
                return labTime;
            }

            public void setLabTime(String labTime) {
                this.labTime = labTime;
            }

            public Object getSourceExt() {
                return sourceExt;
            }

            public void setSourceExt(Object sourceExt) {
                this.sourceExt = sourceExt;
            }

            public String getReportContent() {
                return reportContent;
            }

            public void setReportContent(String reportContent) {
                this.reportContent = reportContent;
            }

        }
    }

    /**
     * Extension of a lab report from the hospital system: the report category code.
     */
    public static class SourceExt {
        private String bglbdm;

        public String getBglbdm() {
            return bglbdm;
        }

        public void setBglbdm(String bglbdm) {
            this.bglbdm = bglbdm;
        }

    }
}
