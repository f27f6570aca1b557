/*
 * Plain holder for one note entry: its id, text content, author id, creation time and a
 * shared-or-private type flag.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

public class QBCYaopinBean {

    /**
     * Boxed Long, so it can be null until assigned, unlike the primitive Time, which defaults to
     * 0.
     */
    private Long id;
    public String content;//内容
    public String loginid;//添加人的id
    public long Time;//添加时间
    public String type;//是否为用户独有的备注  "0"代表共有 1 代表独有

    public QBCYaopinBean(Long id, String content, String loginid, long Time, String type) {
        this.id = id;
        this.content = content;
        this.loginid = loginid;
        this.Time = Time;
        this.type = type;
    }

    /**
     * Leaves every field at its default: id, content, loginid and type are null, and Time is 0.
     */
    public QBCYaopinBean() {

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLoginid() {
        return loginid;
    }

    public void setLoginid(String loginid) {
        this.loginid = loginid;
    }


    public long getTime() {
        return Time;
    }

    /**
     * The parameter name is lowercase, so the field Time is assigned without needing this.
     */
    public void setTime(long time) {
        Time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
