/*
 * Holds the login token and saves it as JSON in shared preferences under one fixed name. Static
 * helpers save, clear and load it. Loading returns a fresh empty bean when nothing is stored or
 * when the stored value isn't a String.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.ak.commonlibrary.rxandroid.GsonUtils;
import com.ak.commonlibrary.utils.SPUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;

import java.io.Serializable;

public class QBCLoginInfoBean implements Serializable, MultiItemEntity {


    /**
     * Starts empty, so a fresh bean reads as having no token and QBCLoginStates.haslogin treats it
     * as logged out.
     */
    private String token = "";

    public static void setQBCLoginInfoBean(@NonNull Context context, @NonNull QBCLoginInfoBean mQBCLoginInfoBean) {

        if (context != null) {

            Gson gson = GsonUtils.getGson();
            String user = gson.toJson(mQBCLoginInfoBean);

            SPUtils.put(context, UserInfoBeanKey, UserInfoBeanKey, user);
        }
    }

    public static void remove(@NonNull Context context) {

        if (context != null) {

            // Clearing writes an empty string instead of deleting, and load treats an empty value
            // like a missing one.
            SPUtils.put(context, UserInfoBeanKey, UserInfoBeanKey, "");
        }
    }

    public static QBCLoginInfoBean getQBCLoginInfoBean(@NonNull Context context) {
        QBCLoginInfoBean mQBCLoginInfoBean;
        try {
            // The same constant names both the preferences file and the key. A non-String stored
            // value throws ClassCastException, which is caught below.
            if (TextUtils.isEmpty((String) SPUtils.get(context, UserInfoBeanKey, UserInfoBeanKey, "")))
                mQBCLoginInfoBean = new QBCLoginInfoBean();
            else
                mQBCLoginInfoBean = new Gson().fromJson((String) SPUtils.get(context, UserInfoBeanKey, UserInfoBeanKey, ""), QBCLoginInfoBean.class);
        } catch (ClassCastException e) {
            e.printStackTrace();
            mQBCLoginInfoBean = new QBCLoginInfoBean();
        }

        return mQBCLoginInfoBean;
    }

    public static final String UserInfoBeanKey = "QBCLoginInfoBean";

    @Override
    public int getItemType() {
        return 0;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
