/*
 * Describes picture content by address, width and height, and implements Parcelable so it can be
 * passed between Android components. writeToParcel sends url, width and height in that order, and
 * the Parcel constructor reads them back the same way, with CREATOR as the entry point.
 */
package com.evlalor.unifiedplatform.model.im;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片（视频封面）消息内容
 */
public class SendPictureContentModel implements Parcelable {
    private String url;//地址
    private int width;//宽
    private int height;//高

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        // Width comes before height on both sides. Swapping them on one side only would transpose
        // the dimensions, so a 640 by 480 picture would arrive as 480 by 640.
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    public SendPictureContentModel() {
    }

    protected SendPictureContentModel(Parcel in) {
        this.url = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    public static final Creator<SendPictureContentModel> CREATOR = new Creator<SendPictureContentModel>() {
        @Override
        public SendPictureContentModel createFromParcel(Parcel source) {
            return new SendPictureContentModel(source);
        }

        @Override
        public SendPictureContentModel[] newArray(int size) {
            return new SendPictureContentModel[size];
        }
    };
}
