/*
 * Carries the access token and the pinArgs map. pinArgs can be set but not read back here, and the
 * map is stored by reference, so later changes to it show up.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

import java.util.Map;

/**
 * Client key factors of the co-signed certificates, by policy id.
 */
public class ReqCertParamsRequest {
    private String accessToken;
    private Map<String, String> pinArgs;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setPinArgs(Map<String, String> pinArgs) {
        this.pinArgs = pinArgs;
    }
}
