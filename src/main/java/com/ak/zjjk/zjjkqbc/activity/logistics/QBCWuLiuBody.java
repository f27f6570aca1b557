/*
 * Nested groups follow the shape of the shipment request, and each is Serializable along with the
 * outer body. Consignee and sender carry the same six address and contact fields, and PackageInfo
 * has no fields at all.
 */
package com.ak.zjjk.zjjkqbc.activity.logistics;

import java.io.Serializable;

/**
 * Request body that places an express shipment for an order: consignee, sender, parcel, express type.
 */
public class QBCWuLiuBody implements Serializable {
    public String orgCode;
    public String orderId;
    public String expressType;
    public ConsigneeInfo consigneeInfo;
    public SenderInfo senderInfo;
    public PackageInfo packageInfo;

    public static class ConsigneeInfo implements Serializable {
        public String address;
        public String city;
        public String district;
        public String name;
        public String phone;
        public String province;
    }

    /**
     * SenderInfo has the same fields as ConsigneeInfo but is a distinct type, so the compiler
     * rejects swapping the two.
     */
    public static class SenderInfo implements Serializable {
        public String address;
        public String city;
        public String district;
        public String name;
        public String phone;
        public String province;
    }

    /**
     * PackageInfo has no fields, so an instance adds nothing but an empty group to the request.
     */
    public static class PackageInfo implements Serializable {
    }
}
