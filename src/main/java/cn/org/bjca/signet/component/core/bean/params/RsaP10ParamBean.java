/*
 * Holds four read-only strings that callers read to assemble an RSA certificate request: public
 * key, server signature, signature algorithm and the to-be-signed request. None of them has a
 * setter in this class.
 */
package cn.org.bjca.signet.component.core.bean.params;

/**
 * Server part of a co-signed RSA certificate request.
 */
public class RsaP10ParamBean {
    private String rsaPubKey;
    private String rsaServerSign;
    private String rsaSignAlg;
    private String rsaTBSCertReq;

    public String getRsaPubKey() {
        return rsaPubKey;
    }

    public String getRsaServerSign() {
        return rsaServerSign;
    }

    public String getRsaSignAlg() {
        return rsaSignAlg;
    }

    public String getRsaTBSCertReq() {
        return rsaTBSCertReq;
    }
}
