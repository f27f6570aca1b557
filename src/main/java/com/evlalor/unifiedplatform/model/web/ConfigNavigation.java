/*
 * Holds page and navigation settings, plus file and order values, as fifteen strings and one
 * float, and moves them across Android Parcels. writeToParcel flattens the fields in one fixed
 * sequence, and two readers consume that same sequence. The protected constructor used by CREATOR
 * builds a new instance, while readFromParcel refills an existing one. All three must stay in
 * step, because the sequence departs from the field declaration order.
 */
package com.evlalor.unifiedplatform.model.web;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable navigation bar and page settings; the flag-like fields such as isShowBackItem and
 * isHomePage are strings, not booleans. It also carries the keyboard accessory's settings, which
 * the accessory reads as a KeyboardEditViewModel.
 */
public class ConfigNavigation extends KeyboardEditViewModel implements Parcelable {

    private String isShowBackItem;
    private String title;
    private String titleView;
    private String rightItemText;
    private String rightItemImg;
    private String bgColor;
    private String rightCallback;
    /**
     * The only primitive field; a new instance starts at 0f, and it is parcelled with writeFloat
     * between isHomePage and action rather than in its declared position.
     */
    private float alpha;
    private String isHomePage;
    private String action;
    private String orderId;
    private String fileName;
    private String remoteUrl;
    private String filePath;
    private String folderStr;
    /**
     * Declared last and written last, so a new field placed after it only needs to be appended in
     * writeToParcel, readFromParcel and the constructor.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getIsShowBackItem() {
        return isShowBackItem;
    }

    public void setIsShowBackItem(String isShowBackItem) {
        this.isShowBackItem = isShowBackItem;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleView() {
        return titleView;
    }

    public void setTitleView(String titleView) {
        this.titleView = titleView;
    }

    public String getRightItemText() {
        return rightItemText;
    }

    public void setRightItemText(String rightItemText) {
        this.rightItemText = rightItemText;
    }

    public String getRightItemImg() {
        return rightItemImg;
    }

    public void setRightItemImg(String rightItemImg) {
        this.rightItemImg = rightItemImg;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getRightCallback() {
        return rightCallback;
    }

    public void setRightCallback(String rightCallback) {
        this.rightCallback = rightCallback;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public String getIsHomePage() {
        return isHomePage;
    }

    public void setIsHomePage(String isHomePage) {
        this.isHomePage = isHomePage;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFolderStr() {
        return folderStr;
    }

    public void setFolderStr(String folderStr) {
        this.folderStr = folderStr;
    }

    /**
     * 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order: the seven strings from isShowBackItem to rightCallback, then isHomePage, then
        // alpha, then the remaining seven strings ending with message.
        dest.writeString(this.isShowBackItem);
        dest.writeString(this.title);
        dest.writeString(this.titleView);
        dest.writeString(this.rightItemText);
        dest.writeString(this.rightItemImg);
        dest.writeString(this.bgColor);
        dest.writeString(this.rightCallback);
        // isHomePage comes before alpha here even though alpha is declared first. Both readers
        // keep this swap, and undoing it in only one place would misread alpha and every field
        // after it.
        dest.writeString(this.isHomePage);
        dest.writeFloat(this.alpha);
        dest.writeString(this.action);
        dest.writeString(this.orderId);
        dest.writeString(this.fileName);
        dest.writeString(this.remoteUrl);
        dest.writeString(this.filePath);
        dest.writeString(this.folderStr);
        dest.writeString(this.message);
    }

    /**
     * Refills this existing instance from a parcel laid out by writeToParcel, overwriting every
     * field declared in this class. The parcel's read position must already sit at the start of
     * this object's data.
     */
    public void readFromParcel(Parcel source) {
        this.isShowBackItem = source.readString();
        this.title = source.readString();
        this.titleView = source.readString();
        this.rightItemText = source.readString();
        this.rightItemImg = source.readString();
        this.bgColor = source.readString();
        this.rightCallback = source.readString();
        this.isHomePage = source.readString();
        this.alpha = source.readFloat();
        this.action = source.readString();
        this.orderId = source.readString();
        this.fileName = source.readString();
        this.remoteUrl = source.readString();
        this.filePath = source.readString();
        this.folderStr = source.readString();
        this.message = source.readString();
    }

    /**
     * Leaves every string null and alpha at 0f.
     */
    public ConfigNavigation() {
    }

    /**
     * Makes the same reads as readFromParcel in the same order, so a change to one must be copied
     * to the other.
     */
    protected ConfigNavigation(Parcel in) {
        this.isShowBackItem = in.readString();
        this.title = in.readString();
        this.titleView = in.readString();
        this.rightItemText = in.readString();
        this.rightItemImg = in.readString();
        this.bgColor = in.readString();
        this.rightCallback = in.readString();
        this.isHomePage = in.readString();
        this.alpha = in.readFloat();
        this.action = in.readString();
        this.orderId = in.readString();
        this.fileName = in.readString();
        this.remoteUrl = in.readString();
        this.filePath = in.readString();
        this.folderStr = in.readString();
        this.message = in.readString();
    }

    /**
     * The framework's entry point for rebuilding from a parcel; it goes through the protected
     * constructor, not through readFromParcel.
     */
    public static final Creator<ConfigNavigation> CREATOR = new Creator<ConfigNavigation>() {
        @Override
        public ConfigNavigation createFromParcel(Parcel source) {
            return new ConfigNavigation(source);
        }

        @Override
        public ConfigNavigation[] newArray(int size) {
            return new ConfigNavigation[size];
        }
    };
}
