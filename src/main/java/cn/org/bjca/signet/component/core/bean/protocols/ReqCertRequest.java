package cn.org.bjca.signet.component.core.bean.protocols;

import java.util.Map;

public class ReqCertRequest {
    private String accessToken;
    private Map<String, String> p10Map;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Map<String, String> getP10Map() {
        return p10Map;
    }

    public void setP10Map(Map<String, String> p10Map) {
        this.p10Map = p10Map;
    }
}
