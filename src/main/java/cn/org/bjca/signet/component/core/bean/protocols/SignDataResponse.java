/*
 * Adds the certificate and the SignDataInfos items to the inherited error fields. The list is
 * stored and returned by reference, and both fields stay null until set.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

import cn.org.bjca.signet.component.core.bean.params.SignDataInfos;
import java.util.List;

/**
 * Completed signatures and the signing certificate.
 */
public class SignDataResponse extends MsspResponseBase {
    private String cert;
    private List<SignDataInfos> signDataInfos;

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public List<SignDataInfos> getSignDataInfos() {
        return signDataInfos;
    }

    public void setSignDataInfos(List<SignDataInfos> signDataInfos) {
        this.signDataInfos = signDataInfos;
    }
}
