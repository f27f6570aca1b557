/*
 * Holds login status details: the mobile number, the organisation code, and the department info as
 * an array of strings.
 */
package com.evlalor.unifiedplatform.model.login;

/**
 * 登录状态信息
 */
public class LoginStatusModel {
    private String mobile;//手机号
    /**
     * getDeptInfo returns the stored array itself, so changes made to its elements are also seen
     * by this object.
     */
    private String[] deptInfo;//所属科室（json 字符串数组）
    private String orgCode;//所属机构编码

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

    public String[] getDeptInfo() {
        return deptInfo;
    }

    public void setDeptInfo(String[] deptInfo) {
        this.deptInfo = deptInfo;
    }

}
