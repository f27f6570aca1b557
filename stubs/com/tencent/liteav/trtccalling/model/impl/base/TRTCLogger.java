/*
 * Stand-in for Tencent TUICalling (com.tencent.liteav.trtccalling), the vendor's one-to-one and
 * group call component over TRTC and IM signalling, as this app uses it. Written from the calls
 * this app makes; no call screen and no media.
 * TRTCLogger: the component's log.
 */
package com.tencent.liteav.trtccalling.model.impl.base;

import android.util.Log;

public class TRTCLogger {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
