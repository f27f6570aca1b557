/*
 * Checked exception that carries an int code alongside the usual message or cause.
 */
package cn.org.bjca.wsecx.interfaces;

/**
 * Error of the wireless security engine, with the engine's error code (for example 1001 not
 * logged in, 1008 not initialised, 1017 key store error).
 */
public class WSecurityEngineException extends Exception {

    private final int errorCode;

    public WSecurityEngineException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * With a cause, the message comes from the cause's toString, as Exception(Throwable) does.
     */
    public WSecurityEngineException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
