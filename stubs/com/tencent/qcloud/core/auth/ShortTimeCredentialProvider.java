/*
 * Stand-in for Tencent QCloud core auth (com.tencent.qcloud.core.auth), the signing credentials
 * of the COS SDK. Written from the calls this app makes. The COS stand-in signs nothing, so a
 * provider only holds what it was given.
 * ShortTimeCredentialProvider: a permanent key pair, used for signatures valid duration seconds.
 */
package com.tencent.qcloud.core.auth;

public class ShortTimeCredentialProvider implements QCloudCredentialProvider {
    private final String secretId;
    private final String secretKey;
    private final long duration;

    public ShortTimeCredentialProvider(String secretId, String secretKey, long duration) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.duration = duration;
    }
}
