/*
 * Stand-in for Tencent TUICore (com.tencent.qcloud.tuicore), the vendor's UI kit core over the IM
 * SDK. Written from the calls this app makes.
 * TUICallback: the answer to a TUILogin call or a calling-profile setting.
 */
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public abstract void onError(int errorCode, String errorMessage);
}
