/*
 * Holds a patient archive together with page state that travels with it between screens. Because
 * it is Serializable, every non-transient field must also be serializable for the whole object to
 * be written. The archive values sit in private fields with accessors. The screen-specific values
 * are public fields that callers assign directly. Nothing here copies values between the public
 * fields and the private ones.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_hospital_patientBean;
import java.io.Serializable;
import java.util.List;

/**
 * Patient archive as returned by the patient simple-get call. Serializable, so it is passed whole
 * between screens; the public fields are set by the screens that open the base-info page (hospital
 * row, page types, face capture).
 */
public class QBCPatientsimplegetBean implements Serializable {
    /**
     * These public copies are independent of the private idCardNo and mobile fields; setting one
     * pair leaves the other unchanged.
     */
    public String _idCardNo;
    public String _mobile;
    /**
     * Both page-type strings start as empty, so calling equals on them is never a null dereference
     * unless someone assigns null.
     */
    public String chronictype = "";
    public String zhuanzhenPageType = "";
    /**
     * Java serialization needs this object's runtime class to be Serializable. When the field is
     * non-null and that class is not Serializable, writing the bean throws
     * NotSerializableException.
     */
    public QBC_hospital_patientBean.ListBean curhospital_patientBean;
    /**
     * The face-capture values are plain strings; the capture time is text and is not parsed here.
     */
    public String faceImgUrl;
    public String faceCollectWay;
    public String faceCollectorId;
    public String faceCollectorName;
    public String faceCollectTime;
    /**
     * Declared as Object, so its shape is not fixed here. Its runtime value also has to be
     * serializable for this bean to be written.
     */
    public Object patientChronicLabelList;
    private String id;
    private String uid;
    /**
     * guid has a getter but no setter, so callers cannot assign it.
     */
    private String guid;
    private String patientName;
    private String gender;
    /**
     * The age is kept as its own string and is not derived from birthday; the two can disagree.
     */
    private String patientAge;
    private String birthday;
    private String idCardNo;
    private String mobile;
    private String activeStatus;
    private String detailedAddress;
    private String nationCode;
    private String nationName;
    private String paAreaCode;
    /**
     * Each address level keeps its name and its code as separate fields; changing one does not
     * change the other.
     */
    private String paProvince;
    private String paProvinceCode;
    private String paCity;
    private String paCityCode;
    private String paCounty;
    private String paCountyCode;
    private String paTown;
    private String paTownCode;
    /**
     * Starts as empty rather than null, so string comparisons on it are null-free by default.
     */
    private String curPageType = "";
    /**
     * Getter only; it stays null when the list is absent.
     */
    private List<BiaoQianBean> patientLabelList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGuid() {
        return guid;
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

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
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

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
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

    public String getPaAreaCode() {
        return paAreaCode;
    }

    public void setPaAreaCode(String paAreaCode) {
        this.paAreaCode = paAreaCode;
    }

    public String getPaProvince() {
        return paProvince;
    }

    public void setPaProvince(String paProvince) {
        this.paProvince = paProvince;
    }

    public String getPaProvinceCode() {
        return paProvinceCode;
    }

    public void setPaProvinceCode(String paProvinceCode) {
        this.paProvinceCode = paProvinceCode;
    }

    public String getPaCity() {
        return paCity;
    }

    public void setPaCity(String paCity) {
        this.paCity = paCity;
    }

    public String getPaCityCode() {
        return paCityCode;
    }

    public void setPaCityCode(String paCityCode) {
        this.paCityCode = paCityCode;
    }

    public String getPaCounty() {
        return paCounty;
    }

    public void setPaCounty(String paCounty) {
        this.paCounty = paCounty;
    }

    public String getPaCountyCode() {
        return paCountyCode;
    }

    public void setPaCountyCode(String paCountyCode) {
        this.paCountyCode = paCountyCode;
    }

    public String getPaTown() {
        return paTown;
    }

    public void setPaTown(String paTown) {
        this.paTown = paTown;
    }

    public String getPaTownCode() {
        return paTownCode;
    }

    public void setPaTownCode(String paTownCode) {
        this.paTownCode = paTownCode;
    }

    public String getCurPageType() {
        return curPageType;
    }

    public void setCurPageType(String curPageType) {
        this.curPageType = curPageType;
    }

    public List<BiaoQianBean> getPatientLabelList() {
        return patientLabelList;
    }

    /**
     * One label attached to the patient.
     */
    public static class BiaoQianBean implements Serializable {
        /**
         * The detail id has a getter but no setter; the label name has both.
         */
        private String labelManageDetailId;
        private String labelName;

        public String getLabelManageDetailId() {
            return labelManageDetailId;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

    }
}
