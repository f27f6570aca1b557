/*
 * Serializable page of orderable items: a count plus ListBean rows carrying item code and name,
 * price, sample fields and executing department fields. All row values are Strings, price
 * included, so callers parse them themselves.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import java.io.Serializable;
import java.util.List;

/**
 * A page of exam and lab items of the hospital with their sample and executing department.
 */
public class QBCJianChalistBean_srm implements Serializable {
    /**
     * Stored apart from list; nothing here keeps it equal to list.size().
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

    /**
     * exDeptCode, exDeptName, price and subjectClass are read-only here, with getters but no
     * setters. The item code and name and the sample pair can be changed.
     */
    public static class ListBean implements Serializable {
        private String itemCode;
        private String exDeptCode;
        private String exDeptName;
        private String itemName;
        /**
         * Text, so an empty or malformed value reaches whoever parses it unchanged.
         */
        private String price;
        /**
         * sampleCode and sampleName have separate setters, so changing one does not update the
         * other.
         */
        private String sampleCode;
        private String sampleName;
        private String subjectClass;

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getExDeptCode() {
            return exDeptCode;
        }

        public String getExDeptName() {
            return exDeptName;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getPrice() {
            return price;
        }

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

        public String getSubjectClass() {
            return subjectClass;
        }
    }
}
