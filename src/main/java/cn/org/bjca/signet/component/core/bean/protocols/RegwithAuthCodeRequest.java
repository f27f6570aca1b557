/*
 * Bundles the app id, the activation code, the device description and a user type. userType is
 * write-only, and DeviceInfo is held by reference. The fields match RegWithUserAccountRequest
 * without userInfo and version.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

import cn.org.bjca.signet.component.core.bean.params.DeviceInfo;

/**
 * Registration with an activation code.
 */
public class RegwithAuthCodeRequest {
    private String appId;
    private String authCode;
    private DeviceInfo deviceInfo;
    private String userType;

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

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
