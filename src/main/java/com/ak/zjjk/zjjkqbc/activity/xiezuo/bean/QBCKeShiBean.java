/*
 * Pairs a department code with its name in a Serializable holder, with a getter and a setter for
 * each.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

import java.io.Serializable;

/**
 * A department of an organisation.
 */
public class QBCKeShiBean implements Serializable {
    /**
     * The two fields are independent: setting one never changes the other, and both are null until
     * set.
     */
    private String deptCode;
    private String deptName;

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
