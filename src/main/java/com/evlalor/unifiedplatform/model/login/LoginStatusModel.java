package com.evlalor.unifiedplatform.model.login;

/**
 * 登录状态信息
 */
public class LoginStatusModel {
    private String mobile;//手机号
    private String[] deptInfo;//所属科室（json 字符串数组）

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String[] getDeptInfo() {
        return deptInfo;
    }

    public void setDeptInfo(String[] deptInfo) {
        this.deptInfo = deptInfo;
    }

}
