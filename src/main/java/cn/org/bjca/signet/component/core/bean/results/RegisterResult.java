/*
 * Carries the msspID, userName and userMobile of a registration outcome next to the inherited
 * error code and message; each field is null until its setter runs.
 */
package cn.org.bjca.signet.component.core.bean.results;

/**
 * Core user id, name and mobile of a registered user.
 */
public class RegisterResult extends SignetBaseResult {
    private String msspID;
    private String userName;
    private String userMobile;

    public String getMsspID() {
        return msspID;
    }

    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }
}
