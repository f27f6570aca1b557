/*
 * Holds one search-history row: the search text (ContentText) and the uid of the user who searched
 * (Loginid). QBCWJSsActivity stores it through QBCWJSsBeanDao and filters rows by Loginid.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

public class QBCWJSsBean {
    public String ContentText;
    public String Loginid;

    public QBCWJSsBean(String ContentText, String Loginid) {
        this.ContentText = ContentText;
        this.Loginid = Loginid;
    }

    public QBCWJSsBean() {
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
