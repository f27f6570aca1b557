/*
 * Wraps one session credential, given at construction, behind the upload SDK's credential provider
 * interface.
 */
package com.evlalor.unifiedplatform.widget.upload;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

/**
 * 腾讯云上传的密钥提供者：使用接口获取到的临时密钥（有效期内一直使用同一个）
 */
public class MyCredentialProvider implements QCloudCredentialProvider {

    /**
     * Assigned only in the constructor and never replaced afterwards.
     */
    private SessionQCloudCredentials mCredentials;

    public MyCredentialProvider(SessionQCloudCredentials credentials) {
        this.mCredentials = credentials;
    }
}
