/*
 * Holds one archive report as private strings with accessors, on top of QBCBaseBody. It covers the
 * archive and the doctor, the organisation and the hospital-system department, and the patient and
 * the visit. It also holds an ID card number, a relationship, and the infant's name, sex name and
 * birthday for a baby record. Every value, the birthday included, is a plain string, so any date
 * or code format is whatever the caller sets. Nothing here validates or links the fields to one
 * another.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Request that reports a hospital patient's archive to the platform (admission / outpatient
 * visit), with the infant fields for a baby record.
 */
public class QBCReportarchiveBody extends QBCBaseBody {
    private String archiveId;
    private String doctorUid;
    private String doctorName;
    private String orgCode;
    private String orgName;
    /**
     * hisDeptCode and hisDeptName have setters but, unlike every other field, no getters.
     */
    private String hisDeptCode;
    private String hisDeptName;
    private String hisPatientId;
    /**
     * visitNo and visitType are stored as given; no allowed values are checked here.
     */
    private String visitNo;
    private String visitType;
    private String idCardNo;
    /**
     * relationship and the three infant fields stay null unless set. Nothing here requires them to
     * be filled together or only for a baby record.
     */
    private String relationship;
    private String infantName;
    private String infantSexName;
    private String infantBirthday;

    public String getArchiveId() {
        return archiveId;
    }

    public void setArchiveId(String archiveId) {
        this.archiveId = archiveId;
    }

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

    public void setHisDeptCode(String hisDeptCode) {
        this.hisDeptCode = hisDeptCode;
    }

    public void setHisDeptName(String hisDeptName) {
        this.hisDeptName = hisDeptName;
    }

    public String getHisPatientId() {
        return hisPatientId;
    }

    public void setHisPatientId(String hisPatientId) {
        this.hisPatientId = hisPatientId;
    }

    public String getVisitNo() {
        return visitNo;
    }

    public void setVisitNo(String visitNo) {
        this.visitNo = visitNo;
    }

    public String getVisitType() {
        return visitType;
    }

    public void setVisitType(String visitType) {
        this.visitType = visitType;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getInfantName() {
        return infantName;
    }

    public void setInfantName(String infantName) {
        this.infantName = infantName;
    }

    public String getInfantSexName() {
        return infantSexName;
    }

    public void setInfantSexName(String infantSexName) {
        this.infantSexName = infantSexName;
    }

    public String getInfantBirthday() {
        return infantBirthday;
    }

    public void setInfantBirthday(String infantBirthday) {
        this.infantBirthday = infantBirthday;
    }

}
