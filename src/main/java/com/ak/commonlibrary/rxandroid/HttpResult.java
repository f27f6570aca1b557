/*
 * Server response envelope with a string code, a message and a typed data payload. Every field is
 * set through a setter, and nothing is checked or defaulted.
 */
package com.ak.commonlibrary.rxandroid;

/**
 * 服务器返回的统一结构：code、message、data
 */
public class HttpResult<T> {

    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
