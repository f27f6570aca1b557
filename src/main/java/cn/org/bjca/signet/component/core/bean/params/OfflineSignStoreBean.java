/*
 * Stores one signature record with its signing certificate, algorithm policy, hash, time and
 * value, through plain accessors. It matches OfflineSignDataInfos plus signCert, and signDate
 * reads 0 until set.
 */
package cn.org.bjca.signet.component.core.bean.params;

/**
 * An offline signature kept on the device until uploaded.
 */
public class OfflineSignStoreBean {
    private String algoPolicy;
    private String hash;
    private String signCert;
    private long signDate;
    /**
     * The value sits in signatrue here but in signature in OfflineSignDataInfos, so code copying
     * between the two must map these names by hand.
     */
    private String signatrue;

    public String getAlgoPolicy() {
        return algoPolicy;
    }

    public void setAlgoPolicy(String algoPolicy) {
        this.algoPolicy = algoPolicy;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getSignCert() {
        return signCert;
    }

    public void setSignCert(String signCert) {
        this.signCert = signCert;
    }

    public long getSignDate() {
        return signDate;
    }

    public void setSignDate(long signDate) {
        this.signDate = signDate;
    }

    public String getSignatrue() {
        return signatrue;
    }

    public void setSignatrue(String signatrue) {
        this.signatrue = signatrue;
    }
}
