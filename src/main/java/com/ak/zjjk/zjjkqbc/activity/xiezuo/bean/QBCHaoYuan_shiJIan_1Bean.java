/*
 * Mutable holder for one schedule slot. It holds ids for the scheduling record, rule,
 * organisation, department and doctor, two int counters, an int status, date and time strings, a
 * boolean flag, and a weekday number with its name. Every field is private and is reached only
 * through its getter and setter. No method checks, parses or links one value to another, so
 * callers must keep the values consistent themselves.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

public class QBCHaoYuan_shiJIan_1Bean {

    private String id;
    private String schedulingIds;
    private String scene;
    private String ruleId;
    private String orgCode;
    private String deptCode;
    private String doctorUid;
    /**
     * The int counters default to 0 when never set, so an unset count reads the same as a real
     * zero.
     */
    private int sourceNumber;
    private int appointNumber;
    /**
     * Kept as an int here, while the request bodies in this package carry scheduling status as a
     * String, so the value must be converted when passed between them.
     */
    private int schedulingStatus;
    private String sourceType;
    private String scheduleClass;
    /**
     * Date and times are raw strings in whatever format the caller sets, and nothing in this class
     * compares or parses them.
     */
    private String scheduleDate;
    private String startTime;
    private String endTime;
    /**
     * Defaults to false, and only its own accessors touch it.
     */
    private boolean IS;
    private int week;
    private String weekName;

    /**
     * Under JavaBeans naming, the pair isIS/setIS describes a property named IS, because a name
     * whose first two letters are capitals keeps its case.
     */
    public boolean isIS() {
        return IS;
    }

    public void setIS(boolean IS) {
        this.IS = IS;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchedulingIds() {
        return schedulingIds;
    }

    public void setSchedulingIds(String schedulingIds) {
        this.schedulingIds = schedulingIds;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDoctorUid() {
        return doctorUid;
    }

    public void setDoctorUid(String doctorUid) {
        this.doctorUid = doctorUid;
    }

    public int getSourceNumber() {
        return sourceNumber;
    }

    public void setSourceNumber(int sourceNumber) {
        this.sourceNumber = sourceNumber;
    }

    public int getAppointNumber() {
        return appointNumber;
    }

    public void setAppointNumber(int appointNumber) {
        this.appointNumber = appointNumber;
    }

    public int getSchedulingStatus() {
        return schedulingStatus;
    }

    public void setSchedulingStatus(int schedulingStatus) {
        this.schedulingStatus = schedulingStatus;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getScheduleClass() {
        return scheduleClass;
    }

    public void setScheduleClass(String scheduleClass) {
        this.scheduleClass = scheduleClass;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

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



    public int getWeek() {
        return week;
    }

    /**
     * Setting week does not update weekName, or the reverse, because the two are stored
     * independently.
     */
    public void setWeek(int week) {
        this.week = week;
    }

    public String getWeekName() {
        return weekName;
    }

    public void setWeekName(String weekName) {
        this.weekName = weekName;
    }
}
