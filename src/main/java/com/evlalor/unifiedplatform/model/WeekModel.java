/*
 * Holds a week label and its weekKey as two Strings on top of SelectedBean, with plain getters and
 * setters, both null until set.
 */
package com.evlalor.unifiedplatform.model;

import com.evlalor.unifiedplatform.model.base.SelectedBean;

public class WeekModel extends SelectedBean {
    private String week ;
    private String weekKey;

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getWeekKey() {
        return weekKey;
    }

    public void setWeekKey(String weekKey) {
        this.weekKey = weekKey;
    }
}
