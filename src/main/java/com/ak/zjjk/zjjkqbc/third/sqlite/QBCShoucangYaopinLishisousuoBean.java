/*
 * Plain holder pairing a ContentText string with a Loginid string; callers can use the
 * two-argument constructor or the empty one followed by the setters.
 */
package com.ak.zjjk.zjjkqbc.third.sqlite;

//药品收藏的历史搜索的bean

public class QBCShoucangYaopinLishisousuoBean {


    public String ContentText;//内容
    public String Loginid;

    public QBCShoucangYaopinLishisousuoBean(String contentText, String loginid) {
        ContentText = contentText;
        Loginid = loginid;
    }

    /**
     * Fields start null here, so the getters return null until the setters run.
     */
    public QBCShoucangYaopinLishisousuoBean() {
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
