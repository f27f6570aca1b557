/*
 * Holds two strings for an SM2 request, sm2PubKey and sm2Parame. The class offers setters only,
 * with no getters.
 */
package cn.org.bjca.signet.component.core.bean.params;

/**
 * Client key factor and random point of a co-signed SM2 certificate.
 */
public class CertParamSm2 {
    private String sm2PubKey;
    private String sm2Parame;

    public void setSm2PubKey(String sm2PubKey) {
        this.sm2PubKey = sm2PubKey;
    }

    public void setSm2Parame(String sm2Parame) {
        this.sm2Parame = sm2Parame;
    }
}
