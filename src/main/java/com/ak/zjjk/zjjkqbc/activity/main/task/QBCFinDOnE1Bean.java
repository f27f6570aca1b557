/*
 * Holds only an id, which can be set, and applyStatus, which has no setter here.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

/**
 * 签约申请详情（消息里查看）
 */
public class QBCFinDOnE1Bean {
    private String id;
    private String applyStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplyStatus() {
        return applyStatus;
    }
}
