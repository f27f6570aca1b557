/*
 * Request body with oldPassword and newPassword as public fields that callers set directly.
 */
package com.ak.zjjk.zjjkqbc.activity.main.myset;

/**
 * 修改密码的请求体
 */
public class QBCMiMaupdateBody {
    public String oldPassword;
    public String newPassword;
}
