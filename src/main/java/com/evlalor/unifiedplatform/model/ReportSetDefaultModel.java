/*
 * Holds four independent text fields, the staff, department and platform intros plus
 * staffTimeAndPlace, each with a getter and setter that store values unchecked; all are null until
 * set.
 */
package com.evlalor.unifiedplatform.model;

public class ReportSetDefaultModel {
    private String deptIntro;
    private String platIntro;
    private String staffIntro;
    /**
     * A single String, so any split into time and place is left to the caller.
     */
    private String staffTimeAndPlace;

    public String getStaffIntro() {
        return staffIntro;
    }

    public void setStaffIntro(String staffIntro) {
        this.staffIntro = staffIntro;
    }

    public String getDeptIntro() {
        return deptIntro;
    }

    public void setDeptIntro(String deptIntro) {
        this.deptIntro = deptIntro;
    }

    public String getPlatIntro() {
        return platIntro;
    }

    public void setPlatIntro(String platIntro) {
        this.platIntro = platIntro;
    }

    public String getStaffTimeAndPlace() {
        return staffTimeAndPlace;
    }

    public void setStaffTimeAndPlace(String staffTimeAndPlace) {
        this.staffTimeAndPlace = staffTimeAndPlace;
    }
}
