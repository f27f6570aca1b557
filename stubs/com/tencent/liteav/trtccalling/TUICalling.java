/*
 * Stand-in for Tencent TUICalling (com.tencent.liteav.trtccalling), the vendor's one-to-one and
 * group call component over TRTC and IM signalling, as this app uses it. Written from the calls
 * this app makes; no call screen and no media.
 * TUICalling: placing a call.
 */
package com.tencent.liteav.trtccalling;

public interface TUICalling {
    enum Type {
        AUDIO,
        VIDEO
    }

    void call(String[] userIds, Type type);
}
