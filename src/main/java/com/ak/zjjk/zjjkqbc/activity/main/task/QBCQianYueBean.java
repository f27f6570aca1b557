/*
 * Holds one request as plain strings. Only id and doctorName have setters; sex, age, applyTime and
 * address are read-only here.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

/**
 * 签约申请待办
 */
public class QBCQianYueBean {
    private String id;
    private String sex;
    /**
     * age is text, so numeric checks need parsing and must allow for null.
     */
    private String age;
    private String doctorName;
    private String applyTime;
    private String address;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getAddress() {
        return address;
    }
}
