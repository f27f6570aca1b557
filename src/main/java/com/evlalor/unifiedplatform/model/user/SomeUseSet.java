/*
 * Carries one user's settings record, a userId string plus eleven int fields, and passes it
 * between Android components as a Parcelable. writeToParcel flattens the fields in a fixed
 * sequence, and the protected Parcel constructor, reached through CREATOR, reads them back in the
 * same sequence. Any field that is added or moved must change in both places together.
 */
package com.evlalor.unifiedplatform.model.user;

import android.os.Parcel;
import android.os.Parcelable;

public class SomeUseSet implements Parcelable {

    /**
     * The settings are plain ints with no range check: any int a setter receives is stored and
     * parcelled unchanged, and a new instance starts with each of them at 0.
     */
    private int findMeFromContacts;
    /**
     * The only reference field; a null userId survives the round trip as null because writeString
     * and readString encode null.
     */
    private String userId;
    private int canComment;
    private int canDisplayOrg;
    private int pushNoFollowMentioned;
    private int noFollowCanSendMsg;
    private int pushNoDisturb;
    private int pushMentioned;
    private int pushFollowed;
    private int pushComment;
    private int pushDetail;
    private int pushPraise;


    public int getFindMeFromContacts() {
        return findMeFromContacts;
    }

    public void setFindMeFromContacts(int findMeFromContacts) {
        this.findMeFromContacts = findMeFromContacts;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCanComment() {
        return canComment;
    }

    public void setCanComment(int canComment) {
        this.canComment = canComment;
    }

    public int getCanDisplayOrg() {
        return canDisplayOrg;
    }

    public void setCanDisplayOrg(int canDisplayOrg) {
        this.canDisplayOrg = canDisplayOrg;
    }

    public int getPushNoFollowMentioned() {
        return pushNoFollowMentioned;
    }

    public void setPushNoFollowMentioned(int pushNoFollowMentioned) {
        this.pushNoFollowMentioned = pushNoFollowMentioned;
    }

    public int getNoFollowCanSendMsg() {
        return noFollowCanSendMsg;
    }

    public void setNoFollowCanSendMsg(int noFollowCanSendMsg) {
        this.noFollowCanSendMsg = noFollowCanSendMsg;
    }

    public int getPushNoDisturb() {
        return pushNoDisturb;
    }

    public void setPushNoDisturb(int pushNoDisturb) {
        this.pushNoDisturb = pushNoDisturb;
    }

    public int getPushMentioned() {
        return pushMentioned;
    }

    public void setPushMentioned(int pushMentioned) {
        this.pushMentioned = pushMentioned;
    }

    public int getPushFollowed() {
        return pushFollowed;
    }

    public void setPushFollowed(int pushFollowed) {
        this.pushFollowed = pushFollowed;
    }

    public int getPushComment() {
        return pushComment;
    }

    public void setPushComment(int pushComment) {
        this.pushComment = pushComment;
    }

    public int getPushDetail() {
        return pushDetail;
    }

    public void setPushDetail(int pushDetail) {
        this.pushDetail = pushDetail;
    }

    public int getPushPraise() {
        return pushPraise;
    }

    public void setPushPraise(int pushPraise) {
        this.pushPraise = pushPraise;
    }

    /**
     * 0 because nothing here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout: findMeFromContacts, then userId, then the ten remaining ints in field order.
        // Because userId sits second, the constructor cannot simply read twelve ints in a row.
        dest.writeInt(this.findMeFromContacts);
        dest.writeString(this.userId);
        dest.writeInt(this.canComment);
        dest.writeInt(this.canDisplayOrg);
        dest.writeInt(this.pushNoFollowMentioned);
        dest.writeInt(this.noFollowCanSendMsg);
        dest.writeInt(this.pushNoDisturb);
        dest.writeInt(this.pushMentioned);
        dest.writeInt(this.pushFollowed);
        dest.writeInt(this.pushComment);
        dest.writeInt(this.pushDetail);
        dest.writeInt(this.pushPraise);
    }

    public SomeUseSet() {
    }

    /**
     * Mirrors writeToParcel step for step. There is no version marker, so a parcel from a
     * differently ordered layout puts values into the wrong fields without any error.
     */
    protected SomeUseSet(Parcel in) {
        this.findMeFromContacts = in.readInt();
        this.userId = in.readString();
        this.canComment = in.readInt();
        this.canDisplayOrg = in.readInt();
        this.pushNoFollowMentioned = in.readInt();
        this.noFollowCanSendMsg = in.readInt();
        this.pushNoDisturb = in.readInt();
        this.pushMentioned = in.readInt();
        this.pushFollowed = in.readInt();
        this.pushComment = in.readInt();
        this.pushDetail = in.readInt();
        this.pushPraise = in.readInt();
    }

    /**
     * Used by Parcel and Intent extras to rebuild instances; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<SomeUseSet> CREATOR = new Parcelable.Creator<SomeUseSet>() {
        @Override
        public SomeUseSet createFromParcel(Parcel source) {
            return new SomeUseSet(source);
        }

        @Override
        public SomeUseSet[] newArray(int size) {
            return new SomeUseSet[size];
        }
    };
}
