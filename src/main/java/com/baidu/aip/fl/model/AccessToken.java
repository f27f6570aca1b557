/*
 * Mutable holder for a token and its lifetime, which stay null and 0 until the setters run; only
 * the token can be read back.
 */
package com.baidu.aip.fl.model;

/**
 * An access token of the face service and how long it stays valid, in seconds.
 */
public class AccessToken {
    private String accessToken;
    private int expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }
}
