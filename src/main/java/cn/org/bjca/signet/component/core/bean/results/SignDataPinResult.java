/*
 * Returns the outcome of a SignDataBackPinCallBack request: the certificate, the signed entries,
 * the job id and an optional nested OfflineSignResult, plus the PIN string the user entered, next
 * to the inherited error code and message.
 */
package cn.org.bjca.signet.component.core.bean.results;

import cn.org.bjca.signet.component.core.bean.params.SignDataInfos;
import java.util.List;

/**
 * Signed data of a job, with the PIN the user entered.
 */
public class SignDataPinResult extends SignetBaseResult {
    private String cert;
    /**
     * The reference passed to setSignDataInfos is kept as given, so edits to that list show in
     * this result.
     */
    private List<SignDataInfos> signDataInfos;
    private String signDataJobId;
    private String pin;
    /**
     * Null unless the core sets it; check it before reading the offline signature and its
     * certificate.
     */
    private OfflineSignResult offlineSignResult;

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

    public void setSignDataJobId(String signDataJobId) {
        this.signDataJobId = signDataJobId;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public OfflineSignResult getOfflineSignResult() {
        return offlineSignResult;
    }

    public void setOfflineSignResult(OfflineSignResult offlineSignResult) {
        this.offlineSignResult = offlineSignResult;
    }
}
