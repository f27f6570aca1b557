/*
 * Holds the server public key, the server signature and the to-be-signed request for an SM2
 * certificate request. All three are read-only here, with no setters.
 */
package cn.org.bjca.signet.component.core.bean.params;

/**
 * Server part of a co-signed SM2 certificate request.
 */
public class Sm2P10ParamBean {
    private String sm2ServerPubKey;
    private String sm2ServerSign;
    private String sm2TBSCertReq;

    public String getSm2ServerPubKey() {
        return sm2ServerPubKey;
    }

    public String getSm2ServerSign() {
        return sm2ServerSign;
    }

    public String getSm2TBSCertReq() {
        return sm2TBSCertReq;
    }
}
