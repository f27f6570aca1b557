/*
 * Uses the same caching scheme as CommonConfigBean but under its own key, so the two cached
 * objects do not share an entry; get reads what save wrote.
 */
package com.ak.commonlibrary.model;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ak.commonlibrary.utils.ACache;

import java.io.Serializable;

public class ZhuanJiaConfigBean implements Serializable {
    public final static String CONFIG_NAME = "ZhuanJiaConfigBean";//缓存的key

    /**
     * 版本信息
     */
    private String guideVersion;

    public String getGuideVersion() {
        return guideVersion;
    }

    public void setGuideVersion(String guideVersion) {
        this.guideVersion = guideVersion;
    }

    /**
     * Yields null if the cache has no entry, if the entry is not this type, or if any exception
     * occurs during the read.
     */
    public static ZhuanJiaConfigBean getCommonConfigBean(@NonNull Context context) {
        ZhuanJiaConfigBean commonConfigBean = null;
        try {
            commonConfigBean = (ZhuanJiaConfigBean) ACache.get(context).getAsObject(CONFIG_NAME);
        } catch (Exception e) {
        }
        return commonConfigBean;
    }

    public static void saveCommonConfigBean(@NonNull Context context, @NonNull ZhuanJiaConfigBean commonConfigBean) {
        ACache.get(context).put(CONFIG_NAME, commonConfigBean);
    }

}
