/*
 * Response bean with three counts, for today, for thirty days and in total, kept as strings as in
 * the sample. It has only getters and setters, and callers must parse the values before doing
 * arithmetic.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

public class QBCGetConutBean {


    /**
     * todayTotal : 0
     * thirtyTotal : 0
     * total : 14
     */

    private String todayTotal;
    private String thirtyTotal;
    private String total;

    public String getTodayTotal() {
        return todayTotal;
    }

    public void setTodayTotal(String todayTotal) {
        this.todayTotal = todayTotal;
    }

    public String getThirtyTotal() {
        return thirtyTotal;
    }

    public void setThirtyTotal(String thirtyTotal) {
        this.thirtyTotal = thirtyTotal;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
