package com.evlalor.unifiedplatform.constant;

import com.ak.zjjk.zjjkqbc.BuildConfig;

/**
 * 运行状态标识
 */
public class SState {

    //是否是调试模式（调试模式下显示接口返回码、当前连接的库等信息）
    public static boolean isDebug = BuildConfig.DEBUG;
}
