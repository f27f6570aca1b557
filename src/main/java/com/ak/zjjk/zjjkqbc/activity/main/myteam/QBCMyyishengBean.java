/*
 * Holds one team member like the other member bean, plus orgName and a boolean flag aBoolean. The
 * strings are stored and returned unchanged, and only doctorTitle, signCount and leadFlag lack
 * setters.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myteam;

/**
 * 团队成员（删除成员时可勾选）
 */
public class QBCMyyishengBean {
    private String doctorUid;
    private String doctorName;
    private String doctorTitle;
    private String deptName;
    private String orgName;
    private String signCount;
    private String leadFlag;
    /**
     * aBoolean is a primitive, so it starts false for every new instance and, unlike the String
     * fields, is never null; its getter is named isaBoolean.
     */
    private boolean aBoolean;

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

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getSignCount() {
        return signCount;
    }

    public String getLeadFlag() {
        return leadFlag;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }
}
