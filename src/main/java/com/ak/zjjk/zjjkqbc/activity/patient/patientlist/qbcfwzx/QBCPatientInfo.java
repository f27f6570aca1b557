/*
 * Serves as the shared patient row used by several lists. It mixes public fields written directly
 * with private fields behind accessors. Some values exist in both forms under different names,
 * such as gender and patientGender, age and patientAge, and archiveId and patientArchiveId.
 * Nothing here copies between them, so a reader must use the same field that the filling code
 * wrote.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx;

/**
 * One patient row of the patient lists (service centre, chronic disease groups, group send). Built
 * from the list beans by QBCUserUtil; check marks the row as chosen, clickCode and clickIcon are
 * set for the menu entries of the patient page.
 */
public class QBCPatientInfo {
    /**
     * Public and false by default, so every new row starts unselected.
     */
    public boolean check;
    /**
     * clickCode and clickIcon are plain strings and stay null for rows that are not menu entries.
     */
    public String clickCode;
    public String clickIcon;
    /**
     * Public, yet also behind getPatientName and setPatientName; the accessors read and write this
     * same field.
     */
    public String patientName;
    public String age;
    public String gender;
    /**
     * Label codes are held as one string; no splitting happens here.
     */
    public String labelCodeGroup;
    /**
     * Separate from patientArchiveId below; setting one leaves the other null.
     */
    public String archiveId;
    private String patientUid;
    private String spellCode;
    private String patientGender;
    private String patientAge;
    private String patientArchiveId;
    /**
     * The count is stored as text and is not kept in step with any list.
     */
    private String num_count;
    private String createTime;
    private String activeStatus;
    private String idCardNo;
    private String patientMobile;

    public String getPatientUid() {
        return patientUid;
    }

    public void setPatientUid(String patientUid) {
        this.patientUid = patientUid;
    }

    public String getSpellCode() {
        return spellCode;
    }

    public void setSpellCode(String spellCode) {
        this.spellCode = spellCode;
    }

    public String getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(String patientGender) {
        this.patientGender = patientGender;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientArchiveId() {
        return patientArchiveId;
    }

    public void setPatientArchiveId(String patientArchiveId) {
        this.patientArchiveId = patientArchiveId;
    }

    public String getNum_count() {
        return num_count;
    }

    public void setNum_count(String num_count) {
        this.num_count = num_count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public void setPatientMobile(String patientMobile) {
        this.patientMobile = patientMobile;
    }

    public String getPatientName() {
        return patientName;
    }
    
    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }
}
