/*
 * Holds a lower-level organisation's code and name. The chosen mark is kept as a public field
 * rather than behind accessors.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import java.io.Serializable;

/**
 * A lower-level organisation; ischeck marks the chosen one.
 */
public class QBCXiaJiJiGuBean implements Serializable {
    private String orgCode;
    private String orgName;
    /**
     * Public and false by default, so any code holding the object can read or flip it directly;
     * there is no getter or setter for it.
     */
    public boolean ischeck;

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
