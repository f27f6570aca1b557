/*
 * Holds an outer response as three strings. The payload in data stays an unparsed string, so each
 * caller turns it into its own model.
 */
package com.evlalor.unifiedplatform.model.base;

/**
 * 接口返回的外层数据
 */
public class BaseDataModel {
    private String code;//返回码
    private String data;//数据
    private String message;//提示信息

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
