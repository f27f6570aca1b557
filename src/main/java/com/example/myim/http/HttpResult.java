/*
 * A generic response wrapper in which T is the payload type each call chooses. It has only
 * getters, so instances are filled by JSON parsing.
 */
package com.example.myim.http;

/**
 * Response envelope of the IM backend: code and message from BaseHttp, the payload in data, and the
 * server time of the response in timestamp (milliseconds). code "0" means success.
 */
public class HttpResult<T> extends BaseHttp {
    private T data;
    private long timestamp;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
