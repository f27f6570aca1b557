/*
 * Holds one category: its code, name and count, all strings, and the boolean aBoolean, each with a
 * getter and a setter.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.body;

/**
 * 云诊室顶部的一个服务分类及其数量
 */
public class QBCYungFwBean {
    private String serviceCode;
    private String serviceName;
    /**
     * count is a String, so a null or non-numeric value passes through unchecked.
     */
    private String count;
    /**
     * A primitive that starts false.
     */
    private boolean aBoolean;

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }
}
