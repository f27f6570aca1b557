/*
 * Reads String values from the fixed private preferences file named by FILE_NAME, returning
 * defValue when the key is absent.
 */
package com.ak.commonlibrary.utils.abnormal;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 崩溃信息等的本地存储（IM_SharedPreferences 文件）
 */
public class IM_SharedPreferencesUtils {

    public static final String FILE_NAME = "IM_SharedPreferences";

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
    }
}
