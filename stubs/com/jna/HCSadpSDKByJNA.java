/*
 * Stand-in for the Hikvision SADP device discovery library as bound through JNA (com.jna), a
 * native library that finds recorders on the local network. Written from the calls this app
 * makes. The one recorder it finds is the HCNetSDK stand-in's (com.hikvision.netsdk).
 * HCSadpSDKByJNA: start, inquire and stop; each inquiry after SADP_Start_V40 reports the
 * recorder to the callback at once, on the calling thread.
 */
package com.jna;

import com.sun.jna.Pointer;

public interface HCSadpSDKByJNA {
    boolean SADP_Start_V40(DeviceFindCallBack_V40 callback, int logToFile, Pointer userData);

    boolean SADP_SetAutoRequestInterval(int seconds);

    boolean SADP_SendInquiry();

    boolean SADP_Stop();

    interface DeviceFindCallBack_V40 {
        void invoke(SADP_DEVICE_INFO_V40 deviceInfo);
    }

    class SADP_DEVICE_INFO {
        /** The device's IPv4 address, zero-padded. */
        public byte[] szIPv4Address = new byte[16];
    }

    class SADP_DEVICE_INFO_V40 {
        public SADP_DEVICE_INFO struSadpDeviceInfo = new SADP_DEVICE_INFO();
    }
}
