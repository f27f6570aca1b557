/*
 * Holds an organisation's market configuration: enabled flag, market URL, org code and name, full
 * org code, applet id, extension JSON text and record id. All are strings, each with a getter and
 * setter.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

public class QBCMarketconfiggetBean {
/**
 * All eight fields are private and start null; nothing here parses extendJson or reads
 * enabledFlag, so callers must do both.
 */
private   String enabledFlag,marketUrl,orgCode,orgName,appletId,extendJson,id,fullOrgCode;

    public String getAppletId() {
        return appletId;
    }

    public void setAppletId(String appletId) {
        this.appletId = appletId;
    }

    public String getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(String enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getExtendJson() {
        return extendJson;
    }

    public void setExtendJson(String extendJson) {
        this.extendJson = extendJson;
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

    public String getMarketUrl() {
        return marketUrl;
    }

    public void setMarketUrl(String marketUrl) {
        this.marketUrl = marketUrl;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
