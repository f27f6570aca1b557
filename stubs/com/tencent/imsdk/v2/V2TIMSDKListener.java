/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which needs the vendor's native
 * library and cloud service. Written from the calls this app makes.
 * V2TIMSDKListener: connection events given to initSDK; every method may be left out.
 */
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }
}
