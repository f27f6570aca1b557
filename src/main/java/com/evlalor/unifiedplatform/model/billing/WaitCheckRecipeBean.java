/*
 * Parcelable holder for one prescription record: patient, doctor, department, diagnosis, checker,
 * inquiry and cost fields. recipeInfo and caInfo are plain Strings rather than RecipeInfo or
 * CaInfoModel objects, so this class never builds those types. writeToParcel and the protected
 * Parcel constructor move all 40 fields in one fixed order, and CREATOR passes incoming Parcel
 * data to that constructor. No setter checks its input.
 */
package com.evlalor.unifiedplatform.model.billing;

import android.os.Parcel;
import android.os.Parcelable;

public class WaitCheckRecipeBean implements Parcelable {

    private String diagnosisName;
    /**
     * Patient, doctor and department each appear as separate id, name or code Strings. Nothing
     * here keeps an id consistent with its name.
     */
    private String patientId;
    /**
     * Gender and the other int codes here default to 0 from the no-arg constructor. This class
     * defines no constants for their values, so 0 may be a real code or simply unset.
     */
    private int patientGender;
    private int enabledFlag;
    private String toxicClassName;
    private String toxicClassCode;
    private String doctorName;
    private String doctorId;
    private String updateBy;
    private String orgCode;
    private String doctorIdCard;
    /**
     * Age is a String, so it is neither parsed nor range-checked, and "35" and null are stored
     * alike.
     */
    private String patientAge;
    private String id;
    private String visitDeptCode;
    /**
     * Stored and parcelled as one String. This class never turns it into RecipeInfo objects, so
     * any structure inside must be decoded by whoever reads it.
     */
    private String recipeInfo;
    private String patientName;
    private String recipeNo;
    private String diagnosisCode;
    private String updateTime;
    private int recipeSourceType;
    private String visitDeptName;
    private int sortNo;
    private String prodCode;
    private String createBy;
    private String createTime;
    private String recipeTime;
    /**
     * The checker fields (time, id card, name, id, remark) are independent Strings. Setting
     * checkName does not fill checkId.
     */
    private String checkTime;
    private String checkIdCard;
    private String checkName;
    private String checkId;
    private int continueFlag;
    private String visitNo;
    private String checkRemark;
    /**
     * Like recipeInfo, a String rather than a CaInfoModel, so it goes through the Parcel as text
     * with no nested Parcelable handling.
     */
    private String caInfo;
    private int status;
    /**
     * inquiryRecId and inquiryStatus are independent, and setting one never updates the other.
     */
    private String inquiryRecId;
    private int inquiryStatus;
    private String title;
    /**
     * Total cost is a String here, while RecipeInfo keeps price and cost as doubles. This class
     * computes no sum over recipe items.
     */
    private String totalCost;
    /**
     * Declared and parcelled last though its accessors come first. A new field must be added at
     * the same position in both the write and read sequences.
     */
    private String usageExplain;

    public String getUsageExplain() {
        return usageExplain;
    }

    public void setUsageExplain(String usageExplain) {
        this.usageExplain = usageExplain;
    }

    public String getDiagnosisName() {
        return diagnosisName;
    }

    public void setDiagnosisName(String diagnosisName) {
        this.diagnosisName = diagnosisName;
    }

    public String getPatientId() {
        return patientId;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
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

    public String getToxicClassName() {
        return toxicClassName;
    }

    public void setToxicClassName(String toxicClassName) {
        this.toxicClassName = toxicClassName;
    }

    public String getToxicClassCode() {
        return toxicClassCode;
    }

    public void setToxicClassCode(String toxicClassCode) {
        this.toxicClassCode = toxicClassCode;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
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

    public String getDoctorIdCard() {
        return doctorIdCard;
    }

    public void setDoctorIdCard(String doctorIdCard) {
        this.doctorIdCard = doctorIdCard;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVisitDeptCode() {
        return visitDeptCode;
    }

    public void setVisitDeptCode(String visitDeptCode) {
        this.visitDeptCode = visitDeptCode;
    }

    public String getRecipeInfo() {
        return recipeInfo;
    }

    public void setRecipeInfo(String recipeInfo) {
        this.recipeInfo = recipeInfo;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getRecipeNo() {
        return recipeNo;
    }

    public void setRecipeNo(String recipeNo) {
        this.recipeNo = recipeNo;
    }

    public String getDiagnosisCode() {
        return diagnosisCode;
    }

    public void setDiagnosisCode(String diagnosisCode) {
        this.diagnosisCode = diagnosisCode;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getRecipeSourceType() {
        return recipeSourceType;
    }

    public void setRecipeSourceType(int recipeSourceType) {
        this.recipeSourceType = recipeSourceType;
    }

    public String getVisitDeptName() {
        return visitDeptName;
    }

    public void setVisitDeptName(String visitDeptName) {
        this.visitDeptName = visitDeptName;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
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

    public String getRecipeTime() {
        return recipeTime;
    }

    public void setRecipeTime(String recipeTime) {
        this.recipeTime = recipeTime;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCheckIdCard() {
        return checkIdCard;
    }

    public void setCheckIdCard(String checkIdCard) {
        this.checkIdCard = checkIdCard;
    }

    public String getCheckName() {
        return checkName;
    }

    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public String getCheckId() {
        return checkId;
    }

    public void setCheckId(String checkId) {
        this.checkId = checkId;
    }

    public int getContinueFlag() {
        return continueFlag;
    }

    public void setContinueFlag(int continueFlag) {
        this.continueFlag = continueFlag;
    }

    public String getVisitNo() {
        return visitNo;
    }

    public void setVisitNo(String visitNo) {
        this.visitNo = visitNo;
    }

    public String getCheckRemark() {
        return checkRemark;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    public String getCaInfo() {
        return caInfo;
    }

    public void setCaInfo(String caInfo) {
        this.caInfo = caInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInquiryRecId() {
        return inquiryRecId;
    }

    public void setInquiryRecId(String inquiryRecId) {
        this.inquiryRecId = inquiryRecId;
    }

    public int getInquiryStatus() {
        return inquiryStatus;
    }

    public void setInquiryStatus(int inquiryStatus) {
        this.inquiryStatus = inquiryStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalCost() {
        return totalCost;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    /**
     * Returning 0 declares no file descriptors among the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.diagnosisName);
        dest.writeString(this.patientId);
        // Each int uses writeInt here and readInt at the same position in the constructor.
        // Replacing either with a string call would shift every field after it.
        dest.writeInt(this.patientGender);
        dest.writeInt(this.enabledFlag);
        dest.writeString(this.toxicClassName);
        dest.writeString(this.toxicClassCode);
        dest.writeString(this.doctorName);
        dest.writeString(this.doctorId);
        dest.writeString(this.updateBy);
        dest.writeString(this.orgCode);
        dest.writeString(this.doctorIdCard);
        dest.writeString(this.patientAge);
        dest.writeString(this.id);
        dest.writeString(this.visitDeptCode);
        dest.writeString(this.recipeInfo);
        dest.writeString(this.patientName);
        dest.writeString(this.recipeNo);
        dest.writeString(this.diagnosisCode);
        dest.writeString(this.updateTime);
        // recipeSourceType is the 20th value, between updateTime and visitDeptName.
        dest.writeInt(this.recipeSourceType);
        dest.writeString(this.visitDeptName);
        dest.writeInt(this.sortNo);
        dest.writeString(this.prodCode);
        dest.writeString(this.createBy);
        dest.writeString(this.createTime);
        dest.writeString(this.recipeTime);
        dest.writeString(this.checkTime);
        dest.writeString(this.checkIdCard);
        dest.writeString(this.checkName);
        dest.writeString(this.checkId);
        dest.writeInt(this.continueFlag);
        dest.writeString(this.visitNo);
        dest.writeString(this.checkRemark);
        dest.writeString(this.caInfo);
        dest.writeInt(this.status);
        dest.writeString(this.inquiryRecId);
        dest.writeInt(this.inquiryStatus);
        dest.writeString(this.title);
        // totalCost is written 39th as a string, so its exact text, for example "12.50" with its
        // trailing zero, comes back unchanged.
        dest.writeString(this.totalCost);
        dest.writeString(this.usageExplain);
    }

    /**
     * Leaves every String null and every int 0 until setters run.
     */
    public WaitCheckRecipeBean() {
    }

    /**
     * Reads back in exactly the order writeToParcel writes. For example, the 3rd read is readInt
     * into patientGender because the 3rd write was writeInt(patientGender), and a mismatch there
     * would shift all 37 later fields.
     */
    protected WaitCheckRecipeBean(Parcel in) {
        this.diagnosisName = in.readString();
        this.patientId = in.readString();
        this.patientGender = in.readInt();
        this.enabledFlag = in.readInt();
        this.toxicClassName = in.readString();
        this.toxicClassCode = in.readString();
        this.doctorName = in.readString();
        this.doctorId = in.readString();
        this.updateBy = in.readString();
        this.orgCode = in.readString();
        this.doctorIdCard = in.readString();
        this.patientAge = in.readString();
        this.id = in.readString();
        this.visitDeptCode = in.readString();
        this.recipeInfo = in.readString();
        this.patientName = in.readString();
        this.recipeNo = in.readString();
        this.diagnosisCode = in.readString();
        this.updateTime = in.readString();
        this.recipeSourceType = in.readInt();
        this.visitDeptName = in.readString();
        this.sortNo = in.readInt();
        this.prodCode = in.readString();
        this.createBy = in.readString();
        this.createTime = in.readString();
        this.recipeTime = in.readString();
        this.checkTime = in.readString();
        this.checkIdCard = in.readString();
        this.checkName = in.readString();
        this.checkId = in.readString();
        this.continueFlag = in.readInt();
        this.visitNo = in.readString();
        this.checkRemark = in.readString();
        this.caInfo = in.readString();
        // status is the 35th value and inquiryStatus the 37th. They are separate int codes, and
        // neither is derived from the other when restored.
        this.status = in.readInt();
        this.inquiryRecId = in.readString();
        this.inquiryStatus = in.readInt();
        this.title = in.readString();
        this.totalCost = in.readString();
        this.usageExplain = in.readString();
    }

    /**
     * Android reads this public static CREATOR field to rebuild instances from a Parcel, and
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<WaitCheckRecipeBean> CREATOR = new Parcelable.Creator<WaitCheckRecipeBean>() {
        @Override
        public WaitCheckRecipeBean createFromParcel(Parcel source) {
            return new WaitCheckRecipeBean(source);
        }

        @Override
        public WaitCheckRecipeBean[] newArray(int size) {
            // Returns an array of the requested length with all slots null.
            return new WaitCheckRecipeBean[size];
        }
    };
}
