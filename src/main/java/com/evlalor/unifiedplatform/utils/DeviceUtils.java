/*
 * Looks up the network interface named wlan0 and returns its hardware address as uppercase hex
 * with no separators. Every other interface is skipped. A missing wlan0, a null address or any
 * thrown exception all end in an empty string.
 */
package com.evlalor.unifiedplatform.utils;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 设备信息工具类
 */
public class DeviceUtils {

    /**
     * 获取设备的 MAC 地址（去掉冒号的大写字符串），取不到时返回 ""
     */
    public static String getMacWithNoColon(Context context) {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }
                StringBuilder res = new StringBuilder();
                for (byte b : macBytes) {
                    // %02X prints each byte as two unsigned hex digits, so the bytes 0x0A and 0xFF
                    // become "0AFF".
                    res.append(String.format("%02X", b));
                }
                return res.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
