/*
 * Holds one team record as plain strings, with getters and, for most fields, setters. Nothing is
 * parsed, checked or derived, so each value reads back exactly as stored, and is null until then.
 * teamIcon, introduction, leadFlag and memberCount have only getters, so code using this class can
 * read them but not change them.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myteam;

/**
 * 我的团队
 */
public class QBCMyTeamBean {
    private String id;
    private String teamName;
    private String teamIcon;
    private String introduction;
    private String mobile;
    private String orgCode;
    private String orgName;
    private String type;
    private String remark;
    private String prodCode;
    /**
     * leadFlag is kept as raw text, and this class does not check it against any allowed values.
     */
    private String leadFlag;
    /**
     * memberCount is a String, so a caller that needs a number must parse it and handle null or
     * non-numeric text itself.
     */
    private String memberCount;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamIcon() {
        return teamIcon;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getLeadFlag() {
        return leadFlag;
    }

    public String getMemberCount() {
        return memberCount;
    }
}
