/*
 * Date helpers built on the parent's format method: parsing strings in fixed patterns,
 * reformatting them, relative message times, day arithmetic, weekday names, age and comparing two
 * times. All parsing goes through parseDate, which returns null instead of throwing. Most callers
 * then fall back to the input string or a neutral value.
 */
package com.evlalor.unifiedplatform.utils;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类：formatDefault、stringToDate（yyyy-MM-dd HH:mm:ss）继承自 com.ak.commonlibrary.utils.DateUtils，
 * 这里加上排班、消息列表等用到的日期处理
 */
public class DateUtils extends com.ak.commonlibrary.utils.DateUtils {

    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String DEFAULT_DATE_FORMAT2 = "yyyy-MM-dd HH:mm";
    public static final String DATE_FORMAT_YMD = "yyyy-MM-dd";

    /**
     * A new SimpleDateFormat is made on every call rather than shared, and Locale.CHINA keeps
     * parsing independent of the device locale.
     */
    private static Date parseDate(String dateStr, String pattern) {
        // Input rejected by StringUtils.isEmptyWithNullStr is not parsed and gives null.
        if (StringUtils.isEmptyWithNullStr(dateStr)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr);
        } catch (ParseException e) {
            //不是该格式的时间（如已经格式化过的），返回 null，由调用者按原样显示
            return null;
        }
    }

    /**
     * 格式化为 yyyy-MM-dd
     */
    public static String DATE_FORMAT_DATE(Date date) {
        return format(date, DATE_FORMAT_YMD);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 的时间转为 yyyy-MM-dd HH:mm
     */
    public static String formatDefault2(String dateStr) {
        Date date = parseDate(dateStr, DEFAULT_DATE_FORMAT);
        // Input that does not parse is returned unchanged, so an already formatted value shows as
        // is. For example "yyyy-MM-dd 08:30:15" becomes "yyyy-MM-dd 08:30".
        return date == null ? dateStr : format(date, DEFAULT_DATE_FORMAT2);
    }

    /**
     * 格式化为 yyyy-MM-dd
     */
    public static String formatDefault3(Date date) {
        return format(date, DATE_FORMAT_YMD);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 的时间转为 yyyy-MM-dd
     */
    public static String formatDefault3(String dateStr) {
        Date date = parseDate(dateStr, DEFAULT_DATE_FORMAT);
        // Same fallback: unparseable input is returned unchanged; otherwise only the date part is
        // kept.
        return date == null ? dateStr : format(date, DATE_FORMAT_YMD);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 的时间转为 yyyy-MM-dd HH:mm（精确到分钟）
     */
    public static String formatTimeHHMM(String dateStr) {
        Date date = parseDate(dateStr, DEFAULT_DATE_FORMAT);
        // Gives the same result as formatDefault2 for the same input.
        return date == null ? dateStr : format(date, DEFAULT_DATE_FORMAT2);
    }

    /**
     * 消息时间显示：今天显示 HH:mm，昨天显示 昨天 HH:mm，今年显示 MM-dd HH:mm，否则显示 yyyy-MM-dd
     */
    public static String formatDateTime(Context context, Date date) {
        if (date == null) {
            return "";
        }
        Calendar current = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTime(date);
        // Day-of-year difference is only used within the same calendar year. So the last day of
        // the previous year, viewed on the first day of a year, falls through to yyyy-MM-dd rather
        // than "昨天". A later date in this year gives a negative difference and shows as MM-dd
        // HH:mm.
        if (current.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
            int dayDiff = current.get(Calendar.DAY_OF_YEAR) - time.get(Calendar.DAY_OF_YEAR);
            if (dayDiff == 0) {
                return format(date, "HH:mm");
            } else if (dayDiff == 1) {
                return "昨天 " + format(date, "HH:mm");
            }
            return format(date, "MM-dd HH:mm");
        }
        return format(date, DATE_FORMAT_YMD);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 的时间加 n 天
     */
    public static Date getAddNDayResult(String dateStr, int n) {
        // When the string does not parse, addDay counts from the current time instead; n = -1
        // gives the previous day.
        return addDay(parseDate(dateStr, DEFAULT_DATE_FORMAT), n);
    }

    /**
     * yyyy-MM-dd 的日期加 n 天
     */
    public static Date getAddNDayResultByYMD(String dateStr, int n) {
        return addDay(parseDate(dateStr, DATE_FORMAT_YMD), n);
    }

    /**
     * A null date leaves the calendar at now. calendar.add rolls over months and years, so adding
     * 1 to a month's last day gives the next month's first day.
     */
    private static Date addDay(Date date, int n) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        calendar.add(Calendar.DATE, n);
        return calendar.getTime();
    }

    /**
     * 今天加 n 天的日期 yyyyMMdd
     */
    public static String getAddDateyyyyMMDD(int n) {
        return format(addDay(new Date(), n), "yyyyMMdd");
    }

    /**
     * 今天加 n 天的日期 MM月dd日
     */
    public static String getAddDateMMDD_CHN(int n) {
        return format(addDay(new Date(), n), "MM月dd日");
    }

    /**
     * yyyy-MM-dd 的日期是星期几
     */
    public static String dateToWeek(String dateStr) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Date date = parseDate(dateStr, DATE_FORMAT_YMD);
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Index 0 is Sunday because Calendar.DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7;
        // subtracting 1 maps 1 to "周日" and 7 to "周六".
        return weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * yyyy-MM 开头的日期（如出生日期）转为 Date
     */
    public static Date getYYYYMMToDate(String dateStr) {
        // The length check keeps substring from throwing. Only the first seven characters, year
        // and month, are parsed, so the result is the first day of that month.
        if (StringUtils.isEmptyWithNullStr(dateStr) || dateStr.length() < 7) {
            return null;
        }
        return parseDate(dateStr.substring(0, 7), "yyyy-MM");
    }

    /**
     * 按出生日期计算年龄（周岁）
     */
    public static int getAge(Date birthDay) {
        if (birthDay == null) {
            // A null birthday gives age 0.
            return 0;
        }
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDay);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // The year difference is reduced by one when this year's birthday has not yet come.
        // Example: born on day 200 of a year and today is day 150, 30 years later, gives 30 minus
        // 1 = 29.
        if (now.get(Calendar.DAY_OF_YEAR) < birth.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }

    /**
     * 按给定格式比较两个时间
     *
     * @return 1：time1 早于 time2，2：time1 晚于 time2，0：相同或无法解析
     */
    public static int compareTwoTimes(String time1, String time2, String pattern) {
        Date date1 = parseDate(time1, pattern);
        Date date2 = parseDate(time2, pattern);
        // Unparseable input gives 0, the same as equal times, so callers cannot tell the two cases
        // apart.
        if (date1 == null || date2 == null) {
            return 0;
        }
        // The times are compared in milliseconds, so with a pattern that ends at minutes, times
        // within the same minute count as equal.
        if (date1.getTime() < date2.getTime()) {
            return 1;
        } else if (date1.getTime() > date2.getTime()) {
            return 2;
        }
        return 0;
    }
}
