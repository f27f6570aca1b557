/*
 * Stand-in for the WeWork (enterprise WeChat) open SDK (com.tencent.wework.api), which hands
 * requests to the WeWork app. Written from the calls this app makes; nothing is sent anywhere.
 * IWWAPI: the app's handle on the WeWork app.
 */
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPI {
    /** Answers whether the WeWork app took the request. */
    boolean sendMessage(BaseMessage req, IWWAPIEventHandler handler);

    void unregisterApp();
}
