/*
 * Holds the settings for a date picker: default date, format pattern, picker mode, title, and
 * minimum and maximum dates. All dates are kept as plain strings. Nothing here parses them, checks
 * them against dateFormater, or checks that the minimum comes before the maximum.
 */
package com.evlalor.unifiedplatform.model.web;

public class ShowViewDatePick {

    /**
     * 默认时间
     * */
    private String defaultDateStr;
    /**
     * 日期格式化格式
     * */
    private String dateFormater;
    /**
     * 样式
     * */
    private int datePickerMode;
    /**
     * 标题
     * */
    private String title;
    /**
     * 最小时间
     * */
    private String minimumDate;
    /**
     * 最大时间
     * */
    private String maximunDate;

    /**
     * Null until set, since no default date is filled in here.
     */
    public String getDefaultDateStr() {
        return defaultDateStr;
    }

    public void setDefaultDateStr(String defaultDateStr) {
        this.defaultDateStr = defaultDateStr;
    }

    public String getDateFormater() {
        return dateFormater;
    }

    public void setDateFormater(String dateFormater) {
        this.dateFormater = dateFormater;
    }

    /**
     * An int with no range check; any value that is set is returned unchanged.
     */
    public int getDatePickerMode() {
        return datePickerMode;
    }

    public void setDatePickerMode(int datePickerMode) {
        this.datePickerMode = datePickerMode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMinimumDate() {
        return minimumDate;
    }

    public void setMinimumDate(String minimumDate) {
        this.minimumDate = minimumDate;
    }

    public String getMaximunDate() {
        return maximunDate;
    }

    public void setMaximunDate(String maximunDate) {
        this.maximunDate = maximunDate;
    }
}
