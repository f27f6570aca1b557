/*
 * Holds one explain template with its ids, name, org code, int type and a list of
 * TemplateItemModel entries, plus x_ts and x_nonce strings; all fields are set through setters and
 * start null, or 0 for explainType.
 */
package com.evlalor.unifiedplatform.model;

import java.util.List;

public class TemplateOutModel  {

    private String explainTemplateId;
    private String explainRecId;
    private String explainName;
    private String orgCode;
    private int explainType;
    private String id;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * adding to either list changes this object; it is null until set, so check for null before
     * iterating.
     */
    private List<TemplateItemModel> explainContent;
    private String x_ts;
    private String x_nonce;

    public String getX_ts() {
        return x_ts;
    }

    public void setX_ts(String x_ts) {
        this.x_ts = x_ts;
    }

    public String getX_nonce() {
        return x_nonce;
    }

    public void setX_nonce(String x_nonce) {
        this.x_nonce = x_nonce;
    }

    public String getExplainTemplateId() {
        return explainTemplateId;
    }

    public void setExplainTemplateId(String explainTemplateId) {
        this.explainTemplateId = explainTemplateId;
    }

    public String getExplainRecId() {
        return explainRecId;
    }

    public void setExplainRecId(String explainRecId) {
        this.explainRecId = explainRecId;
    }

    public String getExplainName() {
        return explainName;
    }

    public void setExplainName(String explainName) {
        this.explainName = explainName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public int getExplainType() {
        return explainType;
    }

    public void setExplainType(int explainType) {
        this.explainType = explainType;
    }

    public List<TemplateItemModel> getExplainContent() {
        return explainContent;
    }

    public void setExplainContent(List<TemplateItemModel> explainContent) {
        this.explainContent = explainContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
