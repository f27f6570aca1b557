/*
 * Holds a reminder's name and details plus display text that keeps its preset bracketed label
 * until setText replaces it.
 */
package com.ak.zjjk.zjjkqbc.activity.chat;

/***
 * 健康提醒
 */

public class QBCJKTXBean {

    //    文本显示
    private String text = "[健康提醒]";

    private String alertName, alertDetails;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAlertName() {
        return alertName;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    /**
     * The getter and setter spell the property differently from the alertDetails field, so
     * field-based and accessor-based mapping see different names.
     */
    public String getAlertDetials() {
        return alertDetails;
    }

    public void setAlertDetials(String alertDetials) {
        this.alertDetails = alertDetials;
    }
}
