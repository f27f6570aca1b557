/*
 * A greenDAO entity for the system message boxes of the QBC service, keyed by a unique boxCode,
 * with the box's newest message embedded as one JSON column. The five-argument constructor sets
 * every stored column. The unread counters are in-memory fields that code sets after loading.
 */
package com.example.myim.bean;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Transient;

/**
 * A system message box of the QBC IM service, one row per boxCode. lastMSGpullPushListBean holds
 * the newest message of the box as JSON. weidunum and hasweidu are the unread state, counted on the
 * device and not stored.
 */
@Entity
public class QBCMSGgetBoxListBean {
    /**
     * Unique, so each box code has at most one row, and a refreshed box list must update existing
     * rows instead of adding new ones.
     */
    @Index(unique = true)
    private String boxCode;
    private String boxName;
    private String boxIcon;
    private String identityType;
    /**
     * Keeping the whole message here lets the box row show its preview without a second query, but
     * this copy is only as new as the last write of this row.
     */
    @Convert(converter = MsGpullPushListBeanConverter.class, columnType = String.class)
    private MSGpullPushListBean lastMSGpullPushListBean;
    /**
     * greenDAO skips transient fields, so they are absent from the constructor and come back from
     * the database as 0 and false.
     */
    @Transient
    public int weidunum;
    @Transient
    public boolean hasweidu;

    public QBCMSGgetBoxListBean(String boxCode, String boxName, String boxIcon, String identityType, MSGpullPushListBean lastMSGpullPushListBean) {
        this.boxCode = boxCode;
        this.boxName = boxName;
        this.boxIcon = boxIcon;
        this.identityType = identityType;
        this.lastMSGpullPushListBean = lastMSGpullPushListBean;
    }

    public QBCMSGgetBoxListBean() {
    }

    public String getBoxCode() {
        return boxCode;
    }

    public void setBoxCode(String boxCode) {
        this.boxCode = boxCode;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public String getBoxIcon() {
        return boxIcon;
    }

    public void setBoxIcon(String boxIcon) {
        this.boxIcon = boxIcon;
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public MSGpullPushListBean getLastMSGpullPushListBean() {
        return lastMSGpullPushListBean;
    }

    public void setLastMSGpullPushListBean(MSGpullPushListBean lastMSGpullPushListBean) {
        this.lastMSGpullPushListBean = lastMSGpullPushListBean;
    }

    public int getWeidunum() {
        return weidunum;
    }

    public void setWeidunum(int weidunum) {
        this.weidunum = weidunum;
    }

    /**
     * hasweidu has no getter because it is a public field that is read directly.
     */
    public void setHasweidu(boolean hasweidu) {
        this.hasweidu = hasweidu;
    }
}
