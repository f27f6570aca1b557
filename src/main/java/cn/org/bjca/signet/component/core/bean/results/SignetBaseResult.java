/*
 * Base of most result beans here; subclasses add their payload fields and inherit errCode and
 * errMsg, which match the ERR_CODE and ERR_MSG keys SignetResultFactory writes.
 */
package cn.org.bjca.signet.component.core.bean.results;

/**
 * Common part of the signet core results: error code ("0x00000000" success) and message.
 */
public class SignetBaseResult {
    /**
     * Compared as a string, so success means exactly "0x00000000", not any value that is
     * numerically zero.
     */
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
