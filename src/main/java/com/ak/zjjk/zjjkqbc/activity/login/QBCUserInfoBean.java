/*
 * Saving serialises the whole bean, inherited profile fields and token included, with GsonUtils.
 * Loading parses the stored string back with a plain Gson, and remove overwrites it with an empty
 * string.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.utils.SPUtils;
import com.google.gson.Gson;

/**
 * 当前租户下的个人信息和 token，以JSON存于 SharedPreferences，文件名和key都是 UserInfoBeanKey。
 * 字段与平台个人信息相同（由它按字段名转换），另加租户 token
 */
public class QBCUserInfoBean extends QBCUserInfo_PingtaiBean {

    /**
     * Same name as the parent's constant but a different value, so the two beans live in separate
     * preference files and never overwrite each other.
     */
    public static final String UserInfoBeanKey = "QBCUserInfoBean";

    /**
     * A bean created with new, including the loader's fallback when nothing is stored, has an
     * empty token rather than null.
     */
    private String token = "";

    public static void setQBCUserInfoBean(@NonNull Context context, @NonNull QBCUserInfoBean mQBCUserInfoBean) {
        if (context != null) {
            Gson gson = GsonUtils.getGson();
            String user = gson.toJson(mQBCUserInfoBean);
            SPUtils.put(context, UserInfoBeanKey, UserInfoBeanKey, user);
        }
    }

    /**
     * 写入空串（读取时视为未登录）
     */
    public static void remove(@NonNull Context context) {
        if (context != null) {
            SPUtils.put(context, UserInfoBeanKey, UserInfoBeanKey, "");
        }
    }

    /**
     * 没有存储时返回新的空对象，不返回 null
     */
    public static QBCUserInfoBean getQBCUserInfoBean(@NonNull Context context) {
        QBCUserInfoBean mQBCUserInfoBean = null;
        try {
            String user = (String) SPUtils.get(context, UserInfoBeanKey, UserInfoBeanKey, "");
            if (!TextUtils.isEmpty(user)) {
                mQBCUserInfoBean = new Gson().fromJson(user, QBCUserInfoBean.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Falls back to an empty bean when nothing is stored, after remove, or when the stored
        // text fails to parse.
        if (mQBCUserInfoBean == null) {
            mQBCUserInfoBean = new QBCUserInfoBean();
        }
        return mQBCUserInfoBean;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
