/*
 * Holds the level string returned by the password strength check, as the server sends it.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

/**
 * 密码强度校验结果
 */
public class MIMQJYBean {
    private String level;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
