/*
 * Holds a list of exam reports. Each report has only a title, report time, barcode number and exam
 * bill number as read-only strings, and only the list has a setter.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import java.util.List;

/**
 * Exam reports from the hospital system.
 */
public class QBCJianCha_SetBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One exam report.
     */
    public static class ListBean {
        /**
         * None of the four fields has a setter, so a ListBean created with new keeps them all
         * null.
         */
        private String reportTitle;
        private String reportTime;
        private String barcodeNo;
        private String examBillNo;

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

    }
}
