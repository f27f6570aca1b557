/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which needs the vendor's native
 * library and cloud service. Written from the calls this app makes.
 * V2TIMSDKConfig: the settings handed to initSDK.
 */
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    public static final int V2TIM_LOG_NONE = 0;
    public static final int V2TIM_LOG_DEBUG = 1;

    private int logLevel = V2TIM_LOG_NONE;

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public int getLogLevel() {
        return logLevel;
    }
}
