/*
 * A greenDAO entity with one row per identity type that keeps that identity's box permissions as a
 * list, which the converter turns into a single text column and back again.
 */
package com.example.myim.bean;

import java.util.List;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Index;

/**
 * The message boxes of one identity type in the earlier IM service: permissionList holds the boxes
 * the identity may see, stored in one column through MsGpermissionListBeanConverter.
 */
@Entity
public class MSGgetBoxListBean {
    /**
     * Unique, so saving the permissions of an identity type that already has a row collides with
     * that row instead of adding a second one.
     */
    @Index(unique = true)
    private String identityType;
    /**
     * The list is not a separate table, so changing an element in memory is stored only when the
     * whole row is written again.
     */
    @Convert(converter = MsGpermissionListBeanConverter.class, columnType = String.class)
    private List<MSGpermissionListBean> permissionList;

    public MSGgetBoxListBean(String identityType, List<MSGpermissionListBean> permissionList) {
        this.identityType = identityType;
        this.permissionList = permissionList;
    }

    public MSGgetBoxListBean() {
    }

    public String getIdentityType() {
        return identityType;
    }

    public void setIdentityType(String identityType) {
        this.identityType = identityType;
    }

    public List<MSGpermissionListBean> getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(List<MSGpermissionListBean> permissionList) {
        this.permissionList = permissionList;
    }
}
