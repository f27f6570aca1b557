/*
 * Carries a userStateCode string next to the inherited error code and message; CheckStateInterface
 * is what builds it.
 */
package cn.org.bjca.signet.component.core.bean.results;

/**
 * State of the user at the server.
 */
public class UserStateResult extends SignetBaseResult {
    private String userStateCode;

    public void setUserStateCode(String userStateCode) {
        this.userStateCode = userStateCode;
    }
}
