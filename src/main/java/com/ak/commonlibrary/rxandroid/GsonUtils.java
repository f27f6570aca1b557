/*
 * Lazily creates two shared Gson instances on first use, one default and one that leaves HTML
 * characters unescaped, and serializes objects through them.
 */
package com.ak.commonlibrary.rxandroid;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 全局共用的Gson
 */
public class GsonUtils {

    private static Gson gson;
    private static Gson gsonUnHtmlEscape;

    public static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static String toJsonString(Object object) {
        return getGson().toJson(object);
    }

    /**
     * 不转义html字符（如 = < > &）
     */
    public static String toJsonStringUnHtmlEscape(Object object) {
        // Built separately so the default instance keeps Gson's HTML escaping.
        if (gsonUnHtmlEscape == null) {
            gsonUnHtmlEscape = new GsonBuilder().disableHtmlEscaping().create();
        }
        return gsonUnHtmlEscape.toJson(object);
    }
}
