/*
 * Box code, name and icon come from the reply, while hasweidu and weidunum hold the unread state.
 * hasweidu has a setter but no getter, so readers use the public field directly.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

/**
 * 首页消息列表里的业务盒子（云诊室、监测中心）
 */
public class QBCBeanYw {
    private String boxCode;
    private String boxName;
    private String boxIcon;
    public boolean hasweidu;
    /**
     * Nothing in the class ties this count to hasweidu, so callers must keep the two consistent
     * themselves.
     */
    public int weidunum;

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

    public void setHasweidu(boolean hasweidu) {
        this.hasweidu = hasweidu;
    }

    public int getWeidunum() {
        return weidunum;
    }

    public void setWeidunum(int weidunum) {
        this.weidunum = weidunum;
    }
}
