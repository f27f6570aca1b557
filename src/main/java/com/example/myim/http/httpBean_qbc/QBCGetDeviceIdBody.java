/*
 * Carries one device-type string, which is null by default.
 */
package com.example.myim.http.httpBean_qbc;

public class QBCGetDeviceIdBody {
    public String deviceType;
}
