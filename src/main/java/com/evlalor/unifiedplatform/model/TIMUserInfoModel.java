/*
 * Holds the user id and signature used to log in to the instant-messaging service, both as plain
 * strings passed through unchanged.
 */
package com.evlalor.unifiedplatform.model;

/**
 * 腾讯 IM 登录信息
 */
public class TIMUserInfoModel {
    private String userId;//IM 用户id
    private String userSig;//IM 签名

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

}
