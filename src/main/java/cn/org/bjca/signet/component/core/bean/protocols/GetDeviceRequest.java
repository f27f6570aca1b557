/*
 * Pairs an access token with a version string. Both have plain accessors with no validation and
 * stay null until set.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

/**
 * Request of the device list.
 */
public class GetDeviceRequest {
    private String accessToken;
    private String version;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
