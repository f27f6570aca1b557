/*
 * Carries one signature record with plain accessors: algorithm policy, hash, signing time and
 * signature value. signDate is a primitive long, so it reads 0 until set and can't express a
 * missing value.
 */
package cn.org.bjca.signet.component.core.bean.params;

/**
 * One offline signature uploaded to the server.
 */
public class OfflineSignDataInfos {
    private String algoPolicy;
    private String hash;
    private long signDate;
    private String signature;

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

    public long getSignDate() {
        return signDate;
    }

    public void setSignDate(long signDate) {
        this.signDate = signDate;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
