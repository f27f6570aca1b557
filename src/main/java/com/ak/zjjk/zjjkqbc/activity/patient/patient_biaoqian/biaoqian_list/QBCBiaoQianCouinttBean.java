/*
 * Plain data holders for label statistics. A Bean is one named group holding DetailListBean
 * entries, and each entry is a label with its id, name, patient count and a selection flag.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.biaoqian_list;

import java.util.List;

/**
 * Label groups with their labels and the number of patients of each label.
 */
public class QBCBiaoQianCouinttBean {
    /**
     * One label group (personal or system).
     */
    public static class Bean {
        private String labelGroupName;
        /**
         * A setter exists, so the list can be replaced after parsing. The getter returns the
         * stored list itself, not a copy.
         */
        private List<DetailListBean> detailList;

        public String getLabelGroupName() {
            return labelGroupName;
        }

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        public void setDetailList(List<DetailListBean> detailList) {
            this.detailList = detailList;
        }

    }

    /**
     * One label and how many patients carry it; IS marks it as chosen.
     */
    public static class DetailListBean {
        private String labelManageDetailId;
        private String labelName;
        /**
         * The count is held as text, not a number, so callers that add or compare counts must
         * parse it first.
         */
        private String count;
        /**
         * This starts false, the Java default, until setIS changes it.
         */
        private boolean IS;

        public String getLabelManageDetailId() {
            return labelManageDetailId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public boolean isIS() {
            return IS;
        }

        public void setIS(boolean IS) {
            this.IS = IS;
        }

    }
}
