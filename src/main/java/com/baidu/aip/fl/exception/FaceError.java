/*
 * Checked exception that carries a numeric code beside its message; both constructors store the
 * code, and the second also keeps the underlying cause.
 */
package com.baidu.aip.fl.exception;

/**
 * An error of the face service: errorCode is the service's code (-1 for a local failure such as a
 * network error) and the message its text.
 */
public class FaceError extends Exception {

    private int errorCode;

    public FaceError(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public FaceError(int errorCode, String errorMessage, Throwable cause) {
        super(errorMessage, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
