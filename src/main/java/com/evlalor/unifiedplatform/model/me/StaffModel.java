/*
 * Holds one staff member's profile as nine nullable strings and makes it Parcelable so it can
 * travel in an Intent or Bundle. writeToParcel and the Parcel constructor must handle the fields
 * in exactly the same order. CREATOR is what the platform calls to rebuild instances from a
 * Parcel.
 */
package com.evlalor.unifiedplatform.model.me;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 医生（职员）个人信息
 */
public class StaffModel implements Parcelable {
    private String id;//职员id
    private String userId;//用户id
    private String staffName;//姓名
    private String titleName;//职称
    private String photo;//头像
    private String mobile;//手机号
    private String type;//医生类型
    private String intro;//个人简介
    private String skill;//擅长

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    /**
     * Returns 0 because no field is a file descriptor or other special object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all nine fields in a fixed order, id first and skill last; writeString accepts null,
     * so unset fields come back as null. A new field must be added here and in the Parcel
     * constructor at the same position, or every later field is read into the wrong slot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.staffName);
        dest.writeString(this.titleName);
        dest.writeString(this.photo);
        dest.writeString(this.mobile);
        dest.writeString(this.type);
        dest.writeString(this.intro);
        dest.writeString(this.skill);
    }

    /**
     * Leaves every field null, for code that fills the object through the setters.
     */
    public StaffModel() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; reordering either side alone
     * shifts every following value.
     */
    protected StaffModel(Parcel in) {
        this.id = in.readString();
        this.userId = in.readString();
        this.staffName = in.readString();
        this.titleName = in.readString();
        this.photo = in.readString();
        this.mobile = in.readString();
        this.type = in.readString();
        this.intro = in.readString();
        this.skill = in.readString();
    }

    /**
     * Used by the platform to rebuild StaffModel objects from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<StaffModel> CREATOR = new Creator<StaffModel>() {
        @Override
        public StaffModel createFromParcel(Parcel source) {
            return new StaffModel(source);
        }

        @Override
        public StaffModel[] newArray(int size) {
            return new StaffModel[size];
        }
    };
}
