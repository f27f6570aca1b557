/*
 * Carries one explain record, with its template, type, data and audit fields, and implements
 * Parcelable so Android can flatten it into a Parcel and rebuild it. writeToParcel writes every
 * field in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two must stay in step. The public no-arg constructor plus setters let
 * other code fill an instance field by field.
 */
package com.evlalor.unifiedplatform.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HasFinishReportModel implements Parcelable {
    /**
     * Android looks up this static field by name when unparcelling; createFromParcel hands off to
     * the protected Parcel constructor, and newArray only allocates an array of nulls of the
     * requested size.
     */
    public static final Creator<HasFinishReportModel> CREATOR = new Creator<HasFinishReportModel>() {
        @Override
        public HasFinishReportModel createFromParcel(Parcel source) {
            return new HasFinishReportModel(source);
        }

        @Override
        public HasFinishReportModel[] newArray(int size) {
            return new HasFinishReportModel[size];
        }
    };

    private String inquiryRecId;
    private String explainRecId;
    /**
     * explainType, enabledFlag and sortNo are the only int fields; they default to 0 and are
     * parcelled with writeInt and readInt, while every other field goes through writeString and
     * readString.
     */
    private int explainType;
    private String explainTemplateId;
    private String updateTime;
    private int enabledFlag;
    private String explainData;
    private int sortNo;
    private String prodCode;
    private String explainTime;
    private String createBy;
    private String explainRecInfo;
    private String updateBy;
    private String createTime;
    private String orgCode;
    private String id;
    private String explainName;

    /**
     * The getters and setters below store and return values exactly as given, with no checks, so
     * null and any int value are accepted.
     */
    public String getInquiryRecId() {
        return inquiryRecId;
    }

    public void setInquiryRecId(String inquiryRecId) {
        this.inquiryRecId = inquiryRecId;
    }

    public String getExplainRecId() {
        return explainRecId;
    }

    public void setExplainRecId(String explainRecId) {
        this.explainRecId = explainRecId;
    }

    public int getExplainType() {
        return explainType;
    }

    public void setExplainType(int explainType) {
        this.explainType = explainType;
    }

    public String getExplainTemplateId() {
        return explainTemplateId;
    }

    public void setExplainTemplateId(String explainTemplateId) {
        this.explainTemplateId = explainTemplateId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getEnabledFlag() {
        return enabledFlag;
    }

    public void setEnabledFlag(int enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String getExplainData() {
        return explainData;
    }

    public void setExplainData(String explainData) {
        this.explainData = explainData;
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

    public String getExplainTime() {
        return explainTime;
    }

    public void setExplainTime(String explainTime) {
        this.explainTime = explainTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getExplainRecInfo() {
        return explainRecInfo;
    }

    public void setExplainRecInfo(String explainRecInfo) {
        this.explainRecInfo = explainRecInfo;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public String getExplainName() {
        return explainName;
    }

    public void setExplainName(String explainName) {
        this.explainName = explainName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.inquiryRecId);
        dest.writeString(this.explainRecId);
        dest.writeInt(this.explainType);
        dest.writeString(this.explainTemplateId);
        dest.writeString(this.updateTime);
        dest.writeInt(this.enabledFlag);
        dest.writeString(this.explainData);
        dest.writeInt(this.sortNo);
        dest.writeString(this.prodCode);
        dest.writeString(this.explainTime);
        dest.writeString(this.createBy);
        dest.writeString(this.explainRecInfo);
        dest.writeString(this.updateBy);
        dest.writeString(this.createTime);
        dest.writeString(this.orgCode);
        dest.writeString(this.id);
        dest.writeString(this.explainName);
    }

    /**
     * Leaves every String null and every int 0 until setters run.
     */
    public HasFinishReportModel() {
    }

    /**
     * Must read in exactly the order writeToParcel wrote; swapping explainType and
     * explainTemplateId here, for example, would misalign this read and every later one, so later
     * fields would get wrong values.
     */
    protected HasFinishReportModel(Parcel in) {
        this.inquiryRecId = in.readString();
        this.explainRecId = in.readString();
        this.explainType = in.readInt();
        this.explainTemplateId = in.readString();
        this.updateTime = in.readString();
        this.enabledFlag = in.readInt();
        this.explainData = in.readString();
        this.sortNo = in.readInt();
        this.prodCode = in.readString();
        this.explainTime = in.readString();
        this.createBy = in.readString();
        this.explainRecInfo = in.readString();
        this.updateBy = in.readString();
        this.createTime = in.readString();
        this.orgCode = in.readString();
        this.id = in.readString();
        this.explainName = in.readString();
    }
}
