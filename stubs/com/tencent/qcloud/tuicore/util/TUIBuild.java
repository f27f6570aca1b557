/*
 * Stand-in for Tencent TUICore (com.tencent.qcloud.tuicore), the vendor's UI kit core over the IM
 * SDK. Written from the calls this app makes.
 * TUIBuild: the device's build facts.
 */
package com.tencent.qcloud.tuicore.util;

import android.os.Build;

public class TUIBuild {
    public static String getBrand() {
        return Build.BRAND;
    }
}
