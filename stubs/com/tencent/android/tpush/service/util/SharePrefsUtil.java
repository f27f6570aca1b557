/*
 * Stand-in for the Tencent push SDK (com.tencent.android.tpush), which needs the vendor's push
 * service. Written from the calls this app makes; the app uses only this preferences helper.
 * SharePrefsUtil: string values kept in the app's shared preferences.
 */
package com.tencent.android.tpush.service.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefsUtil {
    private static final String PREFS_NAME = "tpush.shareprefs";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
