/*
 * Carries the outcome reported to YWXListener callbacks and serialises itself with Gson; fields
 * left unset stay null and so are absent from the JSON.
 */
package cn.org.bjca.sdk.core.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Result handed to a YWXListener as JSON: status ("0" success), message, and for signing the
 * stamp picture and the signed ids.
 */
public class ResultBean {
    private String status;
    private String message;
    private String stampPic;
    private List<String> uniqueIds;

    /**
     * No-argument form, also usable when the bean is built by Gson.
     */
    public ResultBean() {
    }

    public ResultBean(String status, String message) {
        this.status = status;
        this.message = message;
    }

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

    public void setStampPic(String stampPic) {
        this.stampPic = stampPic;
    }

    public void setUniqueIds(List<String> uniqueIds) {
        this.uniqueIds = uniqueIds;
    }

    /**
     * Gson drops null fields by default, so a result built with only status and message serialises
     * to just those two keys.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
