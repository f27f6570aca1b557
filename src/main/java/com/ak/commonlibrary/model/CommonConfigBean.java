/*
 * A Serializable holder for one version string, cached in ACache as a single object under
 * CONFIG_NAME; save writes it and get reads it back.
 */
package com.ak.commonlibrary.model;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ak.commonlibrary.utils.ACache;

import java.io.Serializable;

public class CommonConfigBean implements Serializable {
    public final static String CONFIG_NAME = "CommonConfigBean";//缓存的key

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
     * Returns null when nothing is stored, or when reading or casting the cached object throws,
     * because every exception is swallowed.
     */
    public static CommonConfigBean getCommonConfigBean(@NonNull Context context) {
        CommonConfigBean commonConfigBean = null;
        try {
            commonConfigBean = (CommonConfigBean) ACache.get(context).getAsObject(CONFIG_NAME);
        } catch (Exception e) {
        }
        return commonConfigBean;
    }

    public static void saveCommonConfigBean(@NonNull Context context, @NonNull CommonConfigBean commonConfigBean) {
        ACache.get(context).put(CONFIG_NAME, commonConfigBean);
    }

}
