/*
 * Stand-in for Tencent TUICalling (com.tencent.liteav.trtccalling), the vendor's one-to-one and
 * group call component over TRTC and IM signalling, as this app uses it. Written from the calls
 * this app makes; no call screen and no media.
 * TUICallingImpl: the component's entry; calls are placed through TRTCCalling.
 */
package com.tencent.liteav.trtccalling;

import android.content.Context;

import com.tencent.liteav.trtccalling.model.TRTCCalling;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUICallingImpl implements TUICalling {
    private static TUICallingImpl instance;

    private final Context context;
    private boolean floatWindowEnabled;
    private String userAvatar;
    private String userNickname;

    private TUICallingImpl(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TUICallingImpl sharedInstance(Context context) {
        if (instance == null) {
            instance = new TUICallingImpl(context);
        }
        return instance;
    }

    @Override
    public void call(String[] userIds, Type type) {
        TRTCCalling.sharedInstance(context).call(userIds, type);
    }

    public void enableFloatWindow(boolean enable) {
        // Only the flag is stored and nothing reads it, so this stub never shows a floating
        // window, unlike the call component, which opens one during a call when it is enabled.
        floatWindowEnabled = enable;
    }

    /** The avatar shown to the people called. */
    public void setUserAvatar(String avatar, TUICallback callback) {
        userAvatar = avatar;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The name shown to the people called. */
    public void setUserNickname(String nickname, TUICallback callback) {
        userNickname = nickname;
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
