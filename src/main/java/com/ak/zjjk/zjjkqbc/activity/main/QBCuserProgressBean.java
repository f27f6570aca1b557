package com.ak.zjjk.zjjkqbc.activity.main;

/**
 * Both flags may come back null, as the sample shows.
 */
public class QBCuserProgressBean {

    /**
     * orderId : 5213
     * travelFlag : null
     * audioFlag : null
     */

    public String orderId;
    public String travelFlag;
    public String audioFlag;
}
