/*
 * Holds a total, counts and rates as strings with plain getters and setters. Nothing here
 * computes, parses or checks them, so a rate is whatever text the source supplied. Any field left
 * unset stays null.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

public class QBCStatisticsBean {

    /**
     * Every value, rates included, is text, so callers must parse it before doing arithmetic and
     * must handle null or non-numeric content.
     */
    private String total;
    private String needManageCount;
    private String reportCount;
    private String reportRate;
    private String manageCount;
    private String manageRate;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getNeedManageCount() {
        return needManageCount;
    }

    public void setNeedManageCount(String needManageCount) {
        this.needManageCount = needManageCount;
    }

    public String getReportCount() {
        return reportCount;
    }

    public void setReportCount(String reportCount) {
        this.reportCount = reportCount;
    }

    public String getReportRate() {
        return reportRate;
    }

    public void setReportRate(String reportRate) {
        this.reportRate = reportRate;
    }

    public String getManageCount() {
        return manageCount;
    }

    public void setManageCount(String manageCount) {
        this.manageCount = manageCount;
    }

    public String getManageRate() {
        return manageRate;
    }

    public void setManageRate(String manageRate) {
        this.manageRate = manageRate;
    }
}
