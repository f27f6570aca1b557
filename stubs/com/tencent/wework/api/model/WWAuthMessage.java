/*
 * Stand-in for the WeWork (enterprise WeChat) open SDK (com.tencent.wework.api), which hands
 * requests to the WeWork app. Written from the calls this app makes; nothing is sent anywhere.
 * WWAuthMessage: the sign-in request and the WeWork app's answer (errCode ERR_OK with an auth
 * code, ERR_CANCEL or ERR_FAIL).
 */
package com.tencent.wework.api.model;

public class WWAuthMessage {
    public static class Req extends BaseMessage {
        public String sch;
        public String appId;
        public String agentId;
        public String state;
        public String appName;
        public String appPkg;
    }

    public static class Resp extends BaseMessage {
        public static final int ERR_OK = 0;
        public static final int ERR_CANCEL = -1;
        public static final int ERR_FAIL = 1;

        public int errCode;
        public String code;
        public String state;
    }
}
