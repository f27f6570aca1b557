/*
 * Generic envelope that every API reply is parsed into: a status code, a message, the typed
 * payload in data and the server timestamp. Each is held as a plain field with a getter and
 * setter, and nothing here checks the code.
 */
package com.ak.zjjk.zjjkqbc.http;

/**
 * 接口返回的统一结构：code、message、data，以及服务器时间 timestamp
 */
public class QBCHttpResult<T> {

    private String code;
    private String message;
    private T data;
    private String timestamp;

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

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
