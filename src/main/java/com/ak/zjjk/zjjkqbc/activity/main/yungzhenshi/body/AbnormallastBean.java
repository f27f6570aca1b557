/*
 * Holds one record as strings plus totalCount. Only patientName and content have setters.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body;

/**
 * 最近一条异常监测记录及未读总数
 */
public class AbnormallastBean {
    /**
     * totalCount is text, so using it as a number needs parsing and a null check.
     */
    private String totalCount;
    private String patientName;
    private String sourceType;
    private String content;
    private String monitorTime;

    public String getTotalCount() {
        return totalCount;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMonitorTime() {
        return monitorTime;
    }
}
