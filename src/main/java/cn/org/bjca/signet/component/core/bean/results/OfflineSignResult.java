/*
 * Pairs a signature string with the certificate string it was made with; unlike the other result
 * beans it does not extend SignetBaseResult, so it has no error code and travels nested inside
 * SignDataResult and SignDataPinResult.
 */
package cn.org.bjca.signet.component.core.bean.results;

/**
 * Offline signature and the certificate it was made with.
 */
public class OfflineSignResult {
    /**
     * Spelled signatrue as is, and both accessors share that spelling.
     */
    private String signatrue;
    private String signCert;

    public String getSignatrue() {
        return signatrue;
    }

    public void setSignatrue(String signatrue) {
        this.signatrue = signatrue;
    }

    public String getSignCert() {
        return signCert;
    }

    public void setSignCert(String signCert) {
        this.signCert = signCert;
    }
}
