/*
 * Bundles the app id, an activation code, the device description, user details as a string map and
 * a version. The setter keeps the map by reference, so edits after setUserInfo change the request.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

import cn.org.bjca.signet.component.core.bean.params.DeviceInfo;
import java.util.Map;

/**
 * Registration with user account details.
 */
public class RegWithUserAccountRequest {
    private String appId;
    private String authCode;
    private DeviceInfo deviceInfo;
    /**
     * Keys and values are free strings, and this class fixes no set of keys.
     */
    private Map<String, String> userInfo;
    private String version;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public Map<String, String> getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(Map<String, String> userInfo) {
        this.userInfo = userInfo;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
