/*
 * Carries a share's title, description text and link, and can be passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor move the three strings in one fixed
 * order, and CREATOR rebuilds instances from that stream.
 */
package com.evlalor.unifiedplatform.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享内容
 */
public class ShareModel implements Parcelable {
    private String title;//标题
    private String detailText;//描述
    private String contentUrl;//链接

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetailText(String detailText) {
        this.detailText = detailText;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order title, detailText, contentUrl must match the reads in the Parcel constructor;
        // swapping two writes would swap those fields on the receiving side.
        dest.writeString(this.title);
        dest.writeString(this.detailText);
        dest.writeString(this.contentUrl);
    }

    public ShareModel() {
    }

    protected ShareModel(Parcel in) {
        this.title = in.readString();
        this.detailText = in.readString();
        this.contentUrl = in.readString();
    }

    public static final Creator<ShareModel> CREATOR = new Creator<ShareModel>() {
        @Override
        public ShareModel createFromParcel(Parcel source) {
            return new ShareModel(source);
        }

        @Override
        public ShareModel[] newArray(int size) {
            return new ShareModel[size];
        }
    };
}
