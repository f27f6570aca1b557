/*
 * Plain mutable holder for the three values a certificate download request carries: PIN, user id
 * and SMS code, all null until set.
 */
package cn.org.bjca.sdk.core.v3.bean;

/**
 * Certificate download request: encrypted PIN, user id and SMS code.
 */
public class NetRequestBean {
    /**
     * Holds the PIN exactly as the caller passes it in; the bean itself encrypts or checks
     * nothing.
     */
    private String pin;
    private String userId;
    private String verifyCode;

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
