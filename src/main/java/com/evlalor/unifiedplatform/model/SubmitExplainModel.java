/*
 * Holds an explain record to submit, with name, id, record and template ids, type and data,
 * together with x_ts and x_nonce; every field is a String with a plain getter and setter and is
 * null until set.
 */
package com.evlalor.unifiedplatform.model;

public class SubmitExplainModel  {

    private String explainName;
    private String id;
    private String explainRecId;
    /**
     * A String here but an int in HasFinishReportModel and TemplateOutModel, so copying between
     * them needs String.valueOf or Integer.parseInt, and the latter throws on null or non-numeric
     * text.
     */
    private String explainType;
    private String explainData;
    private String explainTemplateId;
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

    public String getExplainName() {
        return explainName;
    }

    public void setExplainName(String explainName) {
        this.explainName = explainName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getExplainRecId() {
        return explainRecId;
    }

    public void setExplainRecId(String explainRecId) {
        this.explainRecId = explainRecId;
    }

    public String getExplainType() {
        return explainType;
    }

    public void setExplainType(String explainType) {
        this.explainType = explainType;
    }

    public String getExplainData() {
        return explainData;
    }

    public void setExplainData(String explainData) {
        this.explainData = explainData;
    }

    public String getExplainTemplateId() {
        return explainTemplateId;
    }

    public void setExplainTemplateId(String explainTemplateId) {
        this.explainTemplateId = explainTemplateId;
    }
}
