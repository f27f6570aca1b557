/*
 * Mutable holder for a schedule slot with the same fields and accessors as
 * QBCHaoYuan_shiJIan_1Bean, plus one extra boolean named is. Neither class extends or converts to
 * the other, so a field added to one does not appear in the other. All fields are private and
 * reached only by plain getters and setters, and no method validates or links their values.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.bean;

public class QBCXzPaiBan {
    /**
     * Java names are case sensitive, so is and IS are two independent flags. Both are false until
     * set, and changing one leaves the other untouched.
     */
    private boolean is ;
    private String id;
    private String schedulingIds;
    private String scene;
    private String ruleId;
    private String orgCode;
    private String deptCode;
    private String doctorUid;
    /**
     * sourceNumber and appointNumber are ints that default to 0, so an unset counter cannot be
     * told apart from a real zero.
     */
    private int sourceNumber;
    private int appointNumber;
    /**
     * Status is an int here, though request bodies in this package send it as a String with codes
     * such as 0, 1 and 9.
     */
    private int schedulingStatus;
    private String sourceType;
    private String scheduleClass;
    /**
     * Date and time values are unparsed strings in whatever format the caller supplies.
     */
    private String scheduleDate;
    private String startTime;
    private String endTime;
    private boolean IS;
    private int week;
    private String weekName;

    /**
     * The pair isIs/setIs maps to the JavaBeans property is, while isIS/setIS maps to IS, because
     * a name whose first two letters are capitals keeps its case.
     */
    public boolean isIs() {
        return is;
    }

    public void setIs(boolean is) {
        this.is = is;
    }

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
     * Setting week never updates weekName, so keep both in step when changing either.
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
