/*
 * Holds a time slot's start and end as text, kept as given.
 */
package com.evlalor.unifiedplatform.model;

/**
 * 号源时段
 */
public class ManageArrModel {
    /**
     * Times are text, so ordering them depends on the format the strings use.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

}
