/*
 * A response holder filled by JSON parsing. meta has only a getter and stays a raw string, so
 * callers parse it themselves to get the login fields.
 */
package com.example.myim.http.httpBean;

/**
 * The device registered for the current user. meta is a JSON text with the IM login, such as
 * "accid" and "userSig".
 */
public class GetDeviceBean {
    private String deviceId;
    private String meta;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMeta() {
        return meta;
    }
}
