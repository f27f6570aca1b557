/*
 * Checked exception, so callers must catch or declare it; the code is fixed by the constructor and
 * has no setter.
 */
package cn.org.bjca.signet.component.core.exceptions;

/**
 * Error raised inside the signet core. It carries a core error code (for example "0x14300001")
 * next to its message; a message-only exception gets the generic code "0x12200000".
 */
public class SignetApiException extends Exception {

    private String signetExceptionCode = "0x12200000";

    public SignetApiException(String message) {
        super(message);
    }

    /**
     * Stores the given code as is, so passing null replaces the default and getSignetExceptionCode
     * then returns null.
     */
    public SignetApiException(String signetExceptionCode, String message) {
        super(message);
        this.signetExceptionCode = signetExceptionCode;
    }

    public String getSignetExceptionCode() {
        return signetExceptionCode;
    }
}
