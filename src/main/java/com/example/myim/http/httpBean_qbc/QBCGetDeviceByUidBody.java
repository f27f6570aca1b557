/*
 * Three string fields, uid, app and platform, each null until set.
 */
package com.example.myim.http.httpBean_qbc;

public class QBCGetDeviceByUidBody {
    public String uid;
    public String app;
    public String platform;
}
