/*
 * Models one visit record as a Parcelable so it can be handed between Android components. Values
 * arrive through setters after the no-argument constructor, or are restored in one pass by the
 * protected Parcel constructor that CREATOR calls. The Parcel layout does not follow declaration
 * order: deptName comes first and id seventh. writeToParcel and the Parcel constructor must keep
 * that sequence, and the String/int type of each slot, identical. visitDate and outTime are plain
 * strings, so nothing here parses or checks their format.
 */
package com.evlalor.unifiedplatform.model.patient;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 就诊记录
 */
public class VisitRecordModel implements Parcelable {
    /**
     * deptName : 门诊
     * icdName : 重度肥胖二级症状
     * inquiryId : 00067Ejp
     * orgCode : 00067
     * visitSourceType : 2
     * visitDate : 20170724104500
     * id : 5976576c835eea103c0eb398
     * inquiryName : 测试机构
     * continueFlag : 0
     * staffName : 呵呵
     * visitType : 0
     */

    /**
     * 主键
     */
    private String id;
    /**
     * 门诊号
     */
    private String deptName;
    /**
     * icd值
     */
    private String icdName;
    /**
     * 医院编码
     */
    private String orgCode;

    /**
     * 单位id
     */
    private String inquiryId;
    /**
     * 受术机构名称
     */
    private String inquiryName;
    /**
     * 就诊前往 0已签约 2 未签约
     */
    private int visitSourceType;
    /**
     * 就诊时间
     */
    private String visitDate;
    /**
     * continueFlag is an int with no meaning defined in this class. Like the other int fields it
     * reads 0 until set, and it travels through the Parcel as an int between inquiryName and
     * staffName.
     */
    private int continueFlag;
    /**
     * 姓名
     */
    private String staffName;
    /**
     * 0 已签约可以选择模板创建报告 1 未签约只能自由创建报告 2 迁移数据
     */
    private int visitType;
    /**
     * 记录id
     */
    private String inquiryRecId;

    /**
     * 报告编号
     */
    private String reportBillNo;

    /**
     * 诊疗单号
     */
    private String hisPatientId;
    /**
     * 就诊日期
     */
    private String outTime;

    /**
     * 性别
     */
    private String gender;



    public String getInquiryRecId() {
        return inquiryRecId;
    }

    public void setInquiryRecId(String inquiryRecId) {
        this.inquiryRecId = inquiryRecId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getIcdName() {
        return icdName;
    }

    public void setIcdName(String icdName) {
        this.icdName = icdName;
    }

    public String getInquiryId() {
        return inquiryId;
    }

    public void setInquiryId(String inquiryId) {
        this.inquiryId = inquiryId;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    /**
     * The int setters accept any value, including values outside those listed in the field
     * comments. Nothing here range-checks visitSourceType or visitType.
     */
    public int getVisitSourceType() {
        return visitSourceType;
    }

    public void setVisitSourceType(int visitSourceType) {
        this.visitSourceType = visitSourceType;
    }

    public String getVisitDate() {
        return visitDate;
    }

    public void setVisitDate(String visitDate) {
        this.visitDate = visitDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInquiryName() {
        return inquiryName;
    }

    public void setInquiryName(String inquiryName) {
        this.inquiryName = inquiryName;
    }

    public int getContinueFlag() {
        return continueFlag;
    }

    public void setContinueFlag(int continueFlag) {
        this.continueFlag = continueFlag;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public int getVisitType() {
        return visitType;
    }

    public void setVisitType(int visitType) {
        this.visitType = visitType;
    }

    public String getReportBillNo() {
        return reportBillNo;
    }

    public void setReportBillNo(String reportBillNo) {
        this.reportBillNo = reportBillNo;
    }

    public String getHisPatientId() {
        return hisPatientId;
    }

    public void setHisPatientId(String hisPatientId) {
        this.hisPatientId = hisPatientId;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns 0 because all sixteen fields are Strings or ints, so the object holds no file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This sequence is the Parcel contract: thirteen Strings and three ints, with the ints at the
     * fifth, ninth and eleventh positions. The Parcel constructor mirrors it line for line.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deptName);
        dest.writeString(this.icdName);
        dest.writeString(this.inquiryId);
        dest.writeString(this.orgCode);
        dest.writeInt(this.visitSourceType);
        dest.writeString(this.visitDate);
        // id is written seventh, between visitDate and inquiryName, and the reader restores it at
        // that same position. Moving either line alone would hand the id value to a different
        // field.
        dest.writeString(this.id);
        dest.writeString(this.inquiryName);
        dest.writeInt(this.continueFlag);
        dest.writeString(this.staffName);
        dest.writeInt(this.visitType);
        dest.writeString(this.inquiryRecId);
        dest.writeString(this.reportBillNo);
        dest.writeString(this.hisPatientId);
        dest.writeString(this.outTime);
        dest.writeString(this.gender);
    }

    public VisitRecordModel() {
    }

    /**
     * Consumes values in the order writeToParcel produced them. Skipping or adding one read would
     * make every later field take its neighbour's value.
     */
    protected VisitRecordModel(Parcel in) {
        this.deptName = in.readString();
        this.icdName = in.readString();
        this.inquiryId = in.readString();
        this.orgCode = in.readString();
        this.visitSourceType = in.readInt();
        this.visitDate = in.readString();
        this.id = in.readString();
        this.inquiryName = in.readString();
        this.continueFlag = in.readInt();
        this.staffName = in.readString();
        this.visitType = in.readInt();
        this.inquiryRecId = in.readString();
        this.reportBillNo = in.readString();
        this.hisPatientId = in.readString();
        this.outTime = in.readString();
        this.gender = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances. createFromParcel
     * delegates to the protected constructor, and newArray returns an array whose slots are all
     * null.
     */
    public static final Parcelable.Creator<VisitRecordModel> CREATOR = new Parcelable.Creator<VisitRecordModel>() {
        @Override
        public VisitRecordModel createFromParcel(Parcel source) {
            return new VisitRecordModel(source);
        }

        @Override
        public VisitRecordModel[] newArray(int size) {
            return new VisitRecordModel[size];
        }
    };
}
