/*
 * Stand-in for Tencent TUICore (com.tencent.qcloud.tuicore), the vendor's UI kit core over the IM
 * SDK. Written from the calls this app makes.
 * TUILoginListener: connection events of the IM login; every method may be left out.
 */
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUILoginListener {
    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int errorCode, String errorMsg) {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
