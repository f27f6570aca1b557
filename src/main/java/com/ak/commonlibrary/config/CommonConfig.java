/*
 * Process-wide mutable settings held in static fields: identifiers, device reporting strings, a
 * debug switch, entry activity classes, a default placeholder and version strings. Values start
 * empty or null and are read directly by other classes, such as IMBaseBody's terminal default, so
 * they must be set before those readers run.
 */
package com.ak.commonlibrary.config;

import android.support.annotation.DrawableRes;

import com.ak.commonlibrary.R;

import java.util.HashMap;
import java.util.Map;

public class CommonConfig {
    public final static String FM_HB_ADR = "FM_HB_ADR";
    public final static String DD_HB_ADR = "ZJ-PUB-YD-AN";
    public final static String ZJ_HB_ADR = "ZJ_HB_ADR";
    public final static String SD_HB_ADR = "SD_HB_ADR";
    public final static String SD_HB_PAD = "SD_HB_PAD";


    //针对设备的一些配置
    public static int CommonConfigappBuildType = 0;
    public static String terminal = "";//MobileType上报的一些终端信息
    public static String terminal_zh = "";//MobileType
    public static String url = "";

    //针对项目一些配置
    public static boolean isDebug = false; //是否显示debug的log
    public static Class<?> clsMainActivity = null; // activity的首页

    public static Class<?> heartActivity = null;//心电

    @DrawableRes
    public static int defaultPlaceHolder = R.mipmap.default_image;
    public static Map<String, Long> xgNotifyMap;
    /**
     * Creates the map on the first call and returns that same instance afterwards, so this getter
     * never returns null even while the field is still unset.
     */
    public static Map<String, Long> getXGNotifyMap(){
        if (null == xgNotifyMap) {
            xgNotifyMap = new HashMap<>();
        }
        return xgNotifyMap;
    }

    public static String versionName = "";
    public static String applicationId = "";
}
