/*
 * Keeps one platform profile at a time: the setter writes the whole bean as JSON, replacing the
 * previous one, and the getter parses it back. Most fields have both accessors. cardNo, tenantId,
 * titleCode, staffTypeName, managementLevel, speciality and introduce have getters only, so only a
 * parsed response or the stored JSON fills them. tenantInfo and staffInfo are nested objects,
 * saved and restored with the rest.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.utils.SPUtils;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 平台账号的个人信息（接口 userget 取得），以JSON存于 SharedPreferences，文件名和key都是 UserInfoBeanKey。
 * 租户下的个人信息 QBCUserInfoBean 由它按字段名转换而来
 */
public class QBCUserInfo_PingtaiBean implements Serializable {

    /**
     * Names both the preference file and the key inside it. The subclass declares its own constant
     * with another value, so its data is kept apart from this one.
     */
    public static final String UserInfoBeanKey = "QBCUserInfo_PingtaiBean";

    private String uid;
    private String realName;
    private String phone;
    private String avatar;
    private String gender;
    private String cardNo;
    private String orgCode;
    private String orgName;
    private String deptCode;
    private String deptName;
    private String tenantId;
    private String titleCode;
    private String titleName;
    private String staffType;
    private String staffTypeName;
    private String hisStaffNo;
    private String managementLevel;
    private String speciality;
    private String introduce;

    /**
     * 所在租户
     */
    public QBCTenantInfoBean tenantInfo;
    /**
     * 人员所在机构信息
     */
    private StaffInfoBean staffInfo;

    public static void setQBCUserInfo_PingtaiBean(@NonNull Context context, @NonNull QBCUserInfo_PingtaiBean mQBCUserInfo_PingtaiBean) {
        // A null context writes nothing, although the parameter is marked @NonNull.
        if (context != null) {
            Gson gson = GsonUtils.getGson();
            String user = gson.toJson(mQBCUserInfo_PingtaiBean);
            // Each call replaces the whole stored JSON, so pass a fully filled bean, not one with
            // only the changed fields set.
            SPUtils.put(context, UserInfoBeanKey, UserInfoBeanKey, user);
        }
    }

    /**
     * 没有存储时返回新的空对象，不返回 null
     */
    public static QBCUserInfo_PingtaiBean getQBCUserInfo_PingtaiBean(@NonNull Context context) {
        QBCUserInfo_PingtaiBean mQBCUserInfo_PingtaiBean = null;
        try {
            // Read with an empty default, so a missing entry and a cleared entry look the same.
            String user = (String) SPUtils.get(context, UserInfoBeanKey, UserInfoBeanKey, "");
            if (!TextUtils.isEmpty(user)) {
                // Reading uses a plain Gson while saving uses GsonUtils. A parse failure is caught
                // and logged, and the empty fallback below is returned.
                mQBCUserInfo_PingtaiBean = new Gson().fromJson(user, QBCUserInfo_PingtaiBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Callers always get a bean, but its fields, tenantInfo and staffInfo may still be null.
        if (mQBCUserInfo_PingtaiBean == null) {
            mQBCUserInfo_PingtaiBean = new QBCUserInfo_PingtaiBean();
        }
        return mQBCUserInfo_PingtaiBean;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getDeptCode() {
        return deptCode;
    }

    public void setDeptCode(String deptCode) {
        this.deptCode = deptCode;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getTitleCode() {
        return titleCode;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getStaffType() {
        return staffType;
    }

    public void setStaffType(String staffType) {
        this.staffType = staffType;
    }

    public String getStaffTypeName() {
        return staffTypeName;
    }

    public String getHisStaffNo() {
        return hisStaffNo;
    }

    public void setHisStaffNo(String hisStaffNo) {
        this.hisStaffNo = hisStaffNo;
    }

    public String getManagementLevel() {
        return managementLevel;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getIntroduce() {
        return introduce;
    }

    public StaffInfoBean getStaffInfo() {
        return staffInfo;
    }

    /**
     * Nested organisation data of the staff member. Only orgType is mapped; Gson ignores any other
     * keys in the JSON.
     */
    public static class StaffInfoBean implements Serializable {
        /**
         * 机构类型，9999 为管理机构
         */
        private String orgType;

        public String getOrgType() {
            return orgType;
        }
    }
}
