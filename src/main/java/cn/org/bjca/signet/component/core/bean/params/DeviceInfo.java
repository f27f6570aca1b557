/*
 * Collects device details into one Serializable object: id, app and OS versions, device name,
 * phone identifiers, mobile number and Wi-Fi name. Most fields are write-only here, and only id,
 * mobile and wifiSSID can be read back.
 */
package cn.org.bjca.signet.component.core.bean.params;

import java.io.Serializable;

/**
 * Device description sent to the server.
 */
public class DeviceInfo implements Serializable {
    private String id;
    private String appVersion;
    private String deviceName;
    private String imei;
    private String imsi;
    private String mobile;
    private String osVersion;
    /**
     * Setters store values as given, with no checks, so null or empty strings pass straight
     * through.
     */
    private String wifiSSID;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getWifiSSID() {
        return wifiSSID;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }
}
