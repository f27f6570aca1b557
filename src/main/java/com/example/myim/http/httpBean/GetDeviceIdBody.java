/*
 * Sent as JSON with its one public field, deviceType.
 */
package com.example.myim.http.httpBean;

/**
 * Request body that asks for a device id by device type.
 */
public class GetDeviceIdBody {
    public String deviceType;
}
