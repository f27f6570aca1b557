/*
 * Stand-in for Tencent QCloud core auth (com.tencent.qcloud.core.auth), the signing credentials
 * of the COS SDK. Written from the calls this app makes. The COS stand-in signs nothing, so a
 * provider only holds what it was given.
 * SessionQCloudCredentials: a temporary key pair with its session token and validity (seconds).
 */
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials {
    private final String secretId;
    private final String secretKey;
    private final String token;
    private final long beginTime;
    private final long expiredTime;

    public SessionQCloudCredentials(String secretId, String secretKey, String token,
                                    long beginTime, long expiredTime) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.token = token;
        this.beginTime = beginTime;
        this.expiredTime = expiredTime;
    }

    public String getSecretId() {
        return secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }
}
