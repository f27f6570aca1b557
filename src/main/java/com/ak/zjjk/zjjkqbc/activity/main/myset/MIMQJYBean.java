package com.ak.zjjk.zjjkqbc.activity.main.myset;

/**
 * 密码强度校验结果；与登录页用的是同一份数据。
 */
public class MIMQJYBean extends com.ak.zjjk.zjjkqbc.activity.login.MIMQJYBean {
}
