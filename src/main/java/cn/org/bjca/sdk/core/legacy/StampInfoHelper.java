/*
 * Reads old values straight from the private "ywqData" preferences with no decryption, unlike
 * PrefStore. Missing strings come back empty, except the cookie, which comes back null.
 */
package cn.org.bjca.sdk.core.legacy;

import android.content.Context;
import android.content.SharedPreferences;

import cn.org.bjca.sdk.core.inner.bean.UserInnerBean;

/**
 * Reads the stamp and account data that older SDK releases left in their store ("ywqData").
 */
public class StampInfoHelper {

    private static SharedPreferences old(Context context) {
        // Opened on every call; Android caches the preferences object per name, so repeated calls
        // cost little.
        return context.getSharedPreferences("ywqData", Context.MODE_PRIVATE);
    }

    public static String getAppId(Context context) {
        return old(context).getString("appId", "");
    }

    public static String getMsspId(Context context) {
        return old(context).getString("msspId", "");
    }

    /**
     * Null when no cookie was stored.
     */
    public static String getCookie(Context context) {
        return old(context).getString("cookie", null);
    }

    /**
     * Never null; empty fields when nothing was stored.
     */
    public static UserInnerBean getUserInfo(Context context) {
        UserInnerBean bean = new UserInnerBean();
        // The stamp value and the stamp picture come from separate keys, so either one may be
        // empty while the other is set.
        bean.setStampValue(old(context).getString("stamp", ""));
        bean.setStampPic(old(context).getString("stampPic", ""));
        return bean;
    }
}
