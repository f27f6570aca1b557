/*
 * Holds one inquiry list entry, made up of a name, an id, a count, content, a type string and an
 * explain record id, and flattens it into a Parcel so it can be passed between Android components.
 * writeToParcel and the protected Parcel constructor handle the six fields in one shared order,
 * and CREATOR exposes that constructor to the platform.
 */
package com.evlalor.unifiedplatform.model.report;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 问诊列表实体类
 */
public class InquiryListModel implements Parcelable {

    private String inquiryName;
    private String inquiryId;
    /**
     * The only int field; it defaults to 0, and the class puts no limit on its value.
     */
    private int count;
    private String content;
    private String type;
    private String explainRecId;

    public String getExplainRecId() {
        return explainRecId;
    }

    public void setExplainRecId(String explainRecId) {
        this.explainRecId = explainRecId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes run inquiryName, inquiryId, count, content, type, explainRecId. The constructor
        // must read in that order: explainRecId comes last on the wire even though its getter
        // comes first.
        dest.writeString(this.inquiryName);
        dest.writeString(this.inquiryId);
        dest.writeInt(this.count);
        dest.writeString(this.content);
        dest.writeString(this.type);
        dest.writeString(this.explainRecId);
    }

    public InquiryListModel() {
    }

    /**
     * Mirrors writeToParcel read for read; a call out of order would put one string into another's
     * field or read string data as count.
     */
    protected InquiryListModel(Parcel in) {
        this.inquiryName = in.readString();
        this.inquiryId = in.readString();
        this.count = in.readInt();
        this.content = in.readString();
        this.type = in.readString();
        this.explainRecId = in.readString();
    }

    public static final Parcelable.Creator<InquiryListModel> CREATOR = new Parcelable.Creator<InquiryListModel>() {
        @Override
        public InquiryListModel createFromParcel(Parcel source) {
            return new InquiryListModel(source);
        }

        @Override
        public InquiryListModel[] newArray(int size) {
            return new InquiryListModel[size];
        }
    };
}
