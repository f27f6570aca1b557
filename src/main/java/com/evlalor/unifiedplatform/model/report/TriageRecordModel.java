/*
 * One triage record with the assigned doctor's name, title, department and photo, plus an int
 * status.
 */
package com.evlalor.unifiedplatform.model.report;

/**
 * 分诊记录
 */
public class TriageRecordModel {
    /**
     * The name, title, department and photo are plain display strings; nothing here checks them.
     */
    private String staffName;//医生姓名
    private String titleName;//职称
    private String deptName;//科室
    private String staffPhoto;//头像
    /**
     * Defaults to 0 when absent; the meaning of each code is not defined in this class.
     */
    private int status;//状态

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getStaffPhoto() {
        return staffPhoto;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
