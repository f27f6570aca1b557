/*
 * Holds one reminder's fields, all as Strings. QBCJKTXActivity fills it through Gson, which sets
 * the private fields by reflection rather than through the setters. The activity then reads
 * alertName for the title and alertDetails for the body text.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

public class QBCJKTXBean {

    /**
     * Shown as the body of the detail screen after passing through QBCBeanUtil.getString.
     */
    private String alertDetails;
    /**
     * Kept as the raw String from the response; no shown code interprets its value.
     */
    private String alertMode;
    /**
     * Shown as the detail screen's title, also passed through QBCBeanUtil.getString first.
     */
    private String alertName;
    private String eduDictId;
    private String eduDictName;
    private String fullOrgCode;
    private String id;
    private String openType;
    private String orgCode;

    public String getAlertDetails() {
        return alertDetails;
    }

    public void setAlertDetails(String alertDetails) {
        this.alertDetails = alertDetails;
    }

    public String getAlertMode() {
        return alertMode;
    }

    public void setAlertMode(String alertMode) {
        this.alertMode = alertMode;
    }

    public String getAlertName() {
        return alertName;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    public String getEduDictId() {
        return eduDictId;
    }

    public void setEduDictId(String eduDictId) {
        this.eduDictId = eduDictId;
    }

    public String getEduDictName() {
        return eduDictName;
    }

    public void setEduDictName(String eduDictName) {
        this.eduDictName = eduDictName;
    }

    public String getFullOrgCode() {
        return fullOrgCode;
    }

    public void setFullOrgCode(String fullOrgCode) {
        this.fullOrgCode = fullOrgCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }
}
