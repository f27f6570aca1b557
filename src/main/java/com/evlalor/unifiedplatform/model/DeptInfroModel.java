/*
 * Holds a department name string with a getter and setter.
 */
package com.evlalor.unifiedplatform.model;

/**
 * 科室信息
 */
public class DeptInfroModel {
    private String deptName;//科室名称

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

}
