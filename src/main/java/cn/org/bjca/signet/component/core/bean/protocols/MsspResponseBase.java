/*
 * Holds the error code and message that every response type in this package inherits. errCode is a
 * String, so checks for success compare text, not numbers.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

/**
 * Common part of the MSSP server replies: errCode ("0" success) and errMsg.
 */
public class MsspResponseBase {
    private String errCode;
    private String errMsg;

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
