/*
 * Holds only the id of one inquiry service.
 */
package com.evlalor.unifiedplatform.model.setting;

/**
 * 问诊服务
 */
public class InquiryListBean {
    private String id;//问诊服务id

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
