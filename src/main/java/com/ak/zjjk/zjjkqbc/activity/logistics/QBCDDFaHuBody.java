/*
 * Shipping data for one order id, posted unchanged by the presenter's delivery call.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

public class QBCDDFaHuBody {
    public String id;
    public String deliveryPerson;
    public String deliveryPhone;
    public String expressDelivery;// 派送人
    public String expressDeliveryNo;
    public String expressDeliveryName;

}
