/*
 * Describes one organisation by code and name together with the code and name of its parent, in a
 * Serializable holder. Only its own code and name have setters.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import java.io.Serializable;

/**
 * An organisation that accepts collaboration requests, with its parent organisation.
 */
public class QBCJiGuoBean implements Serializable {
    private String orgCode;
    private String orgName;
    /**
     * The parent fields have getters only, so they stay null unless they are filled in when the
     * object is built.
     */
    private String parentOrgCode;
    private String parentOrgName;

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

    public String getParentOrgCode() {
        return parentOrgCode;
    }

    public String getParentOrgName() {
        return parentOrgName;
    }
}
