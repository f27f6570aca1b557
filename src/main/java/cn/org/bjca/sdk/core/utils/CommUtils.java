/*
 * Date parsing, formatting and day counting in the Chinese locale; failed reads give null or 0
 * rather than throwing.
 */
package cn.org.bjca.sdk.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers.
 */
public class CommUtils {

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Parses text in the given format; null when it cannot be read.
     */
    public static Date getDate(String format, String text) {
        if (text == null) {
            return null;
        }
        try {
            // A new formatter on each call, because a SimpleDateFormat keeps parse state and must
            // not be shared across threads.
            return new SimpleDateFormat(format, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String getSysTime(String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date());
    }

    /**
     * Whole days from nowDate to limitDate ("yyyy-MM-dd HH:mm:ss", a date alone also works);
     * 0 when either cannot be read.
     */
    public static int getIntervalDay(String nowDate, String limitDate) {
        Date now = parse(nowDate);
        Date limit = parse(limitDate);
        if (now == null || limit == null) {
            return 0;
        }
        // Integer division truncates toward zero: a gap of 47 hours gives 1 and one of minus 30
        // hours gives -1, so a limit in the past is negative.
        return (int) ((limit.getTime() - now.getTime()) / (24L * 60L * 60L * 1000L));
    }

    private static Date parse(String text) {
        Date date = getDate(DATE_FORMAT, text);
        // The full pattern is tried first; text holding only a date falls back to yyyy-MM-dd and
        // is read as midnight.
        return date != null ? date : getDate("yyyy-MM-dd", text);
    }
}
