/*
 * Serializable holder of a page of exam items. Each item carries clinic code and name, two price
 * strings, executing department, sample and unit.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import java.io.Serializable;
import java.util.List;

/**
 * A page of exam items with their department, sample and price.
 */
public class QBCJianChalistBean implements Serializable {
    /**
     * count is stored as received and is not derived from list.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String clinicCode;
        private String clinicName;
        /**
         * Both price and formatPrice are plain strings. Nothing here converts or formats either
         * one.
         */
        private String price;
        private String execDeptCode;
        private String execDeptName;
        private String formatPrice;
        private String opspDiseName;
        private String sampleCode;
        private String sampleName;
        private String unit;

        public String getClinicCode() {
            return clinicCode;
        }

        public String getClinicName() {
            return clinicName;
        }

        public String getPrice() {
            return price;
        }

        public String getExecDeptCode() {
            return execDeptCode;
        }

        public String getExecDeptName() {
            return execDeptName;
        }

        public String getFormatPrice() {
            return formatPrice;
        }

        public String getOpspDiseName() {
            return opspDiseName;
        }

        /**
         * sampleCode and sampleName are the only item fields with setters, so they are the only
         * ones Java code can change after filling.
         */
        public String getSampleCode() {
            return sampleCode;
        }

        public void setSampleCode(String sampleCode) {
            this.sampleCode = sampleCode;
        }

        public String getSampleName() {
            return sampleName;
        }

        public void setSampleName(String sampleName) {
            this.sampleName = sampleName;
        }

        public String getUnit() {
            return unit;
        }
    }
}
