/*
 * Carries one value, encPin, which can be set but has no getter here.
 */
package cn.org.bjca.signet.component.core.bean.params;

/**
 * Client key factor of a co-signed RSA certificate, protected for the server.
 */
public class CertParamRsa {
    private String encPin;

    public void setEncPin(String encPin) {
        this.encPin = encPin;
    }
}
