/*
 * Writes error messages, with an optional throwable, to the Android log under the tag YWX.
 */
package cn.org.bjca.sdk.core.utils;

import android.util.Log;

/**
 * Error log of the SDK.
 */
public class Logs {

    private static final String TAG = "YWX";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
