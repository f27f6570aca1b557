/*
 * Wraps the Hikvision SDK's standard XML configuration call behind a check on the user handle.
 */
package com.evlalor.unifiedplatform.view.Control;

import android.util.Log;

import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_XML_CONFIG_INPUT;
import com.hikvision.netsdk.NET_DVR_XML_CONFIG_OUTPUT;

/**
 * 发送导引
 */

public class DevTransportGuider {


    public boolean STDXMLConfig_jni(int lUserID, NET_DVR_XML_CONFIG_INPUT lpInputParam,
                                    NET_DVR_XML_CONFIG_OUTPUT lpOutputParam) {
        boolean result = false;

        // A negative user ID is logged and refused with false, so the SDK is never reached.
        if (lUserID < 0) {
            Log.e("SimpleDemo", "STDXMLConfig_jni failed with error param");
            return false;
        }

        // The SDK's boolean passes straight back, and neither parameter object is checked here.
        result = HCNetSDK.getInstance().NET_DVR_STDXMLConfig(lUserID, lpInputParam, lpOutputParam);
        return result;
    }
}
