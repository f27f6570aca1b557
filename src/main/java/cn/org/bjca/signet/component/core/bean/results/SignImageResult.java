/*
 * Holds the handwritten signature image string that SetSignImageCallBack.onSetSignImageResult
 * receives.
 */
package cn.org.bjca.signet.component.core.bean.results;

/**
 * Handwritten signature image.
 */
public class SignImageResult extends SignetBaseResult {
    private String signImageSrc;

    public String getSignImageSrc() {
        return signImageSrc;
    }

    public void setSignImageSrc(String signImageSrc) {
        this.signImageSrc = signImageSrc;
    }
}
