/*
 * Carries the access token, a p10Map of requests and a job id, signDataJobID. p10Map is write-only
 * and stored by reference. Otherwise the class matches ReqCertRequest plus the job id.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

import java.util.Map;

/**
 * Request of offline certificates for PKCS#10 requests.
 */
public class ReqOffliceCertRequest {
    private String accessToken;
    private Map<String, String> p10Map;
    private String signDataJobID;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setP10Map(Map<String, String> p10Map) {
        this.p10Map = p10Map;
    }

    public String getSignDataJobID() {
        return signDataJobID;
    }

    public void setSignDataJobID(String signDataJobID) {
        this.signDataJobID = signDataJobID;
    }
}
