/*
 * Holds one doctor option as a doctorUid and a doctorName, plus a mutable aBoolean flag that
 * defaults to false; all three fields have both a getter and a setter.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

/**
 * 团队里的医生（筛选用）
 */
public class QBCYiShenBean {
    private String doctorUid;
    private String doctorName;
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

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }
}
