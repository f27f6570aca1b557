package cn.org.bjca.signet.component.core.bean.protocols;

import java.util.Map;

public class ReqCertParamsResponse extends MsspResponseBase {
    private Map<String, String> p10Params;

    public Map<String, String> getP10Params() {
        return p10Params;
    }

    public void setP10Params(Map<String, String> p10Params) {
        this.p10Params = p10Params;
    }
}
