/*
 * Single-field bean that carries a count held as a string.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

public class QBCTodocountBean {

    public String count;
}
