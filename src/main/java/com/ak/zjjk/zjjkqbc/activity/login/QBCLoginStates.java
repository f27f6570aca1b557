/*
 * Static helpers that decide login state from the stored token and user record, wipe stored user
 * data, and flag one fixed test account by its phone number.
 */
package com.ak.zjjk.zjjkqbc.activity.login;

import android.content.Context;

import com.github.fenlaza.util.DataCleanManager;
import com.github.fenlaza.util.StringUtils;

public class QBCLoginStates {

    //是否登录
    public static boolean haslogin(Context mContext) {
        boolean islogin = false;
        try {

            // Logged in only when token, uid and phone are all non-blank. Each check reloads from
            // preferences, and any exception counts as logged out.
            if (StringUtils.isBlank(QBCLoginInfoBean.getQBCLoginInfoBean(mContext).getToken()) ||
                    StringUtils.isBlank(QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid()) ||
                    StringUtils.isBlank(QBCUserInfoBean.getQBCUserInfoBean(mContext).getPhone())) {

                islogin = false;

            } else {
                islogin = true;
            }
        } catch (Exception E) {

            islogin = false;
            E.printStackTrace();
        }
        return islogin;
    }

    //清空用户数据
    public static void cleardata(Context mContext) {

        QBCLoginInfoBean.remove(mContext);
        QBCUserInfoBean.remove(mContext);
        // Runs after both preference entries have been cleared.
        DataCleanManager.cleanApplicationData(mContext, "");
    }

    //是否为测试账号
    public static boolean isTest(Context mContext) {
        boolean isTest = false;

        // The phone must match one hardcoded number exactly. Each getter call here reloads the
        // user record.
        if (QBCUserInfoBean.getQBCUserInfoBean(mContext) != null && !StringUtils.isBlank(QBCUserInfoBean.getQBCUserInfoBean(mContext).getPhone()) && "10000000000".equals(QBCUserInfoBean.getQBCUserInfoBean(mContext).getPhone()))
            isTest = true;


        return isTest;
    }

}
