/*
 * Plain data holder for one row of a patient list. age and detailLabelList have getters only, so
 * in the shown code they can be set only inside the class or by reflection, such as a JSON parser.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

import java.util.List;

/**
 * One patient with the names of its labels; isxz marks it as chosen.
 */
public class QBCBiaoQianHzLIstBean {
    private String id;
    private String patientName;
    private String gender;
    private String age;
    private String activeStatus;
    /**
     * This holds label names only, not QBCPatientBiaoqian objects, and the getter hands out the
     * stored list itself.
     */
    private List<String> detailLabelList;
    /**
     * This stays false until setIsxz is called.
     */
    private boolean isxz;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public List<String> getDetailLabelList() {
        return detailLabelList;
    }

    public boolean isIsxz() {
        return isxz;
    }

    public void setIsxz(boolean isxz) {
        this.isxz = isxz;
    }

}
