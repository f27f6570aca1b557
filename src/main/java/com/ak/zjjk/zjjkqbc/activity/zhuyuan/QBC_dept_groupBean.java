/*
 * Plain holder for one department of a group: its code and name, a sub-organisation code and
 * thirdDeptCode, each a private string with a getter and setter.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

/**
 * One department (business unit) of a department group.
 */
public class QBC_dept_groupBean {
    private String deptCode;
    private String deptName;
    /**
     * subOrgCode and thirdDeptCode are kept apart from deptCode, and no mapping between them is
     * made here.
     */
    private String subOrgCode;
    private String thirdDeptCode;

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

    public String getSubOrgCode() {
        return subOrgCode;
    }

    public void setSubOrgCode(String subOrgCode) {
        this.subOrgCode = subOrgCode;
    }

    public String getThirdDeptCode() {
        return thirdDeptCode;
    }

    public void setThirdDeptCode(String thirdDeptCode) {
        this.thirdDeptCode = thirdDeptCode;
    }

}
