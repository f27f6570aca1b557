/*
 * Carries one boolean flag, isPendingIntent, given when the object is built.
 */
package com.evlalor.unifiedplatform.event;

//订单新的订单
public class OrderNewChangeEvent {
    public  boolean isPendingIntent;
    public  OrderNewChangeEvent(boolean isPendingIntent){
        this.isPendingIntent=isPendingIntent;
    }
}
