/*
 * Holds one shared instance, g_sdkGuider, through which callers reach the transport and playback
 * guiders and the SDK's last error code.
 */
package com.evlalor.unifiedplatform.view.Control;

import com.hikvision.netsdk.HCNetSDK;

/**
 * 设备 SDK 导引：持有各功能导引（发送、回放），全局一份
 */
public class SDKGuider {

    public static SDKGuider g_sdkGuider = new SDKGuider();

    public DevTransportGuider m_comTransportGuider = new DevTransportGuider();
    public DevPlaybackGuider m_comPBGuider = new DevPlaybackGuider();

    /**
     * The error code of the SDK's last failed call.
     */
    public int GetLastError_jni() {
        return HCNetSDK.getInstance().NET_DVR_GetLastError();
    }
}
