/*
 * Date helpers that return "yyyy-MM-dd" strings for today or for a point shifted back from now,
 * parse such strings, and check whether a query range is too long. The relative-date methods share
 * one lazily created Calendar and formatter through initData. Each of them resets the Calendar to
 * now before shifting it, so calls do not build on one another. On Android versions below N they
 * return a fixed placeholder text instead of a date.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.os.Build;

import com.ak.commonlibrary.utils.ToastCenterUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * QBCTiem  时间
 */

public class QBCTiem {

    /**
     * Volatile so that double-checked locking in getInstance publishes a fully built instance.
     * Only getYesterdayTime needs the instance; the other helpers are static.
     */
    private static volatile QBCTiem mTileUtil;
    private QBCTiem(){}

    /**
     * Shared by every relative-date method and created by initData. format is only created on API
     * N or higher, so its callers check the version first.
     */
    private static Calendar calendar;
    private static SimpleDateFormat format;
    //单例模式
    public static QBCTiem getInstance() {
        if (mTileUtil == null) {
            synchronized (QBCTiem.class) {
                if (mTileUtil == null) {
                    mTileUtil = new QBCTiem();
                }
            }
        }
        return mTileUtil;
    }

    /**
     * 当前时间
     * @return
     */
    public static String getCurrentTime(){
        // Placeholder returned unchanged on API levels below N.
        String currentTime="不支持获取";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            initData();
            long systemTime=System.currentTimeMillis();
            // A local formatter with the same pattern. The shared Calendar is prepared here but
            // not used.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            currentTime = sdf.format(systemTime);
        }
        return currentTime;
    }


    /**
     * 昨天时间
     * @return
     */
    public String getYesterdayTime(){
        String yesterdayTime="不支持获取";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            initData();
            // The Calendar is reset to now before subtracting a day, otherwise the previous call's
            // shift would carry over.
            calendar.setTime(new Date()); //设置为当前系统时间
            calendar.add(Calendar.DATE, -1); //日期加-1
            Date date=calendar.getTime();
            yesterdayTime = format.format(date);
        }
        return yesterdayTime;
    }

    /**
     * 一周时间
     * @return
     */
    public static String getTimeAWeek(){
        String aWeekTime="不支持获取";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            initData();
            calendar.setTime(new Date()); //设置为当前系统时间
            calendar.add(Calendar.DATE, -7); //日期-7
            Date date=calendar.getTime();
            aWeekTime = format.format(date);
        }
        return aWeekTime;
    }

    //若干个月前
    public static String getTimeOneMonth(int Moth){

        String aWeekTime="不支持获取";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            initData();
            calendar.setTime(new Date());
            // Moth is subtracted as whole months; 3 gives the date three months back. When that
            // month is shorter, Calendar clamps the day to its last day.
            calendar.add(Calendar.MONTH,-Moth);
            Date month = calendar.getTime();
            aWeekTime = format.format(month);
        }
        return aWeekTime;

    }
    //一年
    public static String getTimeOneYear(){

        String aWeekTime="不支持获取";
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {
            initData();
            calendar.setTime(new Date()); //设置为当前系统时间
            // Subtracts one calendar year from now, so the span covers 365 or 366 days depending
            // on leap years.
            calendar.add(Calendar.YEAR, -1); //年-1
            Date year = calendar.getTime();
            aWeekTime = format.format(year);
        }
        return aWeekTime;

    }


    /**
     * Lazily fills the shared fields. Callers invoke it only after their own version check, which
     * keeps format non-null when it is used.
     */
    private static void initData(){
        if(calendar==null){
            calendar= Calendar.getInstance(); //得到日历
        }
        if(format==null){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            {
                format = new SimpleDateFormat("yyyy-MM-dd");
            }
        }
    }

    //String ---> calendar
    public static Calendar getCalendar(String string_date) {
        // If parsing fails, the exception is printed and the Calendar is still returned set to the
        // current time.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(string_date);   //把日期字符串转换为日期格式
            calendar.setTime(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /**
     * 判断两个日期相隔的天数是否超出可查找范围
     * @return
     */
    public static boolean IS_Nian(String STAR,String END){
        // Returns true and shows a toast when the span is longer than allowed. A parse failure
        // returns false, so unparseable input does not block the query.
        boolean isNian;
        if (QBCAppConfig.is_252_zuhu){

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date startDate = sdf.parse(STAR);
                Date endDate = sdf.parse(END);
                // abs makes the order of the two dates irrelevant. TimeUnit.convert truncates, so
                // a span of 90 days and 23 hours counts as 90 and passes.
                long mycha = Math.abs(endDate.getTime() - startDate.getTime());
                long day = TimeUnit.DAYS.convert(mycha , TimeUnit.MILLISECONDS);
                if (day>90){
                    ToastCenterUtils.toastCentershow("最长可查找近90天数据！");
                    isNian = true;
                }else {
                    isNian = false;
                }

            } catch (ParseException e) {
                e.printStackTrace();
                isNian = false;
            }

        }else {


            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date startDate = sdf.parse(STAR);
                Date endDate = sdf.parse(END);
                long mycha = Math.abs(endDate.getTime() - startDate.getTime());
                long day = TimeUnit.DAYS.convert(mycha , TimeUnit.MILLISECONDS);
                int Nian;
                // Under the nanpi tenant the limit is 366 days, otherwise 365. A 366-day span is
                // rejected in the default case and accepted for nanpi.
                if (QBCAppConfig.is_nanpi_zuhu){
                    Nian = 366;
                }else {
                    Nian = 365;
                }
                if (day>Nian){
                    ToastCenterUtils.toastCentershow("最长可查找时间跨度一年的数据！");
                    isNian = true;
                }else {
                    isNian = false;
                }

            } catch (ParseException e) {
                e.printStackTrace();
                isNian = false;
            }


        }
        return isNian;

    }

}
