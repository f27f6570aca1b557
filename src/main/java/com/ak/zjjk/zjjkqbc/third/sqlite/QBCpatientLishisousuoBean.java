/*
 * Plain holder for a ContentText and Loginid pair; nothing is validated, so null or empty strings
 * are kept as given.
 */
package com.ak.zjjk.zjjkqbc.third.sqlite;

/**
 * 患者的历史搜索记录的bean
 */

public class QBCpatientLishisousuoBean {


    public String ContentText;//内容
    public String Loginid;

    public QBCpatientLishisousuoBean(String contentText, String loginid) {
        ContentText = contentText;
        Loginid = loginid;
    }

    /**
     * Leaves ContentText and Loginid null until the setters are called.
     */
    public QBCpatientLishisousuoBean() {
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
