/*
 * Error logging that only runs when SState.isDebug is set. The one-argument form uses the tag
 * unifiedplatform.
 */
package com.evlalor.unifiedplatform.utils;

import android.util.Log;

import com.evlalor.unifiedplatform.constant.SState;

/**
 * 日志工具类，只在调试模式下输出
 */
public class LogUtil {

    private static final String TAG = "unifiedplatform";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (SState.isDebug) {
            // String.valueOf turns a null message into the text null before it reaches Log.e.
            Log.e(tag, String.valueOf(msg));
        }
    }
}
