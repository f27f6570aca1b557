/*
 * Describes one box by code, name, icon and identity type, together with its latest
 * MSGpullPushListBean and the values weidunum and hasweidu. Those two are independent: writing one
 * never changes the other, and because they are public they can be written directly as well as
 * through the setters.
 */
package com.example.myim.bean;

public class MSGpermissionListBean {
    private String boxCode;
    private String boxName;
    private String boxIcon;
    private String identityType;
    private MSGpullPushListBean lastMSGpullPushListBean;
    /**
     * MsGpermissionListBeanConverter serializes each instance with Gson, so these public fields
     * and the nested bean are stored in that JSON too.
     */
    public int weidunum;
    public boolean hasweidu;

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

    public int getWeidunum() {
        return weidunum;
    }

    public void setWeidunum(int weidunum) {
        this.weidunum = weidunum;
    }

    public boolean isHasweidu() {
        return hasweidu;
    }

    public void setHasweidu(boolean hasweidu) {
        this.hasweidu = hasweidu;
    }

    public MSGpullPushListBean getLastMSGpullPushListBean() {
        return lastMSGpullPushListBean;
    }

    public void setLastMSGpullPushListBean(MSGpullPushListBean lastMSGpullPushListBean) {
        this.lastMSGpullPushListBean = lastMSGpullPushListBean;
    }
}
