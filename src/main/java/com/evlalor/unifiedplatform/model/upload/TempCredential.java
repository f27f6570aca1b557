/*
 * Wraps a Credentials object with the window it is valid for, so callers can tell whether the
 * temporary key is still usable.
 */
package com.evlalor.unifiedplatform.model.upload;

/**
 * 腾讯云上传的临时密钥信息
 */
public class TempCredential {
    private Credentials credentials;//临时密钥
    /**
     * Both times are second counts held as strings. Parse them to numbers first, and compare them
     * in seconds, not milliseconds.
     */
    private String startTime;//开始时间（秒）
    private String expiredTime;//过期时间（秒）

    public Credentials getCredentials() {
        return credentials;
    }

    public void setCredentials(Credentials credentials) {
        this.credentials = credentials;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getExpiredTime() {
        return expiredTime;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

}
