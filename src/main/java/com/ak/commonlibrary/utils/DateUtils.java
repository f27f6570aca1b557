/*
 * Formats and parses dates in a few fixed patterns, works out day offsets and day differences, and
 * renders millisecond durations as clock strings. Every format and parse call builds a new
 * SimpleDateFormat with Locale.CHINA, so no formatter instance is shared between threads. Parsing
 * returns null for null input or a ParseException instead of throwing.
 */
package com.ak.commonlibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化与解析。解析失败时返回 null
 */
public class DateUtils {

    public static final String FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_YMD = "yyyy-MM-dd";
    public static final String FORMAT_HH_MM = "HH:mm";

    public static long getCurrentTimeInLong() {
        return System.currentTimeMillis();
    }

    /**
     * A new formatter is created per call because SimpleDateFormat keeps mutable state.
     */
    protected static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String formatDefault(Date date) {
        return format(date, FORMAT_DEFAULT);
    }

    /**
     * yyyy-MM-dd
     */
    public static String formatDefaultymd(Date date) {
        return format(date, FORMAT_YMD);
    }

    /**
     * HH:mm
     */
    public static String formatHH_mm(Date date) {
        return format(date, FORMAT_HH_MM);
    }

    /**
     * 毫秒时间 转 yyyy-MM-dd
     */
    public static String formatYY_MM_DD(long timeInMillis) {
        return format(new Date(timeInMillis), FORMAT_YMD);
    }

    /**
     * 毫秒时间 转 yyyy-MM-dd HH:mm:ss
     */
    public static String getTime(long timeInMillis) {
        return format(new Date(timeInMillis), FORMAT_DEFAULT);
    }

    /**
     * 聊天消息的时间：yyyy-MM-dd HH:mm:ss
     */
    public static String ChatformatMsgTime(Date date) {
        return format(date, FORMAT_DEFAULT);
    }

    private static Date parse(String str, String pattern) {
        // A null string returns null before any formatter is created.
        if (str == null) {
            return null;
        }
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields roll over rather than
            // fail.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss
     */
    public static Date stringToDate(String str) {
        return parse(str, FORMAT_DEFAULT);
    }

    /**
     * 解析 yyyy-MM-dd
     */
    public static Date stringToDate1(String str) {
        return parse(str, FORMAT_YMD);
    }

    /**
     * 给定日期前后若干天的日期（days 为负数时往前）
     */
    public static Date getSpecifiedDaysDate(Date date, int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.add carries over into the next month or year. For example, 30 January plus 3
        // days gives 2 February. It uses the default time zone.
        c.add(Calendar.DAY_OF_MONTH, days);
        return c.getTime();
    }

    /**
     * 两个日期相差的天数（date2 - date1）
     */
    public static int differentDaysByMillisecond(Date date1, Date date2) {
        // 1000*3600*24 = 86,400,000, which fits in an int. The division truncates toward zero: +36
        // hours gives 1 and -36 hours gives -1.
        return (int) ((date2.getTime() - date1.getTime()) / (1000 * 3600 * 24));
    }

    /**
     * 毫秒时长 转 HH:mm:ss
     */
    public static String formatLongToTimeStr(long ms) {
        // Milliseconds below a whole second are dropped. For example, 3,725,999 ms becomes 3725 s,
        // which gives 01:02:05.
        long totalSeconds = ms / 1000;
        // Hours are not wrapped at 24, so 90,000 s prints as 25:00:00.
        long hour = totalSeconds / 3600;
        long minute = totalSeconds % 3600 / 60;
        long second = totalSeconds % 60;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * 毫秒时长 转 mm:ss，满一小时时为 HH:mm:ss
     */
    public static String formatLongToTimeStr_new(long ms) {
        long totalSeconds = ms / 1000;
        long hour = totalSeconds / 3600;
        long minute = totalSeconds % 3600 / 60;
        long second = totalSeconds % 60;
        // Below one hour the hours field is omitted. For example, 125,000 ms gives 02:05 and
        // 3,600,000 ms gives 01:00:00.
        if (hour > 0) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }
}
