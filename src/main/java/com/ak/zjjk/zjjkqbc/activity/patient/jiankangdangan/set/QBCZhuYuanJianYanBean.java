/*
 * Stores labItemName, reportDate and url as strings. Only url can be replaced, and nothing checks
 * that it is a usable address.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

/**
 * One lab report of a hospital stay, with the URL of its document.
 */
public class QBCZhuYuanJianYanBean {
    private String labItemName;
    private String reportDate;
    private String url;

    public String getLabItemName() {
        return labItemName;
    }

    public String getReportDate() {
        return reportDate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
