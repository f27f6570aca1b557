/*
 * Carries the outcome of a fingerprint check through one of four methods; failure adds the
 * system's error id and text.
 */
package cn.org.bjca.sdk.core.inner.listener;

/**
 * Outcome of a fingerprint check.
 */
public interface IFingerprint {
    void success();

    void cancel();

    void failure(int errMsgId, String errString);

    /**
     * The device has no usable fingerprint hardware or no enrolled fingerprint.
     */
    void disable();
}
