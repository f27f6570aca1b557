/*
 * Bundles the access token, the user id msspId, the signing certificate and the
 * OfflineSignDataInfos records of one upload. The list starts as an empty ArrayList, so callers
 * can add to getSignDataInfos() without calling the setter.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

import cn.org.bjca.signet.component.core.bean.params.OfflineSignDataInfos;
import java.util.List;

/**
 * Upload of offline signatures.
 */
public class OfflineSignUploadRequest {
    private String accessToken;
    private String msspId;
    private String signCert;
    /**
     * setSignDataInfos replaces this list wholesale, and passing null brings back the null case
     * this initializer avoids.
     */
    private List<OfflineSignDataInfos> signDataInfos = new java.util.ArrayList<>();

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getMsspId() {
        return msspId;
    }

    public void setMsspId(String msspId) {
        this.msspId = msspId;
    }

    public String getSignCert() {
        return signCert;
    }

    public void setSignCert(String signCert) {
        this.signCert = signCert;
    }

    public List<OfflineSignDataInfos> getSignDataInfos() {
        return signDataInfos;
    }

    public void setSignDataInfos(List<OfflineSignDataInfos> signDataInfos) {
        this.signDataInfos = signDataInfos;
    }
}
