/*
 * Holds one visit record as plain fields with getters and setters, and lets Android pass it
 * between components by flattening it into a Parcel. writeToParcel writes all twenty-five fields
 * in one fixed sequence, and the protected Parcel constructor reads them back in that same
 * sequence. CREATOR is the hook the platform calls to run that constructor or to allocate arrays.
 * The no-argument constructor plus the setters is the other way to fill an instance, and it leaves
 * unset strings null and numbers zero.
 */
package com.evlalor.unifiedplatform.model.recipe;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 就诊记录实体类
 */
public class VisitRecModel implements Parcelable {

    /**
     * Declaration order has no effect on the parcel format; only the write sequence in
     * writeToParcel and the read sequence in the Parcel constructor define it.
     */
    private String prodCode;
    private String staffId;
    /**
     * The several *Flag fields are plain ints whose values this class neither defines nor checks;
     * they default to 0.
     */
    private int enabledFlag;
    private String inquiryRecId;
    private int sortNo;
    private String patientName;
    private String userId;
    private int continueFlag;
    private String patientIdCard;
    private int confirmFlag;
    /**
     * Age is held as text, not a number, so it is stored and parcelled exactly as given with no
     * range check.
     */
    private String patientAge;
    /**
     * visitDate, updateTime and createTime are longs carried with writeLong/readLong, so the full
     * 64-bit value survives the parcel; their unit is not fixed by this class.
     */
    private long visitDate;
    private String icdName;
    private String updateBy;
    /**
     * Like every String field here it may be null; Parcel.writeString and readString carry a null
     * through as null.
     */
    private String emrText;
    private String deptId;
    private String orgCode;
    private String id;
    private String icdCode;
    private long updateTime;
    private long createTime;
    private int firstFlag;
    private String caseNo;
    private int patientGender;
    private String createBy;

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public int getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(int enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getInquiryRecId() {
        return inquiryRecId;
    }

    public void setInquiryRecId(String inquiryRecId) {
        this.inquiryRecId = inquiryRecId;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getContinueFlag() {
        return continueFlag;
    }

    public void setContinueFlag(int continueFlag) {
        this.continueFlag = continueFlag;
    }

    public String getPatientIdCard() {
        return patientIdCard;
    }

    public void setPatientIdCard(String patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    public int getConfirmFlag() {
        return confirmFlag;
    }

    public void setConfirmFlag(int confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public long getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(long visitDate) {
        this.visitDate = visitDate;
    }

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getEmrText() {
        return emrText;
    }

    public void setEmrText(String emrText) {
        this.emrText = emrText;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcdCode() {
        return icdCode;
    }

    public void setIcdCode(String icdCode) {
        this.icdCode = icdCode;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getFirstFlag() {
        return firstFlag;
    }

    public void setFirstFlag(int firstFlag) {
        this.firstFlag = firstFlag;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public int getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(int patientGender) {
        this.patientGender = patientGender;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so the parcel needs no special content
        // flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values back to back with no names, so each write must sit at the same
        // position as its read in the Parcel constructor. Swapping staffId and enabledFlag here
        // alone, for example, would make the reader take string data as an int and shift every
        // later field.
        dest.writeString(this.prodCode);
        dest.writeString(this.staffId);
        dest.writeInt(this.enabledFlag);
        dest.writeString(this.inquiryRecId);
        dest.writeInt(this.sortNo);
        dest.writeString(this.patientName);
        dest.writeString(this.userId);
        dest.writeInt(this.continueFlag);
        dest.writeString(this.patientIdCard);
        dest.writeInt(this.confirmFlag);
        dest.writeString(this.patientAge);
        // First long in the sequence; the reader must call readLong at this same slot, because
        // readInt would consume only half of the value and misalign the rest.
        dest.writeLong(this.visitDate);
        dest.writeString(this.icdName);
        dest.writeString(this.updateBy);
        dest.writeString(this.emrText);
        dest.writeString(this.deptId);
        dest.writeString(this.orgCode);
        dest.writeString(this.id);
        dest.writeString(this.icdCode);
        dest.writeLong(this.updateTime);
        dest.writeLong(this.createTime);
        dest.writeInt(this.firstFlag);
        dest.writeString(this.caseNo);
        dest.writeInt(this.patientGender);
        dest.writeString(this.createBy);
    }

    /**
     * Empty constructor for building an instance through the setters; strings start null and
     * numbers 0.
     */
    public VisitRecModel() {
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them;
     * protected so outside code goes through CREATOR while subclasses can still chain to it.
     */
    protected VisitRecModel(Parcel in) {
        this.prodCode = in.readString();
        this.staffId = in.readString();
        this.enabledFlag = in.readInt();
        this.inquiryRecId = in.readString();
        this.sortNo = in.readInt();
        this.patientName = in.readString();
        this.userId = in.readString();
        this.continueFlag = in.readInt();
        this.patientIdCard = in.readString();
        this.confirmFlag = in.readInt();
        this.patientAge = in.readString();
        this.visitDate = in.readLong();
        this.icdName = in.readString();
        this.updateBy = in.readString();
        this.emrText = in.readString();
        this.deptId = in.readString();
        this.orgCode = in.readString();
        this.id = in.readString();
        this.icdCode = in.readString();
        this.updateTime = in.readLong();
        this.createTime = in.readLong();
        this.firstFlag = in.readInt();
        this.caseNo = in.readString();
        this.patientGender = in.readInt();
        this.createBy = in.readString();
    }

    /**
     * Android finds this public static field by its name CREATOR when unparcelling, so its name
     * and modifiers cannot change.
     */
    public static final Parcelable.Creator<VisitRecModel> CREATOR = new Parcelable.Creator<VisitRecModel>() {
        @Override
        public VisitRecModel createFromParcel(Parcel source) {
            return new VisitRecModel(source);
        }

        @Override
        public VisitRecModel[] newArray(int size) {
            // Returns an array of the requested size with all entries null, for when the platform
            // reads an array of these records from a Parcel.
            return new VisitRecModel[size];
        }
    };
}
