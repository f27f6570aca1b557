package com.ak.zjjk.zjjkqbc.activity.main.myset;

/**
 * 密码校验
 * */
public class QBCMIMA_jyBody {
    // 密码
    public String password;
}
