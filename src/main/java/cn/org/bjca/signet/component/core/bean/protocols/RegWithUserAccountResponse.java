/*
 * Adds to the inherited error fields the access token, app policy, mobile and user id from account
 * registration. The id is userId here, not msspID, and appPolicy is read-only.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

/**
 * User registered with account details.
 */
public class RegWithUserAccountResponse extends MsspResponseBase {
    private String accessToken;
    private String appPolicy;
    private String mobile;
    private String userId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAppPolicy() {
        return appPolicy;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
