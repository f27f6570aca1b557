/*
 * Adds one text result to the inherited error fields, so callers compare result as a string.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

/**
 * Outcome of the precheck (AUTHCODE_RIGHT, NO_USER, ...).
 */
public class PrecheckResponse extends MsspResponseBase {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
