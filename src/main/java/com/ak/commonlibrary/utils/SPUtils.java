/*
 * Reads and writes single values in a named private SharedPreferences file. put picks the editor
 * method from the runtime type of the value, and get picks the getter from the runtime type of the
 * default value. A key must therefore be read back with a default of the same type it was written
 * with.
 */
package com.ak.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具：按文件名和key存取，值的类型由默认值/存入值决定
 */
public class SPUtils {

    /**
     * 保存数据，根据值的类型调用对应的put方法
     */
    public static void put(Context context, String fileName, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Values of any other type are stored as their toString() text.
            editor.putString(key, object == null ? null : object.toString());
        }
        // commit() writes synchronously and returns a success flag, which is ignored here.
        editor.commit();
    }

    /**
     * 读取数据，根据默认值的类型调用对应的get方法
     */
    public static Object get(Context context, String fileName, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Example: get(ctx, "f", "k", 0) goes to getInt and returns an Integer. Reading a key
        // stored as a different type makes SharedPreferences throw ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default, or a default of an unlisted type, reads the key as a String with null as
        // the fallback.
        return sp.getString(key, null);
    }
}
