/*
 * Reports whether the device's hotspot is on by calling WifiManager's hidden isWifiApEnabled
 * method through reflection. The manager is looked up once, from the application context, when the
 * object is built.
 */
package com.evlalor.unifiedplatform.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;

/**
 * 手机热点（WiFi AP）状态
 */
public class WifiHostBiz {

    private WifiManager wifiManager;

    public WifiHostBiz(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * 手机热点是否已开启
     */
    public boolean isWifiApEnabled() {
        try {
            Method method = wifiManager.getClass().getMethod("isWifiApEnabled");
            method.setAccessible(true);
            return (Boolean) method.invoke(wifiManager);
        } catch (Exception e) {
            LogUtil.e("WifiHostBiz", "isWifiApEnabled 失败：" + e.getMessage());
        }
        return false;
    }
}
