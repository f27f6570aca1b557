/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which needs the vendor's native
 * library and cloud service. Written from the calls this app makes.
 * V2TIMSDKConfig: the settings handed to initSDK (the log level is taken and not used: the
 * stand-in writes no log).
 */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_DEBUG = 1;

    public void setLogLevel(int logLevel) {
    }
}
