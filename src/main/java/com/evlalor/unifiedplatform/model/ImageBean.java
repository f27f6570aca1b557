/*
 * Holds an image path and can travel in an Intent or Bundle as a Parcelable.
 */
package com.evlalor.unifiedplatform.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片信息
 */
public class ImageBean implements Parcelable {
    private String path;//图片路径

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the path; the Parcel constructor must read fields in this same order.
        dest.writeString(this.path);
    }

    public ImageBean() {
    }

    protected ImageBean(Parcel in) {
        this.path = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, so it must stay public and
     * static.
     */
    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel source) {
            return new ImageBean(source);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
