/*
 * Stand-in for Tencent TUICalling (com.tencent.liteav.trtccalling), the vendor's one-to-one and
 * group call component over TRTC and IM signalling, as this app uses it. Written from the calls
 * this app makes; no call screen and no media.
 * Status: whether the call's floating window is showing.
 */
package com.tencent.liteav.trtccalling.ui.base;

public class Status {
    public static boolean mIsShowFloatWindow = false;
}
