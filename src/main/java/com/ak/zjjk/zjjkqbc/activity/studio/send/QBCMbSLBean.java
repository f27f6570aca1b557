/*
 * Echoes the filter codes of the count request and carries an overall total plus one labelled
 * count per service.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import java.io.Serializable;
import java.util.List;

/**
 * The number of chronic-disease patients that match the group-send filters, per service.
 */
public class QBCMbSLBean implements Serializable {
    private String labelCode;
    private String labelGroupCode;
    private String manageLevel;
    /**
     * Read-only here and null until filled, so callers iterating the per-service counts should
     * check it first.
     */
    private List<ServiceListBean> serviceList;
    /**
     * An int, while each per-service count is a String; the two are separate values, and the total
     * is not summed from serviceList here.
     */
    private int totalCount;

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public String getLabelGroupCode() {
        return labelGroupCode;
    }

    public void setLabelGroupCode(String labelGroupCode) {
        this.labelGroupCode = labelGroupCode;
    }

    public String getManageLevel() {
        return manageLevel;
    }

    public void setManageLevel(String manageLevel) {
        this.manageLevel = manageLevel;
    }

    public List<ServiceListBean> getServiceList() {
        return serviceList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ServiceListBean implements Serializable {
        private String labelName;
        /**
         * Text, so it can be shown without conversion, but adding counts together needs parsing.
         */
        private String count;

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
    }
}
