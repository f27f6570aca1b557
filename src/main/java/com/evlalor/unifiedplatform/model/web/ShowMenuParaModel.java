/*
 * Carries the options for a media pick and upload request and can be passed between Android
 * components as a Parcelable. The options are the media type, the image count, an encryption
 * setting and the upload URL. writeToParcel and the Parcel constructor handle these four fields in
 * the same order (int, string, int, string), and CREATOR connects that constructor to the
 * framework.
 */
package com.evlalor.unifiedplatform.model.web;

import android.os.Parcel;
import android.os.Parcelable;

public class ShowMenuParaModel implements Parcelable {
    /**
     * 选取媒体类型
     */
    private int selectPhotoType;
    /**
     * 文件加密
     */
    private String encryption;
    /**
     * 选择图片个数
     */
    private int imageCount;
    /**
     * 请求上传的url地址
     */
    private String url;

    public int getSelectPhotoType() {
        return selectPhotoType;
    }

    public void setSelectPhotoType(int selectPhotoType) {
        this.selectPhotoType = selectPhotoType;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel data has no field names, so this order must match the reads in the Parcel
        // constructor exactly. A new field has to be added at the same position in both places.
        dest.writeInt(this.selectPhotoType);
        dest.writeString(this.encryption);
        dest.writeInt(this.imageCount);
        dest.writeString(this.url);
    }

    /**
     * This constructor is declared explicitly because declaring the Parcel constructor removes the
     * implicit no-argument one.
     */
    public ShowMenuParaModel() {
    }

    protected ShowMenuParaModel(Parcel in) {
        this.selectPhotoType = in.readInt();
        this.encryption = in.readString();
        this.imageCount = in.readInt();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<ShowMenuParaModel> CREATOR = new Parcelable.Creator<ShowMenuParaModel>() {
        @Override
        public ShowMenuParaModel createFromParcel(Parcel source) {
            return new ShowMenuParaModel(source);
        }

        @Override
        public ShowMenuParaModel[] newArray(int size) {
            return new ShowMenuParaModel[size];
        }
    };
}
