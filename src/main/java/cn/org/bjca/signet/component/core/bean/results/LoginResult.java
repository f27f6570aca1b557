/*
 * Carries a login's certificate string, a list of signed data entries and a job id, next to the
 * inherited error code and message, each null until its setter runs.
 */
package cn.org.bjca.signet.component.core.bean.results;

import java.util.List;

/**
 * Certificate and signed data of a QR login.
 */
public class LoginResult extends SignetBaseResult {
    private String cert;
    /**
     * Raw List, so its element type is not checked at compile time; SignDataResult types the same
     * field as List<SignDataInfos>.
     */
    private List signDataInfos;
    private String signDataJobId;

    public String getCert() {
        return cert;
    }

    public void setCert(String cert) {
        this.cert = cert;
    }

    public List getSignDataInfos() {
        return signDataInfos;
    }

    public void setSignDataInfos(List signDataInfos) {
        this.signDataInfos = signDataInfos;
    }

    public void setSignDataJobId(String signDataJobId) {
        this.signDataJobId = signDataJobId;
    }
}
