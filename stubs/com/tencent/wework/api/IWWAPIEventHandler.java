/*
 * Stand-in for the WeWork (enterprise WeChat) open SDK (com.tencent.wework.api), which hands
 * requests to the WeWork app. Written from the calls this app makes; nothing is sent anywhere.
 * IWWAPIEventHandler: receives the WeWork app's answer to a request.
 */
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {
    void handleResp(BaseMessage resp);
}
