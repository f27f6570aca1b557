/*
 * Static date helpers built on the inherited format and parse methods. Some format the current
 * time, or a given instant, into fixed patterns. Others take a yyyy-MM-dd string and derive the
 * first and last day of its week or month. Each call builds its own Date or Calendar, so calls
 * share no state. Input strings go through the inherited parsers, and every result comes back as a
 * formatted string.
 */
package com.ak.zjjk.zjjkqbc.third.cos;

import com.ak.commonlibrary.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具：在 DateUtils 之上加当前时间串、文件名用时间、周/月的起止日期
 */
public class QBCDateUtils extends DateUtils {

    /**
     * 当前时间 yyyy-MM-dd
     */
    public static String formatCurTime() {
        return format(new Date(), FORMAT_YMD);
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public static String formatCurTime_ymdhms() {
        return format(new Date(), FORMAT_DEFAULT);
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss.SSS
     */
    public static String formatCurTime_ymdhmssss() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss.SSS");
    }

    /**
     * 列表显示的时间：当天为 HH:mm，其余为 yyyy-MM-dd HH:mm
     */
    public static String formatDateTime(Date date) {
        // Only the day parts are compared. Any time earlier today shows as hours and minutes,
        // while yesterday at 23:59 shows the full date and time.
        if (formatDefaultymd(date).equals(formatDefaultymd(new Date()))) {
            return formatHH_mm(date);
        }
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * 上传文件名用的时间 yyyyMMddHHmmssSSS
     */
    public static String getTimecos(long timeInMillis) {
        // The result is 17 digits at millisecond resolution, so two calls within the same
        // millisecond give the same name.
        return format(new Date(timeInMillis), "yyyyMMddHHmmssSSS");
    }

    /**
     * yyyy-MM-dd HH:mm:ss 的时间串 转 yyyy-MM-dd HH:mm，无法解析时原样返回
     */
    public static String gettime(String time) {
        Date date = stringToDate(time);
        // A null parse result means the string was not in the expected form, so the input is
        // handed back untouched instead of failing.
        if (date == null) {
            return time;
        }
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * 所在周的周一 yyyy-MM-dd
     */
    public static String getWeekstart(String ymd) {
        Calendar c = Calendar.getInstance();
        // The week must start on Monday. With a Sunday-first week, a Sunday input would move
        // forward to the next Monday here, and getWeekend would step back to the previous Sunday.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(stringToDate1(ymd));
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        return formatDefaultymd(c.getTime());
    }

    /**
     * 所在周的周日 yyyy-MM-dd
     */
    public static String getWeekend(String ymd) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(stringToDate1(ymd));
        c.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        return formatDefaultymd(c.getTime());
    }

    /**
     * 所在月的第一天 yyyy-MM-dd
     */
    public static String getMonthstart(String ymd) {
        Calendar c = Calendar.getInstance();
        c.setTime(stringToDate1(ymd));
        c.set(Calendar.DAY_OF_MONTH, 1);
        return formatDefaultymd(c.getTime());
    }

    /**
     * 所在月的最后一天 yyyy-MM-dd
     */
    public static String getMonthend(String ymd) {
        Calendar c = Calendar.getInstance();
        c.setTime(stringToDate1(ymd));
        // getActualMaximum follows the parsed month and year, so February gives 28 or 29 and April
        // gives 30.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return formatDefaultymd(c.getTime());
    }
}
