/*
 * Produces millisecond timestamps as strings, and turns such a string back into "yyyy-MM-dd
 * HH:mm:ss" text in the device's default time zone.
 */
package com.evlalor.unifiedplatform.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间戳工具类
 */
public class TimeStampUtils {

    /**
     * 当前时间戳（毫秒）字符串
     */
    public static String getStringTimeStamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * 毫秒时间戳转为 yyyy-MM-dd HH:mm:ss，不是数字时返回 ""
     */
    public static String timeStampToStr(String timeStamp) {
        if (StringUtils.isEmptyWithNullStr(timeStamp)) {
            return "";
        }
        try {
            // Surrounding whitespace is trimmed first, so " 1000 " still parses. Any other
            // non-numeric text, or a value beyond the long range, lands in the catch.
            long time = Long.parseLong(timeStamp.trim());
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
        } catch (NumberFormatException e) {
            return "";
        }
    }
}
