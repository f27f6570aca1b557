/*
 * Carries one recipe record as plain mutable fields and lets Android move it between components by
 * flattening it into a Parcel and rebuilding it. writeToParcel and the Parcel constructor work as
 * a pair. The first writes 52 values (43 strings, 8 ints and one nested VisitRecModel) in a fixed
 * sequence, and the second reads them back in that same sequence, so the two lists must always be
 * edited together. CREATOR is the entry point the Parcel framework uses to run that constructor or
 * to allocate arrays. The accessors only store and return values, with no checking or conversion.
 */
package com.evlalor.unifiedplatform.model.recipe;

import android.os.Parcel;
import android.os.Parcelable;

import com.evlalor.unifiedplatform.model.base.SelectedBean;

/**
 * writeToParcel below writes only fields declared in this class. The Parcel constructor implicitly
 * calls SelectedBean's no-argument constructor, so after a round trip the inherited part holds
 * whatever that constructor sets.
 */
public class RecipeRecordBean extends SelectedBean implements Parcelable {
    /**
     * Although declared first, this field is the last value in the Parcel stream, written after
     * staffId and recipeId. Its position there, not here, decides how it is restored.
     */
    private String aIcdName;
    private String recipeId;
    private String staffId;
    private String diagnosisName;
    private String patientId;
    /**
     * Held as an int, so a gender that is never set reads as 0. It travels through writeInt and
     * readInt rather than as a string.
     */
    private int patientGender;
    /**
     * An int flag that defaults to 0 when unset.
     */
    private int enabledFlag;
    private String toxicClassName;
    private String toxicClassCode;
    private String doctorName;
    private String doctorId;
    private String updateBy;
    private String orgCode;

    public String getaIcdName() {
        return aIcdName;
    }

    public void setaIcdName(String aIcdName) {
        this.aIcdName = aIcdName;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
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

    public void setPatientGender(int patientGander) {
        this.patientGender = patientGander;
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

    /**
     * The fields behind this accessor and the ones after it are declared below the accessors, from
     * doctorIdCard onward. Java allows that forward use inside a class.
     */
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCheckRemark() {
        return checkRemark;
    }

    public void setCheckRemark(String checkRemark) {
        this.checkRemark = checkRemark;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getCheckStaffIdCard() {
        return checkStaffIdCard;
    }

    public void setCheckStaffIdCard(String checkStaffIdCard) {
        this.checkStaffIdCard = checkStaffIdCard;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCheckStaffId() {
        return checkStaffId;
    }

    public void setCheckStaffId(String checkStaffId) {
        this.checkStaffId = checkStaffId;
    }

    public String getCheckStaffName() {
        return checkStaffName;
    }

    public void setCheckStaffName(String checkStaffName) {
        this.checkStaffName = checkStaffName;
    }

    public String getCaInfo() {
        return caInfo;
    }

    public void setCaInfo(String caInfo) {
        this.caInfo = caInfo;
    }

    public String getInquiryRecId() {
        return inquiryRecId;
    }

    public void setInquiryRecId(String inquiryRecId) {
        this.inquiryRecId = inquiryRecId;
    }

    public String getRationalUseDrugsText() {
        return rationalUseDrugsText;
    }

    public void setRationalUseDrugsText(String rationalUseDrugsText) {
        this.rationalUseDrugsText = rationalUseDrugsText;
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

    public int getCaStatus() {
        return caStatus;
    }

    public void setCaStatus(int caStatus) {
        this.caStatus = caStatus;
    }

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public String getSubjectClass() {
        return subjectClass;
    }

    public void setSubjectClass(String subjectClass) {
        this.subjectClass = subjectClass;
    }

    /**
     * Returns the stored nested model itself, so a caller that mutates it also changes this
     * record.
     */
    public VisitRecModel getVisitRec() {
        return visitRec;
    }

    /**
     * Stores the given reference as is, without copying it.
     */
    public void setVisitRec(VisitRecModel visitRec) {
        this.visitRec = visitRec;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    /**
     * These fields, together with the thirteen at the top of the class, make up the 52 values that
     * writeToParcel and the Parcel constructor each handle exactly once.
     */
    private String doctorIdCard;
    private String patientAge;
    private String id;
    private String visitDeptCode;
    private String recipeInfo;
    private String patientName;
    private String recipeNo;
    private String diagnosisCode;
    private String updateTime;
    /**
     * The int fields here (recipeSourceType, sortNo, continueFlag, status, inquiryStatus,
     * caStatus) default to 0 when never set, and that 0 survives a Parcel round trip like any
     * other value.
     */
    private int recipeSourceType;
    private String visitDeptName;
    private int sortNo;
    private String prodCode;
    private String createBy;
    /**
     * Times are kept as strings; nothing in this class parses or validates their format.
     */
    private String createTime;
    private String recipeTime;
    private String checkTime;
    private String checkIdCard;
    private String checkName;
    private String checkId;
    private int continueFlag;
    private String visitNo;
    private int status;
    private String checkRemark;
    private String validTime;
    private String checkStaffIdCard;
    private String userId;
    private String checkStaffId;
    private String checkStaffName;
    private String caInfo;
    private String inquiryRecId;
    private String rationalUseDrugsText;
    private int inquiryStatus;
    private String title;
    /**
     * Kept as text; no numeric parsing or rounding happens in this class.
     */
    private String totalCost;
    private int caStatus;
    private String visitId;
    private String subjectClass;
    /**
     * May be null. writeParcelable and readParcelable carry a null across as null.
     */
    private VisitRecModel visitRec;

    @Override
    public int describeContents() {
        // Returning 0 reports that the flattened form has no special contents such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order below is the wire format. A Parcel stores no field names, so each value is
        // recovered only by its position. The sequence starts at diagnosisName and does not follow
        // declaration order.
        dest.writeString(this.diagnosisName);
        dest.writeString(this.patientId);
        // Ints go through writeInt and must be read back with readInt at the same position.
        // Pairing an int write with a string read would shift every later value.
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
        dest.writeInt(this.status);
        dest.writeString(this.checkRemark);
        dest.writeString(this.validTime);
        dest.writeString(this.checkStaffIdCard);
        dest.writeString(this.userId);
        dest.writeString(this.checkStaffId);
        dest.writeString(this.checkStaffName);
        dest.writeString(this.caInfo);
        dest.writeString(this.inquiryRecId);
        dest.writeString(this.rationalUseDrugsText);
        dest.writeInt(this.inquiryStatus);
        dest.writeString(this.title);
        dest.writeString(this.totalCost);
        dest.writeInt(this.caStatus);
        dest.writeString(this.visitId);
        dest.writeString(this.subjectClass);
        // flags is passed on so the nested VisitRecModel is written under the same write flags.
        // Passing it to writeParcelable also requires VisitRecModel to implement Parcelable.
        dest.writeParcelable(this.visitRec, flags);
        // staffId, recipeId and aIcdName sit at the end of the stream. A new field is best
        // appended after aIcdName here and read after aIcdName in the constructor, which leaves
        // every existing position unchanged.
        dest.writeString(this.staffId);
        dest.writeString(this.recipeId);
        dest.writeString(this.aIcdName);
    }

    /**
     * Lets callers create an empty record and fill it with the setters. Declaring the Parcel
     * constructor removes the implicit default one, so this one has to be written out.
     */
    public RecipeRecordBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. writeToParcel puts
     * diagnosisName, then patientId, then patientGender as an int, so the reads here must be
     * readString, readString, readInt. If one write moved, for example sortNo placed after
     * prodCode, the readInt for sortNo would consume part of the prodCode string, and every value
     * after it would land in the wrong field.
     */
    protected RecipeRecordBean(Parcel in) {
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
        this.status = in.readInt();
        this.checkRemark = in.readString();
        this.validTime = in.readString();
        this.checkStaffIdCard = in.readString();
        this.userId = in.readString();
        this.checkStaffId = in.readString();
        this.checkStaffName = in.readString();
        this.caInfo = in.readString();
        this.inquiryRecId = in.readString();
        this.rationalUseDrugsText = in.readString();
        this.inquiryStatus = in.readInt();
        this.title = in.readString();
        this.totalCost = in.readString();
        this.caStatus = in.readInt();
        this.visitId = in.readString();
        this.subjectClass = in.readString();
        // The class loader of VisitRecModel lets the Parcel locate the nested type while
        // rebuilding it. A null written at this position comes back as null.
        this.visitRec = in.readParcelable(VisitRecModel.class.getClassLoader());
        this.staffId = in.readString();
        this.recipeId = in.readString();
        // This must stay the final read for as long as aIcdName is the final write.
        this.aIcdName = in.readString();
    }

    /**
     * The Parcel framework finds this public static field by the exact name CREATOR in order to
     * rebuild instances, so its name and type must stay as they are.
     */
    public static final Parcelable.Creator<RecipeRecordBean> CREATOR = new Parcelable.Creator<RecipeRecordBean>() {
        @Override
        public RecipeRecordBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes exactly the 52 values that
            // writeToParcel produced.
            return new RecipeRecordBean(source);
        }

        @Override
        public RecipeRecordBean[] newArray(int size) {
            // Returns an array whose slots all start as null.
            return new RecipeRecordBean[size];
        }
    };
}
