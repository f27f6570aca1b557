/*
 * Holds one order as plain strings. orderId, createTime and serviceName can be set, while
 * orderStatus, visitorName, contactPhone and serviceTime have getters only.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

/**
 * 护理上门订单待办
 */
public class QBCHuliBean {
    private String orderId;
    /**
     * createTime and serviceTime are strings, so their format is whatever was stored; sorting or
     * comparing them as dates needs parsing by the caller.
     */
    private String createTime;
    private String orderStatus;
    private String serviceName;
    private String visitorName;
    private String contactPhone;
    private String serviceTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getServiceTime() {
        return serviceTime;
    }
}
