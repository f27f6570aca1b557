/*
 * greenDAO entity for the qbc_search_xuanjiao table. Each row is one search history term
 * (ContentText) with the login id (Loginid) that QBCXJSsActivity uses to show only the current
 * user's terms.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

import org.greenrobot.greendao.annotation.Entity;

@Entity(nameInDb = "qbc_search_xuanjiao")
public class QBCXJSSBean {
    public String ContentText;
    public String Loginid;

    public QBCXJSSBean(String contentText, String loginid) {
        ContentText = contentText;
        Loginid = loginid;
    }

    public QBCXJSSBean() {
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
