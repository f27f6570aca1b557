/*
 * Adds one read-only map, p10Params, to the inherited error fields. The getter returns the held
 * map, which is null until filled.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

import java.util.Map;

/**
 * Server parts of the certificate requests, by policy id.
 */
public class ReqCertParamsResponse extends MsspResponseBase {
    private Map<String, String> p10Params;

    public Map<String, String> getP10Params() {
        return p10Params;
    }
}
