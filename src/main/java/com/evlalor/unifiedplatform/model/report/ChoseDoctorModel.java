/*
 * Describes one doctor entry with department, title, photo, scheduling text and a separate int
 * flag for each weekday, and makes it passable between Android components as a Parcelable.
 * writeToParcel puts its eighteen fields into a Parcel in a fixed sequence, and the protected
 * Parcel constructor, reached through CREATOR, reads them back in that same sequence. Any new
 * field must be added at the same position in both methods to keep them in step.
 */
package com.evlalor.unifiedplatform.model.report;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 医生列表实体类
 */
public class ChoseDoctorModel implements Parcelable {

    private String deptName;
    /**
     * The seven day flags are plain ints and are declared, written and read out of calendar order;
     * the reader follows the parcel sequence, not the day order.
     */
    private int tuesdayFlag;
    private String staffPhoto;
    private String deptId;
    private int wednesdayFlag;
    private int saturdayFlag;
    private int mondayFlag;
    private String titleName;
    private String orgCode;
    private String staffName;
    /**
     * Scheduling is kept as free text, separate from the day flags, and nothing in this class
     * keeps the two consistent.
     */
    private String schedulingInfo;
    private int sundayFlag;
    private String id;
    private int fridayFlag;
    private String staffId;
    private int thursdayFlag;
    /**
     * Raw int with no values defined in this class; defaults to 0.
     */
    private int status;
    /**
     * Declared last among the fields but exposed first by the getters; it is also the last value
     * in the parcel.
     */
    private String inquiryId;

    public String getInquiryId() {
        return inquiryId;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public int getTuesdayFlag() {
        return tuesdayFlag;
    }

    public void setTuesdayFlag(int tuesdayFlag) {
        this.tuesdayFlag = tuesdayFlag;
    }

    public String getStaffPhoto() {
        return staffPhoto;
    }

    public void setStaffPhoto(String staffPhoto) {
        this.staffPhoto = staffPhoto;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public int getWednesdayFlag() {
        return wednesdayFlag;
    }

    public void setWednesdayFlag(int wednesdayFlag) {
        this.wednesdayFlag = wednesdayFlag;
    }

    public int getSaturdayFlag() {
        return saturdayFlag;
    }

    public void setSaturdayFlag(int saturdayFlag) {
        this.saturdayFlag = saturdayFlag;
    }

    public int getMondayFlag() {
        return mondayFlag;
    }

    public void setMondayFlag(int mondayFlag) {
        this.mondayFlag = mondayFlag;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getSchedulingInfo() {
        return schedulingInfo;
    }

    public void setSchedulingInfo(String schedulingInfo) {
        this.schedulingInfo = schedulingInfo;
    }

    public int getSundayFlag() {
        return sundayFlag;
    }

    public void setSundayFlag(int sundayFlag) {
        this.sundayFlag = sundayFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getFridayFlag() {
        return fridayFlag;
    }

    public void setFridayFlag(int fridayFlag) {
        this.fridayFlag = fridayFlag;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public int getThursdayFlag() {
        return thursdayFlag;
    }

    public void setThursdayFlag(int thursdayFlag) {
        this.thursdayFlag = thursdayFlag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format: deptName, then tuesdayFlag, then staffPhoto, and so
        // on. The constructor reads string, int, string in that same order, and a mismatch would
        // make later reads land on the wrong fields.
        dest.writeString(this.deptName);
        dest.writeInt(this.tuesdayFlag);
        dest.writeString(this.staffPhoto);
        dest.writeString(this.deptId);
        dest.writeInt(this.wednesdayFlag);
        dest.writeInt(this.saturdayFlag);
        dest.writeInt(this.mondayFlag);
        dest.writeString(this.titleName);
        dest.writeString(this.orgCode);
        dest.writeString(this.staffName);
        dest.writeString(this.schedulingInfo);
        dest.writeInt(this.sundayFlag);
        dest.writeString(this.id);
        dest.writeInt(this.fridayFlag);
        dest.writeString(this.staffId);
        dest.writeInt(this.thursdayFlag);
        dest.writeInt(this.status);
        // Written last, matching the final readString in the Parcel constructor.
        dest.writeString(this.inquiryId);
    }

    public ChoseDoctorModel() {
    }

    /**
     * Reads the eighteen values in exactly the sequence writeToParcel wrote them; protected so
     * outside code goes through CREATOR.
     */
    protected ChoseDoctorModel(Parcel in) {
        this.deptName = in.readString();
        this.tuesdayFlag = in.readInt();
        this.staffPhoto = in.readString();
        this.deptId = in.readString();
        this.wednesdayFlag = in.readInt();
        this.saturdayFlag = in.readInt();
        this.mondayFlag = in.readInt();
        this.titleName = in.readString();
        this.orgCode = in.readString();
        this.staffName = in.readString();
        this.schedulingInfo = in.readString();
        this.sundayFlag = in.readInt();
        this.id = in.readString();
        this.fridayFlag = in.readInt();
        this.staffId = in.readString();
        this.thursdayFlag = in.readInt();
        this.status = in.readInt();
        this.inquiryId = in.readString();
    }

    /**
     * Android locates this public static field by the name CREATOR when unparcelling, so its name
     * and modifiers cannot change.
     */
    public static final Parcelable.Creator<ChoseDoctorModel> CREATOR = new Parcelable.Creator<ChoseDoctorModel>() {
        @Override
        public ChoseDoctorModel createFromParcel(Parcel source) {
            return new ChoseDoctorModel(source);
        }

        @Override
        public ChoseDoctorModel[] newArray(int size) {
            // Returns an array of the requested size with null entries, used when the platform
            // reads an array of these entries.
            return new ChoseDoctorModel[size];
        }
    };
}
