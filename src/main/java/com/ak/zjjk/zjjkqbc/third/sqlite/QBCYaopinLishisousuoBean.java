/*
 * Plain holder for one ContentText and Loginid pair, exposed both as public fields and through
 * matching getters and setters.
 */
package com.ak.zjjk.zjjkqbc.third.sqlite;

//药品的历史搜索bean

public class QBCYaopinLishisousuoBean {


    public String ContentText;//内容
    public String Loginid;

    public QBCYaopinLishisousuoBean(String contentText, String loginid) {
        ContentText = contentText;
        Loginid = loginid;
    }

    /**
     * With this constructor both fields begin as null.
     */
    public QBCYaopinLishisousuoBean() {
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
