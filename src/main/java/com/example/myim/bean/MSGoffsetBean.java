/*
 * Pairs a loginId with an offset kept as a String; either constructor plus the setters fill it,
 * and any numeric use of offset needs parsing by the caller.
 */
package com.example.myim.bean;

public class MSGoffsetBean {
    private String loginId;
    private String offset;

    public MSGoffsetBean(String loginId, String offset) {
        this.loginId = loginId;
        this.offset = offset;
    }

    public MSGoffsetBean() {
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }
}
