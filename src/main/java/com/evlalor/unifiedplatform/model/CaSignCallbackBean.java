/*
 * Plain holder for a signing callback's status and message.
 */
package com.evlalor.unifiedplatform.model;

/**
 * CA 签名回调结果
 */
public class CaSignCallbackBean {
    /**
     * Status is a string, so compare it with "0" rather than with the number 0.
     */
    private String status;//状态码，0 为成功
    private String message;//提示信息

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
