/*
 * Each entry pairs the user id with its tenant's info. issel is transient, so both Java
 * serialisation and Gson skip it.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

import java.io.Serializable;

/**
 * 账号所属的一个租户（接口 userlistTenantUser 的列表项）：uid 为该租户下的用户id
 */
public class QBCListTenantBean implements Serializable {

    private String uid;
    public QBCTenantInfoBean tenantInfo;
    /**
     * 列表中是否为当前租户，只在本地使用
     */
    public transient boolean issel;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
