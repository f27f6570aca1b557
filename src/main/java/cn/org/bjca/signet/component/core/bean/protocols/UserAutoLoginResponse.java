/*
 * Adds the access token and a signature image string to the inherited error fields. signImage has
 * a getter but no setter here.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

/**
 * Token and signature image of a logged-in user.
 */
public class UserAutoLoginResponse extends MsspResponseBase {
    private String accessToken;
    private String signImage;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getSignImage() {
        return signImage;
    }
}
