/*
 * Stand-in for the WeWork (enterprise WeChat) open SDK (com.tencent.wework.api), which hands
 * requests to the WeWork app. Written from the calls this app makes; nothing is sent anywhere.
 * BaseMessage: a request to, or an answer from, the WeWork app.
 */
package com.tencent.wework.api.model;

public abstract class BaseMessage {
}
