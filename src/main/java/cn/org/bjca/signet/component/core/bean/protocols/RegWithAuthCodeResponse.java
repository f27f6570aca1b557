/*
 * Adds to the inherited error fields the access token, app policy, mobile, user id and name
 * returned on registration. appPolicy arrives as one string and has no setter here.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

/**
 * Registered user, token and app policy.
 */
public class RegWithAuthCodeResponse extends MsspResponseBase {
    private String accessToken;
    private String appPolicy;
    private String mobile;
    /**
     * Named msspID here but userId in RegWithUserAccountResponse, so code handling both replies
     * must use different getters.
     */
    private String msspID;
    private String name;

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

    public String getMsspID() {
        return msspID;
    }

    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
