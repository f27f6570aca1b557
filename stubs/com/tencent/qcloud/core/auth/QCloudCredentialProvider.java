/*
 * Stand-in for Tencent QCloud core auth (com.tencent.qcloud.core.auth), the signing credentials
 * of the COS SDK. Written from the calls this app makes. The COS stand-in signs nothing, so a
 * provider only holds what it was given.
 * QCloudCredentialProvider: what a COS service is given to sign its requests with.
 */
package com.tencent.qcloud.core.auth;

public interface QCloudCredentialProvider {
}
