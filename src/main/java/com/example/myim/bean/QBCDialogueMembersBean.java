/*
 * A greenDAO entity with two columns and no unique index, so storing the same member twice keeps
 * two rows. The two-argument constructor fills both columns, and the empty one leaves them null.
 */
package com.example.myim.bean;

import org.greenrobot.greendao.annotation.Entity;

/**
 * One member of a QBC dialogue: the member's uid and avatar URL.
 */
@Entity
public class QBCDialogueMembersBean {
    private String uid;
    private String avatar;

    public QBCDialogueMembersBean(String uid, String avatar) {
        this.uid = uid;
        this.avatar = avatar;
    }

    public QBCDialogueMembersBean() {
    }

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
