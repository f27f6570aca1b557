/*
 * Holds the app id, the server URL and a self-signed-certificate setting, and only appId can be
 * changed in code. useSelfSignCert is a String, so callers compare text.
 */
package cn.org.bjca.signet.component.core.bean.params;

/**
 * Settings of assets/signet_config.json.
 */
public class CoreApiConfigBean {
    private String appId;
    private String signetServUrl;
    private String useSelfSignCert;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getSignetServUrl() {
        return signetServUrl;
    }

    public String getUseSelfSignCert() {
        return useSelfSignCert;
    }
}
