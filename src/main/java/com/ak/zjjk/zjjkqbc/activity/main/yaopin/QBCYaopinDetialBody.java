/*
 * Carries the fields of one request as strings. Every field can be set, but the keyword, serial
 * number, hospital, city and physician fields have no getters, so they cannot be read back through
 * this class.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

/**
 * 辅助决策详情的请求体
 */
public class QBCYaopinDetialBody {
    private String messageId;
    /**
     * type is plain text with no check against allowed values.
     */
    private String type;
    private String keyword;
    /**
     * Set-only. Nothing here generates a serial number, so it stays null unless a caller sets it.
     */
    private String outerSerialNo;
    private String hospitalId;
    private String hospitalName;
    private String belongCity;
    private String physicianId;
    private String physicianName;
    /**
     * The patient fields (id, name, gender) can be both set and read, unlike the hospital and
     * physician fields above.
     */
    private String patientId;
    private String name;
    private String gender;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setOuterSerialNo(String outerSerialNo) {
        this.outerSerialNo = outerSerialNo;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setBelongCity(String belongCity) {
        this.belongCity = belongCity;
    }

    public void setPhysicianId(String physicianId) {
        this.physicianId = physicianId;
    }

    public void setPhysicianName(String physicianName) {
        this.physicianName = physicianName;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
