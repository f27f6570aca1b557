/*
 * Carries the access token, the job id and the SignDataInfos items of one job. The list is stored
 * and returned by reference and is null until set, unlike the upload request, whose list starts
 * empty.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

import cn.org.bjca.signet.component.core.bean.params.SignDataInfos;
import java.util.List;

/**
 * Client parts of the signatures of a job.
 */
public class SignDataRequest {
    private String accessToken;
    private String signDataJobID;
    private List<SignDataInfos> signDataInfos;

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

    public List<SignDataInfos> getSignDataInfos() {
        return signDataInfos;
    }

    public void setSignDataInfos(List<SignDataInfos> signDataInfos) {
        this.signDataInfos = signDataInfos;
    }
}
