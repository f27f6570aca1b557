package com.evlalor.unifiedplatform.model.login;

/**
 * 登录返回的用户信息
 */
public class UserInfoModel {
}
