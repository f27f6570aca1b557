/*
 * Adds a read-only certs map to the inherited error fields, and that map is null until filled.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

import java.util.Map;

/**
 * Certificates issued, by policy id.
 */
public class ReqOfflineCertResponse extends MsspResponseBase {
    private Map<String, String> certs;

    public Map<String, String> getCerts() {
        return certs;
    }
}
