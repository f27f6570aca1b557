/*
 * A holder for one looked-up device, in which deviceId stays null when the response lacks it.
 */
package com.example.myim.http.httpBean_qbc;

/**
 * The device found for a uid; deviceId is the IM account to call.
 */
public class QBCGetDeviceByUidBean {
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
