/*
 * Plain holder for one ContentText string and its Loginid, kept in public fields that the
 * accessors read and write directly.
 */
package com.ak.zjjk.zjjkqbc.third.sqlite;

//快捷回复的bean

public class QBCKuaijiehuifuBean {


    public String ContentText;//内容
    public String Loginid;

    public QBCKuaijiehuifuBean(String contentText, String loginid) {
        ContentText = contentText;
        Loginid = loginid;
    }

    /**
     * Both fields stay null after this constructor until they are set.
     */
    public QBCKuaijiehuifuBean() {
    }

    public String getContentText() {
        return ContentText;
    }

    public void setContentText(String contentText) {
        ContentText = contentText;
    }

    public String getLoginid() {
        return Loginid;
    }

    public void setLoginid(String loginid) {
        Loginid = loginid;
    }
}
