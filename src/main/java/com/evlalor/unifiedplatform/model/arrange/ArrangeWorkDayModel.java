/*
 * A visit day that extends SelectedBean and holds the date, its weekday label and a remaining-slot
 * count.
 */
package com.evlalor.unifiedplatform.model.arrange;

import com.evlalor.unifiedplatform.model.base.SelectedBean;

/**
 * 出诊日期
 */
public class ArrangeWorkDayModel extends SelectedBean {
    private String date;//日期
    private String dayOfWeek;//星期
    /**
     * A primitive int, so a day whose count was never set reads as 0, the same as a fully booked
     * day.
     */
    private int count;//剩余号源数

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
