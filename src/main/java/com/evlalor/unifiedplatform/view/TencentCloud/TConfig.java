package com.evlalor.unifiedplatform.view.TencentCloud;

/**
 * 介绍: 各厂商APPID和证书ID配置类
 */
public interface TConfig {
    /**
     * 小米 appId
     */
    String xiaomi_appId = "YOUR_XIAOMI_APP_ID";

    /**
     * 小米 appKey
     */
    String xiaomi_appKey = "YOUR_XIAOMI_APP_KEY";

    /**
     * 小米 腾讯云证书 ID
     */
    String xiaomi_certificate = "YOUR_XIAOMI_CERTIFICATE_ID";

    /**
     * 华为 appId
     */
    String huawei_appId = "YOUR_HUAWEI_APP_ID";

    /**
     * 华为 腾讯云证书 ID
     */
    String huawei_certificate = "YOUR_HUAWEI_CERTIFICATE_ID";

    /**
     * Unlike the other vendors, only a certificate id is configured for vivo here.
     */
    String vivo_certificate = "YOUR_VIVO_CERTIFICATE_ID";

}
