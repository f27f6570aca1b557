/*
 * Bundles the app id, the device description and the user id msspID for one login. DeviceInfo is
 * held by reference, so later edits to it change the request, and unset fields stay null.
 */
package cn.org.bjca.signet.component.core.bean.protocols;

import cn.org.bjca.signet.component.core.bean.params.DeviceInfo;

/**
 * Login of a registered user.
 */
public class UserAutoLoginRequest {
    private String appId;
    private DeviceInfo deviceInfo;
    private String msspID;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getMsspID() {
        return msspID;
    }

    public void setMsspID(String msspID) {
        this.msspID = msspID;
    }
}
