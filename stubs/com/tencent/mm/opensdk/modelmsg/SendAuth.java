/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which hands requests to the WeChat
 * app. Written from the calls this app makes; nothing is sent anywhere.
 * SendAuth: asking WeChat to sign the user in.
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class SendAuth {
    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
