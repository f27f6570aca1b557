/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which needs the vendor's native
 * library and cloud service. Written from the calls this app makes.
 * V2TIMUserInfo: the sender of a received message (the app reads nothing of it).
 */
package com.tencent.imsdk.v2;

public class V2TIMUserInfo {
    V2TIMUserInfo() {
    }
}
