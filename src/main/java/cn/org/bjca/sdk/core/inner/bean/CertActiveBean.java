/*
 * Carries a binding outcome to the app as JSON. The short constructor leaves the ids, bind code
 * and stamp picture null, so Gson omits them from the output.
 */
package cn.org.bjca.sdk.core.inner.bean;

import com.google.gson.Gson;

/**
 * Outcome of binding a certificate, reported to the app as JSON.
 */
public class CertActiveBean {
    private String status;
    private String message;
    private String appId;
    private String bindCode;
    private String msspAppId;
    private String userId;
    private String stampPic;

    public CertActiveBean(String status, String message) {
        this.status = status;
        this.message = message;
    }

    /**
     * Chains to the short constructor for status and message, then fills the remaining fields.
     */
    public CertActiveBean(String status, String message, String appId, String bindCode, String msspAppId,
                          String userId, String stampPic) {
        this(status, message);
        this.appId = appId;
        this.bindCode = bindCode;
        this.msspAppId = msspAppId;
        this.userId = userId;
        this.stampPic = stampPic;
    }

    public String getAppId() {
        return appId;
    }

    public String getMsspAppId() {
        return msspAppId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Serialises every non-null field under its own field name.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
