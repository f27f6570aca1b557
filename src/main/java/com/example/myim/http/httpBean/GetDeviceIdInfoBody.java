/*
 * Carries a single device id, which is null until a caller assigns it.
 */
package com.example.myim.http.httpBean;

public class GetDeviceIdInfoBody {
    public String deviceId;
}
