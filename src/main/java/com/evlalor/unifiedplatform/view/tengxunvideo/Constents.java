/*
 * Holds shared static state: a float-window flag, an audio-call start time and a TRTCCloud
 * reference.
 */
package com.evlalor.unifiedplatform.view.tengxunvideo;

import com.tencent.trtc.TRTCCloud;

public class Constents {

    public static boolean isShowFloatWindow = false;
    public static long audioCallStartTime = 0;
    public static TRTCCloud mTRTCCloud ;
}
