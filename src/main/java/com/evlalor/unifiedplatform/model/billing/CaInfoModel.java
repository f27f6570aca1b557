/*
 * Parcelable holder of five String values. writeToParcel writes them in a fixed order, and the
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order to
 * rebuild a copy.
 */
package com.evlalor.unifiedplatform.model.billing;

import android.os.Parcel;
import android.os.Parcelable;

public class CaInfoModel implements Parcelable {

    private String urType;
    private String stampPic;
    private String uniqueId;
    private String openId;
    private String urId;

    public String getUrType() {
        return urType;
    }

    public void setUrType(String urType) {
        this.urType = urType;
    }

    public String getStampPic() {
        return stampPic;
    }

    public void setStampPic(String stampPic) {
        this.stampPic = stampPic;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUrId() {
        return urId;
    }

    public void setUrId(String urId) {
        this.urId = urId;
    }

    /**
     * Returning 0 declares that the parcelled contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel stores values by position with no field names, so this order must match the reads
        // in the Parcel constructor exactly. writeString accepts null, and readString gives null
        // back for it.
        dest.writeString(this.urType);
        dest.writeString(this.stampPic);
        dest.writeString(this.uniqueId);
        dest.writeString(this.openId);
        dest.writeString(this.urId);
    }

    /**
     * Leaves all five fields null until setters are called.
     */
    public CaInfoModel() {
    }

    protected CaInfoModel(Parcel in) {
        this.urType = in.readString();
        this.stampPic = in.readString();
        this.uniqueId = in.readString();
        this.openId = in.readString();
        this.urId = in.readString();
    }

    /**
     * Android rebuilds instances through a public static field named CREATOR, and newArray returns
     * an array whose slots are all null.
     */
    public static final Parcelable.Creator<CaInfoModel> CREATOR = new Parcelable.Creator<CaInfoModel>() {
        @Override
        public CaInfoModel createFromParcel(Parcel source) {
            return new CaInfoModel(source);
        }

        @Override
        public CaInfoModel[] newArray(int size) {
            return new CaInfoModel[size];
        }
    };
}
