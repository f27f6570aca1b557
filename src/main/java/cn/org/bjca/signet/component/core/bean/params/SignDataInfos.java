/*
 * Holds one job item: business id, data, job id, a signing parameter and the signature. signParame
 * has a getter but no setter. Instances are Serializable and appear in the job response, sign
 * request and sign response lists.
 */
package cn.org.bjca.signet.component.core.bean.params;

import java.io.Serializable;

/**
 * One item of a signing job: the data and its signature.
 */
public class SignDataInfos implements Serializable {
    private String businessId;
    private String data;
    private String signDataJobID;
    private String signParame;
    private String signature;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSignDataJobID() {
        return signDataJobID;
    }

    public void setSignDataJobID(String signDataJobID) {
        this.signDataJobID = signDataJobID;
    }

    public String getSignParame() {
        return signParame;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
