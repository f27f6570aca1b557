/*
 * Carries one boolean flag, isReflesh, set by the constructor.
 */
package com.evlalor.unifiedplatform.event;

//订单接单状态改变
public class OrderChangeStatusEvent {
    public  boolean isReflesh;
    public  OrderChangeStatusEvent(boolean isReflesh){
        this.isReflesh=isReflesh;
    }
}
