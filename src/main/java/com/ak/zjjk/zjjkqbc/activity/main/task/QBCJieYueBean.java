/*
 * Holds one request's id, which can be set, with applyTime and releaseReason readable through
 * getters only.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

/**
 * 解约申请待办
 */
public class QBCJieYueBean {
    private String id;
    private String applyTime;
    private String releaseReason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getReleaseReason() {
        return releaseReason;
    }
}
