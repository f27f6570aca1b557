/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which hands requests to the WeChat
 * app. Written from the calls this app makes; nothing is sent anywhere.
 * WXLaunchMiniProgram: opening a WeChat mini program.
 */
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXLaunchMiniProgram {
    public static class Req extends BaseReq {
        public static final int MINIPROGRAM_TYPE_RELEASE = 0;
        /** The same release type under the other spelling that some callers use. */
        public static final int MINIPTOGRAM_TYPE_RELEASE = MINIPROGRAM_TYPE_RELEASE;

        /** The mini program's original id. */
        public String userName;
        public String path;
        public int miniprogramType = MINIPROGRAM_TYPE_RELEASE;
    }
}
