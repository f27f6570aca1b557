/*
 * Bundles the app id, an activation code, the device description, user identity and a user type
 * for one check. DeviceInfo and UserInfoBean are held by reference, so later changes to those
 * objects show up here. userType has no getter.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

import cn.org.bjca.signet.component.core.bean.params.DeviceInfo;
import cn.org.bjca.signet.component.core.bean.params.UserInfoBean;

/**
 * Check of an activation code or user before registration.
 */
public class PrecheckRequest {
    private String appId;
    private String authCode;
    private DeviceInfo deviceInfo;
    private UserInfoBean userInfo;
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

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
