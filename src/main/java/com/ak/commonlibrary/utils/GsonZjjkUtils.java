/*
 * Provides one shared Gson with lenient parsing, built on the first getGson call and reused
 * afterwards.
 */
package com.ak.commonlibrary.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 解析时容忍不规范数据（如数字字段为空串）的Gson
 */
public class GsonZjjkUtils {

    private static Gson gson;

    public static Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().setLenient().create();
        }
        return gson;
    }
}
