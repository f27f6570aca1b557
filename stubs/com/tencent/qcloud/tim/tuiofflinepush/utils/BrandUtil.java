/*
 * Stand-in for Tencent TUIOfflinePush (com.tencent.qcloud.tim.tuiofflinepush), the vendor's
 * offline push plug-in. Written from the calls this app makes.
 * BrandUtil: which phone maker's push channel the device has.
 */
package com.tencent.qcloud.tim.tuiofflinepush.utils;

import android.os.Build;

public class BrandUtil {
    public static boolean isBrandHuawei() {
        return "huawei".equalsIgnoreCase(Build.BRAND) || "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
