/*
 * Names one job by signDataJobID and carries the access token that goes with it. Both are plain
 * strings with no checks and stay null until set.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

/**
 * Request of a signing job.
 */
public class GetSignJobRequest {
    private String accessToken;
    private String signDataJobID;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getSignDataJobID() {
        return signDataJobID;
    }

    public void setSignDataJobID(String signDataJobID) {
        this.signDataJobID = signDataJobID;
    }
}
