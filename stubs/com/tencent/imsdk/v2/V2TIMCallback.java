/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which needs the vendor's native
 * library and cloud service. Written from the calls this app makes.
 * V2TIMCallback: the answer to a login or logout.
 */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
