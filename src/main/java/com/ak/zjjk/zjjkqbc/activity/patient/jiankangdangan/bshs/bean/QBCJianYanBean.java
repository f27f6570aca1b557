/*
 * Models a patient's lab report events as a list of ListBean entries. Each entry has a raw event
 * time and a DynamicContentBean with the report's title, times, lab, prescription and barcode
 * numbers, apply and audit data, operators and report text. SourceExt is declared at the top level
 * of the file, not inside the detail class. It connects to a detail only through the detail's
 * untyped sourceExt field, and only when a caller converts that field. All values are strings held
 * as given, so no time is parsed and no code is checked. Only the list, visitNo and patientId can
 * be set in code.
 */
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
        /**
         * Kept as a raw string with no parsing. Ordering events by it compares text, not instants,
         * and a null here is returned as null.
         */
        private String eventTime;
        private DynamicContentBean dynamicContent;

        public String getEventTime() {
            return eventTime;
        }

        public DynamicContentBean getDynamicContent() {
            return dynamicContent;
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
            /**
             * A type value passed through unchanged; no value is checked or mapped in this class.
             */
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
            /**
             * Typed as Object, so the class accepts any shape here. Converting it to SourceExt is
             * left to the caller, and a direct cast throws ClassCastException when any other type
             * is stored.
             */
            private Object sourceExt;
            private String reportContent;

            public String getReportTitle() {
                return reportTitle;
            }

            public String getReportTime() {
                return reportTime;
            }

            public String getLabBillNo() {
                return labBillNo;
            }

            public String getVisitNo() {
                return visitNo;
            }

            /**
             * Writable so a caller can set or overwrite the visit number after the object is
             * filled; any value, including null, is stored unchecked.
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

            public String getLisType() {
                return lisType;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public String getApplyOperator() {
                return applyOperator;
            }

            public String getApplyDept() {
                return applyDept;
            }

            public String getAuditTime() {
                return auditTime;
            }

            public String getAuditOperator() {
                return auditOperator;
            }

            public String getReportOperator() {
                return reportOperator;
            }

            public String getPrescribeNo() {
                return prescribeNo;
            }

            public String getBarcodeNo() {
                return barcodeNo;
            }

            public String getLabName() {
                return labName;
            }

            public String getLabOperator() {
                return labOperator;
            }

            public String getLabTime() {
                return labTime;
            }

            public Object getSourceExt() {
                return sourceExt;
            }

            public String getReportContent() {
                return reportContent;
            }

        }
    }

    /**
     * Extension of a lab report from the hospital system: the report category code.
     */
    public static class SourceExt {
        /**
         * Read-only because it has no setter, so it is null unless filled from outside. The value
         * is returned as stored, with no lookup of what it stands for.
         */
        private String bglbdm;

        public String getBglbdm() {
            return bglbdm;
        }

    }
}
