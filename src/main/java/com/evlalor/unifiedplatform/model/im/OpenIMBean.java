/*
 * Holds one record's worth of values as plain fields. Each field has a matching getter and setter
 * that stores or returns the value unchanged, with no validation, conversion or side effects. It
 * extends SelectedBean, so any state defined there travels with each instance as well. Most values
 * are Strings, including the fields named for times, prices, ages and flags; a few are int or
 * long, and that choice decides how an unset value reads back. The one nested object, a
 * StaffModel, is held by reference.
 */
package com.evlalor.unifiedplatform.model.im;

import com.evlalor.unifiedplatform.model.base.SelectedBean;
import com.evlalor.unifiedplatform.model.me.StaffModel;

/**
 * No order of calls is enforced: any field may be set or read at any time. Reading before setting
 * yields null for the String fields and the StaffModel, and 0 for the int and long fields.
 */
public class OpenIMBean extends SelectedBean{

    /**
     * This class declares no equals or hashCode, so any matching of instances by id has to be done
     * by the caller.
     */
    private String id;
    private String createBy;
    /**
     * createTime, updateTime and the other time-named fields are plain Strings, so any text or
     * null is stored as given; no parsing, format check or ordering between them happens here.
     */
    private String createTime;
    private String updateBy;
    private String updateTime;
    /**
     * sortNo is a String, so ordering by it compares text rather than numbers: "10" sorts before
     * "9" under String.compareTo.
     */
    private String sortNo;
    /**
     * enabledFlag is a primitive int, so an instance where it was never set reads 0, the same as
     * one explicitly set to 0. Changing it to Integer would make the unset case show up as null
     * instead.
     */
    private int enabledFlag;
    private String illState;
    private String illData;
    private String inquiryId;
    private String inquiryCfgId;
    private String userId;
    private String staffId;
    private String startTime;
    /**
     * status, like the other int fields, takes any int value with no range check, so callers must
     * validate codes themselves.
     */
    private int status;
    private String orgCode;
    /**
     * limitImCount and imCount are separate ints with no link between them here. Nothing stops
     * imCount from exceeding limitImCount, so any limit has to be enforced by the caller.
     */
    private int limitImCount;
    /**
     * limitStartTime and limitEndTime are independent Strings; the class does not check that
     * either is present or that one comes before the other.
     */
    private String limitStartTime;
    private String limitEndTime;
    private String imGroupId;
    /**
     * doctor starts null and is the only field holding another model object, so callers of
     * getDoctor must handle null before reading its members.
     */
    private StaffModel doctor;
    private String manageId;
    private String prodCode;
    private String patientId;
    private String patientName;
    private int patientGender;
    private String patientMobile;
    /**
     * patientAge is a String rather than a number, so it gets no numeric or range check, and
     * arithmetic on it needs parsing first.
     */
    private String patientAge;
    private String patientIdCard;
    private String patientBirthday;
    private String patientPhoto;
    private String patientManageStatusForPatient;
    private String inquiryName;
    private String inquiryDict;
    /**
     * continueFlag is an int while readFlag, cancelFlag and the other flag fields are Strings.
     * Comparisons must use == for this one and equals for the String ones, since == on Strings
     * compares references, not text.
     */
    private int continueFlag;
    private String readFlag;
    private String itemName;
    private String noUserRlat;
    private String assessResult;
    private String assessSuggest;
    /**
     * riskLevel and star are stored exactly as passed: setStar(-1) or setStar(100) is kept
     * unchanged.
     */
    private int riskLevel;
    private String visitRecModel;
    private String orderId;
    private String deptId;
    private int imCount;
    /**
     * inquiryTimeLeft is the only long field. It holds whatever value was last set and nothing
     * here changes it over time, so any countdown must be recomputed by the caller.
     */
    private long inquiryTimeLeft;
    private int star;
    /**
     * msgList is a single String, not a collection, so any list structure inside it has to be
     * parsed by the caller.
     */
    private String msgList;

    private String preExaminationInformation;
    private String dept;
    private String cancelTime;
    private String refuseReason;
    private String refuseTime;


    /**
     * inquiryPrice is a String, so it cannot be used in arithmetic without parsing, and a
     * malformed value only surfaces at that point.
     */
    private String inquiryPrice;
    /**
     * canReceive, cancelFlag, deleteCommentFlag and noDisturbFlag are Strings, so a null value is
     * possible. Testing them with equals on a constant, not on the field, avoids a
     * NullPointerException.
     */
    private String canReceive;
    private String cancelFlag;
    private String deleteCommentFlag;
    private String inquiryRecId;
    private String inquiryStatus;
    private String lastServiceTime;
    private String reservationTime;
    private String noDisturbFlag;
    private String cancelReason;

    public String getAssessResult() {
        return assessResult;
    }

    public void setAssessResult(String assessResult) {
        this.assessResult = assessResult;
    }

    public String getAssessSuggest() {
        return assessSuggest;
    }

    public void setAssessSuggest(String assessSuggest) {
        this.assessSuggest = assessSuggest;
    }

    public int getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(int riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getVisitRecModel() {
        return visitRecModel;
    }

    public void setVisitRecModel(String visitRecModel) {
        this.visitRecModel = visitRecModel;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getPatientBirthday() {
        return patientBirthday;
    }

    public void setPatientBirthday(String patientBirthday) {
        this.patientBirthday = patientBirthday;
    }


    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public String getLimitEndTime() {
        return limitEndTime;
    }

    public void setLimitEndTime(String limitEndTime) {
        this.limitEndTime = limitEndTime;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getInquiryCfgId() {
        return inquiryCfgId;
    }

    public void setInquiryCfgId(String inquiryCfgId) {
        this.inquiryCfgId = inquiryCfgId;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }


    public String getLimitStartTime() {
        return limitStartTime;
    }

    public void setLimitStartTime(String limitStartTime) {
        this.limitStartTime = limitStartTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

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

    public String getIllState() {
        return illState;
    }

    public void setIllState(String illState) {
        this.illState = illState;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    /**
     * Returns the same StaffModel reference that setDoctor stored, with no copy, so changes made
     * through either reference are seen by both.
     */
    public StaffModel getDoctor() {
        return doctor;
    }

    /**
     * Accepts null, which clears any previously set doctor.
     */
    public void setDoctor(StaffModel doctor) {
        this.doctor = doctor;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIllData() {
        return illData;
    }

    public void setIllData(String illData) {
        this.illData = illData;
    }


    public int getLimitImCount() {
        return limitImCount;
    }

    public void setLimitImCount(int limitImCount) {
        this.limitImCount = limitImCount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(int patientGender) {
        this.patientGender = patientGender;
    }

    public int getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(int enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }



    /**
     * Returns the stored count as is. It is not derived from msgList or any other field, so the
     * two can disagree unless the caller keeps them in step.
     */
    public int getImCount() {
        return imCount;
    }

    public void setImCount(int imCount) {
        this.imCount = imCount;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public long getInquiryTimeLeft() {
        return inquiryTimeLeft;
    }

    /**
     * No sign check is made, so a negative value set here is returned unchanged by
     * getInquiryTimeLeft.
     */
    public void setInquiryTimeLeft(long inquiryTimeLeft) {
        this.inquiryTimeLeft = inquiryTimeLeft;
    }

    public String getSortNo() {
        return sortNo;
    }

    public void setSortNo(String sortNo) {
        this.sortNo = sortNo;
    }

    public String getMsgList() {
        return msgList;
    }

    public void setMsgList(String msgList) {
        this.msgList = msgList;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getContinueFlag() {
        return continueFlag;
    }

    public void setContinueFlag(int continueFlag) {
        this.continueFlag = continueFlag;
    }

    public String getInquiryName() {
        return inquiryName;
    }

    public void setInquiryName(String inquiryName) {
        this.inquiryName = inquiryName;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public String getPatientIdCard() {
        return patientIdCard;
    }

    public void setPatientIdCard(String patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public void setPatientMobile(String patientMobile) {
        this.patientMobile = patientMobile;
    }

    public String getInquiryDict() {
        return inquiryDict;
    }

    public void setInquiryDict(String inquiryDict) {
        this.inquiryDict = inquiryDict;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getPreExaminationInformation() {
        return preExaminationInformation;
    }

    public void setPreExaminationInformation(String preExaminationInformation) {
        this.preExaminationInformation = preExaminationInformation;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getRefuseTime() {
        return refuseTime;
    }

    public void setRefuseTime(String refuseTime) {
        this.refuseTime = refuseTime;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public String getInquiryPrice() {
        return inquiryPrice;
    }

    public void setInquiryPrice(String inquiryPrice) {
        this.inquiryPrice = inquiryPrice;
    }

    public String getCanReceive() {
        return canReceive;
    }

    public void setCanReceive(String canReceive) {
        this.canReceive = canReceive;
    }

    public String getCancelFlag() {
        return cancelFlag;
    }

    public void setCancelFlag(String cancelFlag) {
        this.cancelFlag = cancelFlag;
    }

    public String getDeleteCommentFlag() {
        return deleteCommentFlag;
    }

    public void setDeleteCommentFlag(String deleteCommentFlag) {
        this.deleteCommentFlag = deleteCommentFlag;
    }

    public String getInquiryRecId() {
        return inquiryRecId;
    }

    public void setInquiryRecId(String inquiryRecId) {
        this.inquiryRecId = inquiryRecId;
    }

    public String getInquiryStatus() {
        return inquiryStatus;
    }

    public void setInquiryStatus(String inquiryStatus) {
        this.inquiryStatus = inquiryStatus;
    }

    public String getLastServiceTime() {
        return lastServiceTime;
    }

    public void setLastServiceTime(String lastServiceTime) {
        this.lastServiceTime = lastServiceTime;
    }

    public String getManageId() {
        return manageId;
    }

    public void setManageId(String manageId) {
        this.manageId = manageId;
    }

    public String getNoDisturbFlag() {
        return noDisturbFlag;
    }

    public void setNoDisturbFlag(String noDisturbFlag) {
        this.noDisturbFlag = noDisturbFlag;
    }

    public String getNoUserRlat() {
        return noUserRlat;
    }

    public void setNoUserRlat(String noUserRlat) {
        this.noUserRlat = noUserRlat;
    }

    public String getPatientPhoto() {
        return patientPhoto;
    }

    public void setPatientPhoto(String patientPhoto) {
        this.patientPhoto = patientPhoto;
    }

    public String getPatientManageStatusForPatient() {
        return patientManageStatusForPatient;
    }

    /**
     * Stores the String as given. Like the other status-named Strings here, it is unrelated to the
     * int status field, so the two can hold conflicting values.
     */
    public void setPatientManageStatusForPatient(String patientManageStatusForPatient) {
        this.patientManageStatusForPatient = patientManageStatusForPatient;
    }

    public String getReservationTime() {
        return reservationTime;
    }

    /**
     * reservationTime is kept as an unparsed String, so comparing it with startTime or
     * lastServiceTime means parsing both on the caller's side.
     */
    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }
}
