/*
 * Five string fields with no defaults, so each one is null until assigned.
 */
package com.example.myim.http.httpBean;

public class MSGregDeviceBody {
    //设备id
    public String deviceId;
    //推送标识
    public String appCode;
    //通道
    public String chanType;
    public String identityType ;
    public String userId ;
}
