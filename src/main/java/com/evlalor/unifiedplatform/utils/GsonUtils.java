package com.evlalor.unifiedplatform.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Gson 转换工具类
 */
public class GsonUtils {

    private static Gson gson = new Gson();

    /**
     * 对象转为 json 字符串
     */
    public static String toJsonString(Object object) {
        return gson.toJson(object);
    }

    /**
     * 对象转为 json 字符串，不转义 html 字符（如 url 中的 = 与 &）
     */
    public static String toJsonStringUnHtmlEscape(Object object) {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(object);
    }
}
