/*
 * Holds one signature result as four strings: the business id, certificate, signature and sign job
 * id, each null until set. It is Serializable so it can travel inside ResultEntity's signDatas
 * list.
 */
package cn.org.bjca.signet.sdk;

import java.io.Serializable;

/**
 * One signature in a ResultEntity.
 */
public class SignDataReturnInfo implements Serializable {
    private String businessId;
    private String cert;
    private String signature;
    private String signDataJobID;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignDataJobID() {
        return signDataJobID;
    }

    public void setSignDataJobID(String signDataJobID) {
        this.signDataJobID = signDataJobID;
    }
}
