/*
 * Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which hands requests to the WeChat
 * app. Written from the calls this app makes; nothing is sent anywhere.
 * BaseReq: what every request to WeChat has.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
