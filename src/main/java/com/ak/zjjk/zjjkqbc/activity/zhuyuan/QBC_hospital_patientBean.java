/*
 * Holds one page of in-patient rows from a list query: count, pageIndex and pageSize describe the
 * page, and list carries the rows as ListBean objects. Both classes are plain data holders whose
 * setters store values as given, with no checks or conversion, so nulls and any text are accepted.
 * Every ListBean field is a String except patientChronicLabelList, so dates, ages, flags and codes
 * stay as raw text and any parsing falls to the code that reads them. ListBean is Serializable
 * too, because Java serialization of the page also writes each element of list and fails on any
 * element that is not serializable.
 */
package com.ak.zjjk.zjjkqbc.activity.zhuyuan;

import java.io.Serializable;
import java.util.List;

public class QBC_hospital_patientBean  implements Serializable {

    /**
     * count is stored apart from list, and nothing here keeps it equal to list.size(), so paging
     * code should not assume the two agree.
     */
    private int count;
    private int pageIndex;
    private int pageSize;
    /**
     * list stays null until setList is called, so readers must handle a null list as well as an
     * empty one.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * changes this bean.
     */
    public List<ListBean> getList() {
        return list;
    }


    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One patient row; apart from the public fields noted below, which callers read and write
     * directly, each field is reached through its getter and setter.
     */
    public static class ListBean implements Serializable {

        private String infantSexName;
        private String patientAge;
        private String bedNo;
        private String deptName;
        private String diagnoseName;
        /**
         * inTime, like visitTime and outTime further down, is kept in whatever text format it was
         * set with; nothing in this class checks or parses it.
         */
        private String inTime;
        private String infantBirthday;
        /**
         * patientChronicLabelList is typed Object and has no accessor, so any code reading it must
         * cast to whatever type was actually stored.
         */
        public Object patientChronicLabelList;
        private String mobile;
        private String idCardNo;
        private String doctorStaffNo;
        private String visitNo;
        private String nationCode;
        private String infantName;
        private String manageStatus;
        private String planUserId;
        private String sceneId;
        private String hisBizInpatientManageId;
        private String relationship;
        private String deptCode;
        private String presentAddress;
        private String patientName;
        private String patientUid;
        private String hisPatientId;
        private String doctorStaffName;
        private String inDeptName;
        private String inDeptCode;
        private String paCityName;
        private String paCountyName;
        private String paProvinceName;
        private String nuserStaffName;
        /**
         * patientBirthdate and patientSexName start as empty strings, so a new row returns ""
         * rather than null from their getters until set; passing null to their setters still
         * stores null.
         */
        private String patientBirthdate= "";
        private String patientSexName= "";
        /**
         * ignoreFlag is a String, not a boolean, so callers compare its text; no value is
         * interpreted here.
         */
        private String ignoreFlag;
        /**
         * ignoreReason and ignoreReasonCode have package access rather than private, so classes in
         * this package can use them directly as well as through the accessors, and both routes see
         * the same value.
         */
        String ignoreReason;
        String ignoreReasonCode;
        /**
         * The province, city, county and area codes pair with the paProvinceName, paCityName and
         * paCountyName fields above; nothing keeps a code and its name in step, so setting one
         * leaves the other unchanged.
         */
        private String paProvinceCode;
        private String paCityCode;
        private String paCountyCode;
        private String paAreaCode;
        /**
         * managedId, _idCardNo and _mobile are public, start as empty strings and have no
         * accessors; they are separate from idCardNo and mobile, so writing one never changes the
         * other.
         */
        public String managedId = "";
        public String _idCardNo = "";
        public String _mobile = "";
        private String visitStaffName;
        private String visitTime;
        private String outTime;
        private String outDiagnoseName;
        private String archiveId;
        private String nationName;

        public String getArchiveId() {
            return archiveId;
        }

        public void setArchiveId(String archiveId) {
            this.archiveId = archiveId;
        }

        /**
         * Unlike most getters here, which return null for an unset field, this returns "" on a
         * fresh row because of the field's default.
         */
        public String getPatientBirthdate() {
            return patientBirthdate;
        }

        public void setPatientBirthdate(String patientBirthdate) {
            this.patientBirthdate = patientBirthdate;
        }

        public String getSceneId() {
            return sceneId;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public String getPatientUid() {
            return patientUid;
        }

        public void setPatientUid(String patientUid) {
            this.patientUid = patientUid;
        }

        public String getInfantSexName() {
            return infantSexName;
        }

        public void setInfantSexName(String infantSexName) {
            this.infantSexName = infantSexName;
        }

        public String getInfantName() {
            return infantName;
        }

        public void setInfantName(String infantName) {
            this.infantName = infantName;
        }

        public String getInfantBirthday() {
            return infantBirthday;
        }

        public void setInfantBirthday(String infantBirthday) {
            this.infantBirthday = infantBirthday;
        }

        public String getRelationship() {
            return relationship;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        public String getHisPatientId() {
            return hisPatientId;
        }

        public void setHisPatientId(String hisPatientId) {
            this.hisPatientId = hisPatientId;
        }

        public String getDeptCode() {
            return deptCode;
        }

        public void setDeptCode(String deptCode) {
            this.deptCode = deptCode;
        }

        public String getVisitStaffName() {
            return visitStaffName;
        }

        public void setVisitStaffName(String visitStaffName) {
            this.visitStaffName = visitStaffName;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getVisitTime() {
            return visitTime;
        }

        public void setVisitTime(String visitTime) {
            this.visitTime = visitTime;
        }

        /**
         * Reads the same package-visible field that classes in this package can also touch
         * directly.
         */
        public String getIgnoreReason() {
            return ignoreReason;
        }

        public void setIgnoreReason(String ignoreReason) {
            this.ignoreReason = ignoreReason;
        }

        public String getIgnoreReasonCode() {
            return ignoreReasonCode;
        }

        public void setIgnoreReasonCode(String ignoreReasonCode) {
            this.ignoreReasonCode = ignoreReasonCode;
        }

        public String getPaCityName() {
            return paCityName;
        }

        public void setPaCityName(String paCityName) {
            this.paCityName = paCityName;
        }

        public String getPaCountyName() {
            return paCountyName;
        }

        public void setPaCountyName(String paCountyName) {
            this.paCountyName = paCountyName;
        }

        public String getPaProvinceName() {
            return paProvinceName;
        }

        public void setPaProvinceName(String paProvinceName) {
            this.paProvinceName = paProvinceName;
        }



        public String getPaAreaCode() {
            return paAreaCode;
        }

        public void setPaAreaCode(String paAreaCode) {
            this.paAreaCode = paAreaCode;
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

        public String getPaProvinceCode() {
            return paProvinceCode;
        }

        public void setPaProvinceCode(String paProvinceCode) {
            this.paProvinceCode = paProvinceCode;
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

        /**
         * Returns mobile, not the separate public _mobile field.
         */
        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOutDiagnoseName() {
            return outDiagnoseName;
        }

        public void setOutDiagnoseName(String outDiagnoseName) {
            this.outDiagnoseName = outDiagnoseName;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public String getIgnoreFlag() {
            return ignoreFlag;
        }

        public void setIgnoreFlag(String ignoreFlag) {
            this.ignoreFlag = ignoreFlag;
        }

        public String getBedNo() {
            return bedNo;
        }

        public void setBedNo(String bedNo) {
            this.bedNo = bedNo;
        }

        public String getDiagnoseName() {
            return diagnoseName;
        }

        public void setDiagnoseName(String diagnoseName) {
            this.diagnoseName = diagnoseName;
        }

        public String getDoctorStaffName() {
            return doctorStaffName;
        }

        public void setDoctorStaffName(String doctorStaffName) {
            this.doctorStaffName = doctorStaffName;
        }

        public String getDoctorStaffNo() {
            return doctorStaffNo;
        }

        public void setDoctorStaffNo(String doctorStaffNo) {
            this.doctorStaffNo = doctorStaffNo;
        }

        public String getHisBizInpatientManageId() {
            return hisBizInpatientManageId;
        }

        public void setHisBizInpatientManageId(String hisBizInpatientManageId) {
            this.hisBizInpatientManageId = hisBizInpatientManageId;
        }

        /**
         * Returns idCardNo, not the separate public _idCardNo field; the two are stored
         * independently.
         */
        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }

        public String getInDeptCode() {
            return inDeptCode;
        }

        public void setInDeptCode(String inDeptCode) {
            this.inDeptCode = inDeptCode;
        }

        public String getInDeptName() {
            return inDeptName;
        }

        public void setInDeptName(String inDeptName) {
            this.inDeptName = inDeptName;
        }

        public String getInTime() {
            return inTime;
        }

        public void setInTime(String inTime) {
            this.inTime = inTime;
        }

        /**
         * manageStatus is plain text; QBC_hospital_patientBody also carries a manageStatus field,
         * but nothing in this class links the two.
         */
        public String getManageStatus() {
            return manageStatus;
        }

        public void setManageStatus(String manageStatus) {
            this.manageStatus = manageStatus;
        }

        public String getNuserStaffName() {
            return nuserStaffName;
        }

        public void setNuserStaffName(String nuserStaffName) {
            this.nuserStaffName = nuserStaffName;
        }

        /**
         * Age is text, so any arithmetic needs parsing by the caller, and a null or non-numeric
         * value has to be expected.
         */
        public String getPatientAge() {
            return patientAge;
        }

        public void setPatientAge(String patientAge) {
            this.patientAge = patientAge;
        }

        public String getPatientName() {
            return patientName;
        }

        public void setPatientName(String patientName) {
            this.patientName = patientName;
        }

        public String getPatientSexName() {
            return patientSexName;
        }

        public void setPatientSexName(String patientSexName) {
            this.patientSexName = patientSexName;
        }

        public String getPlanUserId() {
            return planUserId;
        }

        public void setPlanUserId(String planUserId) {
            this.planUserId = planUserId;
        }

        public String getPresentAddress() {
            return presentAddress;
        }

        public void setPresentAddress(String presentAddress) {
            this.presentAddress = presentAddress;
        }

        public String getVisitNo() {
            return visitNo;
        }

        public void setVisitNo(String visitNo) {
            this.visitNo = visitNo;
        }
    }
}
