/*
 * Adds remove, clear and contains to the inherited SharedPreferences helpers. Every call opens the
 * named file in private mode. The two editing methods write with commit, which persists
 * synchronously on the calling thread.
 */
package com.evlalor.unifiedplatform.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类，每个方法都指定保存的文件名。
 * put/get 与 com.ak.commonlibrary.utils.SPUtils 相同（继承自它），这里加上移除、清空与查询
 */
public class SPUtils extends com.ak.commonlibrary.utils.SPUtils {

    /**
     * 移除某个key值对应的值
     */
    public static void remove(Context context, String fileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * 清除文件中的所有数据
     */
    public static void clear(Context context, String fileName) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 查询某个key是否已经存在
     */
    public static boolean contains(Context context, String fileName, String key) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Checks presence only, so a key stored with any value, an empty string included, counts
        // as present.
        return sp.contains(key);
    }
}
