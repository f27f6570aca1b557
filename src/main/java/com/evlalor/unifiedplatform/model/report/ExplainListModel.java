/*
 * Pairs a doctor's name with an int status for one report-interpretation entry; the class does not
 * define what each status value means.
 */
package com.evlalor.unifiedplatform.model.report;

/**
 * 报告解读状态
 */
public class ExplainListModel {
    private String staffName;//医生姓名
    private int status;//状态

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
