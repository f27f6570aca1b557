/*
 * Holds one consultation record: its type and status, the patient's name, gender, age and
 * management state, the illness details and diagnosis, the receiving doctor, and a series of time
 * strings for visit, start, end, automatic limits, cut-off, reservation, cancellation and refusal.
 * It implements Parcelable so that a whole record can be passed between Android components.
 * writeToParcel flattens every field, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in exactly the same order. The nested doctor travels as its own
 * Parcelable. Beyond that pairing the class has no logic, and all times stay strings.
 */
package com.evlalor.unifiedplatform.model.consult;

import android.os.Parcel;
import android.os.Parcelable;
import com.evlalor.unifiedplatform.model.me.StaffModel;

/**
 * 问诊记录
 */
public class InquiryBean implements Parcelable {
    private String inquiryName;//问诊类型名称
    /**
     * Stored as an int code, unlike patientManageStatus, which is a String. An unset status reads
     * as 0, which matches none of the listed states.
     */
    private int status;//状态 1待服务 2服务中 3已完成 4患者取消 5医生拒绝 6超时取消
    private String patientName;//患者姓名
    /**
     * An unset gender reads as 0, which is outside both codes.
     */
    private int patientGender;//患者性别 1男 2女
    private String patientAge;//患者年龄
    private String patientManageStatus;//管理状态 0 已管理 1未管理 2已邀请, 3已拒绝
    private String illState;//病情描述
    private String icdName;//诊断
    private String deptName;//科室名称
    /**
     * Written with writeParcelable and read back with StaffModel's class loader, so StaffModel
     * must stay Parcelable.
     */
    private StaffModel doctor;//接诊医生
    private String visitDate;//就诊日期
    private String startTime;//开始问诊时间
    private String endTime;//结束时间
    /**
     * These two limits, like every time here, are plain strings; nothing in this class compares or
     * parses them.
     */
    private String limitStartTime;//未响应自动接诊时间
    private String limitEndTime;//未响应自动结束时间
    private String receiptEndTime;//接单截止时间
    private String reservationTime;//预约时间
    private String cancelTime;//取消时间
    private String cancelReason;//取消原因
    private String refuseTime;//拒绝时间
    private String refuseReason;//拒绝原因
    /**
     * Only the value 1 is documented; the default 0 applies when nothing sets the field.
     */
    private int confirmFlag;//是否已确认 1已确认

    public String getInquiryName() {
        return inquiryName;
    }

    public void setInquiryName(String inquiryName) {
        this.inquiryName = inquiryName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public int getPatientGender() {
        return patientGender;
    }

    public void setPatientGender(int patientGender) {
        this.patientGender = patientGender;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getPatientManageStatus() {
        return patientManageStatus;
    }

    public void setPatientManageStatus(String patientManageStatus) {
        this.patientManageStatus = patientManageStatus;
    }

    public String getIllState() {
        return illState;
    }

    public void setIllState(String illState) {
        this.illState = illState;
    }

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public StaffModel getDoctor() {
        return doctor;
    }

    public void setDoctor(StaffModel doctor) {
        this.doctor = doctor;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLimitStartTime() {
        return limitStartTime;
    }

    public void setLimitStartTime(String limitStartTime) {
        this.limitStartTime = limitStartTime;
    }

    public String getLimitEndTime() {
        return limitEndTime;
    }

    public void setLimitEndTime(String limitEndTime) {
        this.limitEndTime = limitEndTime;
    }

    public String getReceiptEndTime() {
        return receiptEndTime;
    }

    public void setReceiptEndTime(String receiptEndTime) {
        this.receiptEndTime = receiptEndTime;
    }

    public String getReservationTime() {
        return reservationTime;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getRefuseTime() {
        return refuseTime;
    }

    public void setRefuseTime(String refuseTime) {
        this.refuseTime = refuseTime;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public int getConfirmFlag() {
        return confirmFlag;
    }

    public void setConfirmFlag(int confirmFlag) {
        this.confirmFlag = confirmFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format: 22 values, each a string, int or Parcelable in
        // a fixed slot. The Parcel constructor must read the same types in the same order. A new
        // field must go in at the same position in both places; otherwise every later field
        // shifts, and an int is read where a string was written.
        dest.writeString(this.inquiryName);
        dest.writeInt(this.status);
        dest.writeString(this.patientName);
        dest.writeInt(this.patientGender);
        dest.writeString(this.patientAge);
        dest.writeString(this.patientManageStatus);
        dest.writeString(this.illState);
        dest.writeString(this.icdName);
        dest.writeString(this.deptName);
        // Passing flags through gives the doctor object the same write flags as this record.
        dest.writeParcelable(this.doctor, flags);
        dest.writeString(this.visitDate);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.limitStartTime);
        dest.writeString(this.limitEndTime);
        dest.writeString(this.receiptEndTime);
        dest.writeString(this.reservationTime);
        dest.writeString(this.cancelTime);
        dest.writeString(this.cancelReason);
        dest.writeString(this.refuseTime);
        dest.writeString(this.refuseReason);
        dest.writeInt(this.confirmFlag);
    }

    public InquiryBean() {
    }

    /**
     * The reads mirror writeToParcel one for one: string, int, string, int, then five strings up
     * to deptName, the doctor Parcelable, eleven strings, and a final int.
     */
    protected InquiryBean(Parcel in) {
        this.inquiryName = in.readString();
        this.status = in.readInt();
        this.patientName = in.readString();
        this.patientGender = in.readInt();
        this.patientAge = in.readString();
        this.patientManageStatus = in.readString();
        this.illState = in.readString();
        this.icdName = in.readString();
        this.deptName = in.readString();
        // The class loader lets the Parcel create the StaffModel instance. A doctor that was null
        // when written reads back as null.
        this.doctor = in.readParcelable(StaffModel.class.getClassLoader());
        this.visitDate = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.limitStartTime = in.readString();
        this.limitEndTime = in.readString();
        this.receiptEndTime = in.readString();
        this.reservationTime = in.readString();
        this.cancelTime = in.readString();
        this.cancelReason = in.readString();
        this.refuseTime = in.readString();
        this.refuseReason = in.readString();
        this.confirmFlag = in.readInt();
    }

    /**
     * CREATOR is the public static field the Parcelable mechanism looks up to rebuild records and
     * to allocate typed arrays.
     */
    public static final Creator<InquiryBean> CREATOR = new Creator<InquiryBean>() {
        @Override
        public InquiryBean createFromParcel(Parcel source) {
            return new InquiryBean(source);
        }

        @Override
        public InquiryBean[] newArray(int size) {
            // Returns an array of nulls of the requested size; the elements are filled in
            // separately.
            return new InquiryBean[size];
        }
    };
}
