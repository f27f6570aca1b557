/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which hands requests to the WeChat
 * app. Written from the calls this app makes; nothing is sent anywhere.
 * SendMessageToWX: sharing a message to a chat or the timeline.
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class SendMessageToWX {
    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
        public String userOpenId;
    }
}
