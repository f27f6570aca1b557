/*
 * Holds an activation code and its operation type, and only operType is exposed through a getter.
 */
package cn.org.bjca.signet.component.core.bean.params;

/**
 * Activation code content; operType tells personal from enterprise activation.
 */
public class ActiveCodeBean {
    private String operType;
    /**
     * The activation code itself; it travels with the bean's JSON to the server.
     */
    private String authCode;

    public String getOperType() {
        return operType;
    }
}
