package com.evlalor.unifiedplatform.config;

import android.content.Context;

/**
 * 整个项目相关的配置           这个字段不设置将会影响 所有库 (工具类等)
 */
public class AllUtilConfig {
    /**
     * Static global state read by shared utilities; it must be assigned before any of them run.
     */
    public static Context context;  //整个APP的context
    public static String Host_IP;

    public static String DES_Key; //DES加解密key

    public static boolean LogSwitch; //日志开关 true 开启日志输出  false 关闭日志输出

    public static String CASignClientIdCommon;
}
