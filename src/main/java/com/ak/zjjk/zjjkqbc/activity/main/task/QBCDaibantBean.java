/*
 * Holds one category tag: its name, its count as text and the boolean aBoolean, all with getters
 * and setters and no checks.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

/**
 * 慢病待办页顶部的一个分类标签
 */
public class QBCDaibantBean {
    private String serviceName;
    private String count;
    /**
     * Starts false for every new instance.
     */
    private boolean aBoolean;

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
