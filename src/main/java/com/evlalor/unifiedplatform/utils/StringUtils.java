/*
 * Null-safe emptiness checks, one of which also treats the text null, after trimming, as empty. So
 * "  null " counts as empty while "   " does not.
 */
package com.evlalor.unifiedplatform.utils;

import android.text.TextUtils;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 判断字符串是否为空（null 或 ""）
     */
    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * 判断字符串是否为空，"null" 字符串（接口返回的空值）也当作空
     */
    public static boolean isEmptyWithNullStr(String str) {
        return TextUtils.isEmpty(str) || "null".equals(str.trim());
    }

    /**
     * 空值处理：为空（含 "null"）时返回 ""，否则返回原字符串
     */
    public static String processNullStr(String str) {
        return isEmptyWithNullStr(str) ? "" : str;
    }
}
