/*
 * Plain holder pairing a ContentText string with a Loginid string; both fields are public, so the
 * getters and setters are only one way to reach them.
 */
package com.ak.zjjk.zjjkqbc.third.sqlite;

//处方的历史搜索bean

public class QBCChufangLishisousuoBean {



    public String ContentText;//内容
    public String Loginid;

    public QBCChufangLishisousuoBean(String contentText, String loginid) {
        ContentText = contentText;
        Loginid = loginid;
    }

    /**
     * Leaves both fields null until the setters fill them.
     */
    public QBCChufangLishisousuoBean() {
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
