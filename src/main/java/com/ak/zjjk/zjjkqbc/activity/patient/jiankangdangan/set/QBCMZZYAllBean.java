/*
 * Holds one pair of strings, tv_1 and tv_2, each with a getter and a setter. Nothing relates them
 * to each other or checks their values.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

/**
 * One fee row of a visit: tv_1 is the item name, tv_2 the cost.
 */
public class QBCMZZYAllBean {
    private String tv_1;
    private String tv_2;

    public String getTv_1() {
        return tv_1;
    }

    public void setTv_1(String tv_1) {
        this.tv_1 = tv_1;
    }

    public String getTv_2() {
        return tv_2;
    }

    public void setTv_2(String tv_2) {
        this.tv_2 = tv_2;
    }

}
