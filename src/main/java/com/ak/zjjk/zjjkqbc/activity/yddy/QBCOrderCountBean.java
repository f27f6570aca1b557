/*
 * Holds one day of the order-count response: the day and its order count, both kept as strings.
 * The chart reads them through the getters.
 */
package com.ak.zjjk.zjjkqbc.activity.yddy;

public class QBCOrderCountBean {
    private String coun;//String 该日期下的订单总数
    private String day;//String 订单日期

    public String getCoun() {
        return coun;
    }

    public void setCoun(String coun) {
        this.coun = coun;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
