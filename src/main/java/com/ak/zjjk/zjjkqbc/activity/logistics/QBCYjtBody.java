/*
 * Plain holder with public fields for a consignee's name, phone and address parts, plus order,
 * sender, payment and description fields.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

public class QBCYjtBody {
    public String consigneeAddress;
    public String consigneeCity;
    public String consigneeDistrict;
    public String consigneeName;
    public String consigneePhone;
    public String consigneeProvince;
    public String description;
    public String orderId;
    public String paidByConsignee;
    public String senderCode;
}
