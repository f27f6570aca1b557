/*
 * Collects the base-info form values into one request object on top of QBCBaseBody. Every field is
 * a String stored as given, with no validation, trimming or format conversion. Dates, gender and
 * codes must therefore already be in the form the request needs before they are set.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import com.ak.zjjk.zjjkqbc.config.QBCBaseBody;

/**
 * Request that saves (creates) a patient archive from the base-info form.
 */
public class QBCPatientsaveBody extends QBCBaseBody {
    private String patientName;
    private String gender;
    /**
     * Stored as text; no date parsing or range check happens here.
     */
    private String birthday;
    /**
     * The ID card number and mobile stay strings, so leading zeros and letters are kept; nothing
     * checks their length or checksum.
     */
    private String idCardNo;
    private String mobile;
    /**
     * The nation code and name are separate fields. Nothing here keeps them in step, so set both
     * from the same choice.
     */
    private String nationCode;
    private String nationName;
    /**
     * The address is split into five code levels plus free text. This class does not check that a
     * lower code lies inside the higher one.
     */
    private String paProvinceCode;
    private String paCityCode;
    private String paCountyCode;
    private String paTownCode;
    private String paAreaCode;
    private String detailedAddress;
    /**
     * archiveSource and relationId have setters but no getters, so code holding the body can write
     * these two values but cannot read them back.
     */
    private String archiveSource;
    private String relationId;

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

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getNationName() {
        return nationName;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public String getPaProvinceCode() {
        return paProvinceCode;
    }

    public void setPaProvinceCode(String paProvinceCode) {
        this.paProvinceCode = paProvinceCode;
    }

    public String getPaCityCode() {
        return paCityCode;
    }

    public void setPaCityCode(String paCityCode) {
        this.paCityCode = paCityCode;
    }

    public String getPaCountyCode() {
        return paCountyCode;
    }

    public void setPaCountyCode(String paCountyCode) {
        this.paCountyCode = paCountyCode;
    }

    public String getPaTownCode() {
        return paTownCode;
    }

    public void setPaTownCode(String paTownCode) {
        this.paTownCode = paTownCode;
    }

    public String getPaAreaCode() {
        return paAreaCode;
    }

    public void setPaAreaCode(String paAreaCode) {
        this.paAreaCode = paAreaCode;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public void setArchiveSource(String archiveSource) {
        this.archiveSource = archiveSource;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

}
