/*
 * Holds a user id with its signature for the cloud messaging login, both plain strings kept as
 * set.
 */
package com.evlalor.unifiedplatform.model.im;

/**
 * 腾讯云用户签名
 */
public class UserSigModel {
    private String userId;//用户id
    private String userSig;//签名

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
