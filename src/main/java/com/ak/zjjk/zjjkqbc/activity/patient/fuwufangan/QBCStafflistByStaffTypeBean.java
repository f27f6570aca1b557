/*
 * Holds a staff member's uid and real name with the department and organisation codes and names,
 * all through plain getters and setters. The same six values appear on the plan team beans
 * (doctorId, doctorName and the dept and org pairs), so a picked staff member can be copied into a
 * team role field by field.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan;

/**
 * One staff member of an organisation, as listed by staff type or by organisation.
 */
public class QBCStafflistByStaffTypeBean {
    private String uid;
    private String realName;
    private String deptCode;
    private String deptName;
    private String orgCode;
    private String orgName;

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

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

}
