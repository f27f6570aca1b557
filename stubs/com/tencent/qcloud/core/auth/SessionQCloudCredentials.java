/*
 * Stand-in for Tencent QCloud core auth (com.tencent.qcloud.core.auth), the signing credentials
 * of the COS SDK. Written from the calls this app makes. The COS stand-in signs nothing, so a
 * provider only holds what it was given.
 * SessionQCloudCredentials: a temporary key pair with its session token and validity (seconds),
 * which nothing here reads.
 */
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials {

    public SessionQCloudCredentials(String secretId, String secretKey, String token,
                                    long beginTime, long expiredTime) {
    }
}
