/*
 * Carries the access token and the p10Map of requests. p10Map can be set but not read back here,
 * and it is stored by reference.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

import java.util.Map;

/**
 * Signed PKCS#10 requests, by policy id.
 */
public class ReqCertRequest {
    private String accessToken;
    private Map<String, String> p10Map;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setP10Map(Map<String, String> p10Map) {
        this.p10Map = p10Map;
    }
}
