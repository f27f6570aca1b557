/*
 * Holds one remark string, read and written through a getter and setter.
 */
package com.evlalor.unifiedplatform.model;

/**
 * 处方审核备注
 */
public class CheckRemarkBean {
    private String remark;//审核不通过的原因

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

}
