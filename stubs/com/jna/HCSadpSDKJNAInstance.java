/*
 * Stand-in for the Hikvision SADP device discovery library as bound through JNA (com.jna), a
 * native library that finds recorders on the local network. Written from the calls this app
 * makes. The one recorder it finds is the HCNetSDK stand-in's (com.hikvision.netsdk).
 * HCSadpSDKJNAInstance: the library instance.
 */
package com.jna;

import com.hikvision.netsdk.HCNetSDK;
import com.sun.jna.Pointer;

import java.nio.charset.StandardCharsets;

public class HCSadpSDKJNAInstance {
    private static HCSadpSDKByJNA instance;

    public static synchronized HCSadpSDKByJNA getInstance() {
        if (instance == null) {
            instance = new HCSadpSDKByJNA() {
                private DeviceFindCallBack_V40 callback;
                private int autoRequestInterval;

                @Override
                public synchronized boolean SADP_Start_V40(DeviceFindCallBack_V40 callback, int logToFile, Pointer userData) {
                    this.callback = callback;
                    return callback != null;
                }

                @Override
                public synchronized boolean SADP_SetAutoRequestInterval(int seconds) {
                    // The interval is only stored and nothing reads it, so no inquiry is ever sent
                    // on a timer, whereas the SADP library repeats inquiries at this interval.
                    autoRequestInterval = seconds;
                    return true;
                }

                @Override
                public boolean SADP_SendInquiry() {
                    DeviceFindCallBack_V40 target;
                    synchronized (this) {
                        target = callback;
                    }
                    if (target == null) {
                        return false;
                    }
                    SADP_DEVICE_INFO_V40 info = new SADP_DEVICE_INFO_V40();
                    byte[] ip = HCNetSDK.standInDeviceIp().getBytes(StandardCharsets.US_ASCII);
                    System.arraycopy(ip, 0, info.struSadpDeviceInfo.szIPv4Address, 0,
                            Math.min(ip.length, info.struSadpDeviceInfo.szIPv4Address.length));
                    target.invoke(info);
                    return true;
                }

                @Override
                public synchronized boolean SADP_Stop() {
                    callback = null;
                    return true;
                }
            };
        }
        return instance;
    }
}
