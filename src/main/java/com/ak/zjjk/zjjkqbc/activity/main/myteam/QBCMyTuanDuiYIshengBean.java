/*
 * Holds one team member as plain strings. doctorTitle, signCount and leadFlag have getters only,
 * while doctorUid, doctorName and deptName can also be set.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myteam;

/**
 * 团队成员
 */
public class QBCMyTuanDuiYIshengBean {
    private String doctorUid;
    private String doctorName;
    private String doctorTitle;
    private String deptName;
    /**
     * signCount is text, not an int, so any sum or comparison needs parsing first and must allow
     * for null.
     */
    private String signCount;
    private String leadFlag;

    public String getDoctorUid() {
        return doctorUid;
    }

    public void setDoctorUid(String doctorUid) {
        this.doctorUid = doctorUid;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getSignCount() {
        return signCount;
    }

    public String getLeadFlag() {
        return leadFlag;
    }
}
