/*
 * A plain holder with a getter and setter per field, in which each field stays null until a setter
 * or JSON parsing fills it.
 */
package com.example.myim.bean;

/**
 * One member of a dialogue of the earlier IM service: the member's uid and avatar URL. Stored as
 * JSON through DialogueMembersBeanConverter.
 */
public class DialogueMembersBean {
    private String uid;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
