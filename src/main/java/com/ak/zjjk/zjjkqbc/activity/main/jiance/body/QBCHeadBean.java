/*
 * Every field is read-only from the reply except deptName, which also has a setter so the
 * department can be replaced afterwards.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiance.body;

/**
 * 异常监测详情头部：主诊医生、诊断、科室
 */
public class QBCHeadBean {
    private String visitStaffName;
    private String diagnoseName;
    private String deptName;

    public String getVisitStaffName() {
        return visitStaffName;
    }

    public String getDiagnoseName() {
        return diagnoseName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }
}
