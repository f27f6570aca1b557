/*
 * Carries one configurable menu entry: identifiers, icon sources, navigation targets, display
 * text, a sort number and several int flags. It implements Parcelable so it can be passed between
 * Android components. An instance is filled either by setters after the no-argument constructor,
 * or in one pass by the protected Parcel constructor that CREATOR calls. writeToParcel and that
 * constructor work as a pair. They must visit the same eighteen fields in the same sequence with
 * matching writeString/readString and writeInt/readInt calls, because a Parcel stores values by
 * position, not by name.
 */
package com.evlalor.unifiedplatform.model.menu;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuModel implements Parcelable {
    /**
     * 主键
     */
    private String id;

    /**
     * 云端图标地址
     */
    private String remoteIconUrl;

    /**
     * 本地图标名称
     */
    private String localIconName;

    /**
     * 唯一跳转地址
     */
    private String webUrl;

    /**
     * 跳转类名
     */
    private String nativeVC;

    /**
     * 未读数标识
     */
    private String unreadKey;

    /**
     * 标题
     */
    private String title;

    /**
     * 副标题
     */
    private String fuTitle;

    /**
     * 显示值标识(key对应值标识)
     */
    private String valueKey;

    /**
     * 后台传入标识基础key
     */
    private String key;

    /**
     * 排序号
     */
    private int sortNo;

    /**
     * 分类 0首页图标1个人中心图标
     */
    private int classify;

    /**
     * 启用标志 0未启用1启用
     */
    private int enableFlag;

    /**
     * 是否直接显示智能随访数量 0否1是
     */
    private int unReadTag;

    /**
     * 是否直接显示未读数 0否1是
     */
    private int visibleFlag;

    /**
     * 未读数
     */
    private int unReadCount;

    /**
     * 参数
     */
    private String parameters;

    /**
     * 提示语
     */
    private String tipMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemoteIconUrl() {
        return remoteIconUrl;
    }

    public void setRemoteIconUrl(String remoteIconUrl) {
        this.remoteIconUrl = remoteIconUrl;
    }

    public String getLocalIconName() {
        return localIconName;
    }

    public void setLocalIconName(String localIconName) {
        this.localIconName = localIconName;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getNativeVC() {
        return nativeVC;
    }

    public void setNativeVC(String nativeVC) {
        this.nativeVC = nativeVC;
    }

    public String getUnreadKey() {
        return unreadKey;
    }

    public void setUnreadKey(String unreadKey) {
        this.unreadKey = unreadKey;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFuTitle() {
        return fuTitle;
    }

    public void setFuTitle(String fuTitle) {
        this.fuTitle = fuTitle;
    }

    public String getValueKey() {
        return valueKey;
    }

    public void setValueKey(String valueKey) {
        this.valueKey = valueKey;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public int getClassify() {
        return classify;
    }

    public void setClassify(int classify) {
        this.classify = classify;
    }

    /**
     * Because ints default to 0, an entry that was never configured reads as classify 0 and
     * enableFlag 0, which the field comments map to a home-page icon that is not enabled.
     */
    public int getEnableFlag() {
        return enableFlag;
    }

    public void setEnableFlag(int enableFlag) {
        this.enableFlag = enableFlag;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getUnReadTag() {
        return unReadTag;
    }

    public void setUnReadTag(int unReadTag) {
        this.unReadTag = unReadTag;
    }

    public int getVisibleFlag() {
        return visibleFlag;
    }

    public void setVisibleFlag(int visibleFlag) {
        this.visibleFlag = visibleFlag;
    }

    public String getParameters() {
        return parameters;
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public String getTipMessage() {
        return tipMessage;
    }

    public void setTipMessage(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    /**
     * Returns 0 because every field is a String or an int, so the object holds no file descriptors
     * that would need the CONTENTS_FILE_DESCRIPTOR bit.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fixes the Parcel layout as ten Strings, then six ints, then two Strings. Any field added or
     * moved here must be added or moved at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString also encodes null, so text fields that were never set come back as null
        // after the round trip.
        dest.writeString(this.id);
        dest.writeString(this.remoteIconUrl);
        dest.writeString(this.localIconName);
        dest.writeString(this.webUrl);
        dest.writeString(this.nativeVC);
        dest.writeString(this.unreadKey);
        dest.writeString(this.title);
        dest.writeString(this.fuTitle);
        dest.writeString(this.valueKey);
        dest.writeString(this.key);
        dest.writeInt(this.sortNo);
        dest.writeInt(this.classify);
        dest.writeInt(this.enableFlag);
        // unReadCount is written before unReadTag and visibleFlag, which is not its declaration
        // order. The Parcel constructor reads in the same order, so the two lists agree only while
        // both keep this sequence.
        dest.writeInt(this.unReadCount);
        dest.writeInt(this.unReadTag);
        dest.writeInt(this.visibleFlag);
        dest.writeString(this.parameters);
        dest.writeString(this.tipMessage);
    }

    public MenuModel() {
    }

    /**
     * Reads each value from the Parcel's current position, in exactly the order writeToParcel
     * wrote them. One missing, extra or reordered read shifts every later field onto its
     * neighbour's value, and it can turn a String slot into an int read. Protected access leaves
     * it reachable from this package and from subclasses; the framework reaches it through
     * CREATOR.
     */
    protected MenuModel(Parcel in) {
        this.id = in.readString();
        this.remoteIconUrl = in.readString();
        this.localIconName = in.readString();
        this.webUrl = in.readString();
        this.nativeVC = in.readString();
        this.unreadKey = in.readString();
        this.title = in.readString();
        this.fuTitle = in.readString();
        this.valueKey = in.readString();
        this.key = in.readString();
        this.sortNo = in.readInt();
        this.classify = in.readInt();
        this.enableFlag = in.readInt();
        this.unReadCount = in.readInt();
        this.unReadTag = in.readInt();
        this.visibleFlag = in.readInt();
        this.parameters = in.readString();
        this.tipMessage = in.readString();
    }

    /**
     * Android rebuilds Parcelable objects by looking up this public static CREATOR field.
     * createFromParcel hands the Parcel to the protected constructor. newArray returns an array of
     * the requested size in which every slot is null.
     */
    public static final Parcelable.Creator<MenuModel> CREATOR = new Parcelable.Creator<MenuModel>() {
        @Override
        public MenuModel createFromParcel(Parcel source) {
            return new MenuModel(source);
        }

        @Override
        public MenuModel[] newArray(int size) {
            return new MenuModel[size];
        }
    };
}
