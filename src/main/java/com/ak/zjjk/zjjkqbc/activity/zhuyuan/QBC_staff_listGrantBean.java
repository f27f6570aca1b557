/*
 * Plain holder for one doctor: uid, real name and hisStaffNo, each a private string with a getter
 * and setter.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

/**
 * One doctor the current user may act for, with the staff number used by the hospital system.
 */
public class QBC_staff_listGrantBean {
    private String uid;
    private String realName;
    /**
     * hisStaffNo is stored apart from uid, and nothing here converts one into the other.
     */
    private String hisStaffNo;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHisStaffNo() {
        return hisStaffNo;
    }

    public void setHisStaffNo(String hisStaffNo) {
        this.hisStaffNo = hisStaffNo;
    }

}
