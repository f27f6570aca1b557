/*
 * Holds one page: an int total and a list of grading records, each with id, labelCode, labelName,
 * manageLevel and gradingDate as strings. The total and the list are separate, so a page may hold
 * fewer items than count.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import java.util.List;

/**
 * One page of chronic disease grading records.
 */
public class QBCManBinFenJiBean {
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
     * One grading record: the disease label and its manage level.
     */
    public static class ListBean {
        private String id;
        private String labelCode;
        private String labelName;
        /**
         * manageLevel is text and can be set; the class does not restrict it to known levels.
         */
        private String manageLevel;
        /**
         * gradingDate has only a getter and is kept in whatever text format it was stored in.
         */
        private String gradingDate;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLabelCode() {
            return labelCode;
        }

        public void setLabelCode(String labelCode) {
            this.labelCode = labelCode;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getManageLevel() {
            return manageLevel;
        }

        public void setManageLevel(String manageLevel) {
            this.manageLevel = manageLevel;
        }

        public String getGradingDate() {
            return gradingDate;
        }

    }
}
