/*
 * Stand-in for Tencent TUICore (com.tencent.qcloud.tuicore), the vendor's UI kit core over the IM
 * SDK. Written from the calls this app makes.
 * TUILogin: starts the IM SDK stand-in (V2TIMManager) and logs in with the user id and signature
 * given, which it keeps with the app id for the components that enter rooms; connection events go
 * to the listeners added here.
 */
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.interfaces.TUILoginListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUILogin {
    private static final List<TUILoginListener> loginListeners = new CopyOnWriteArrayList<>();
    private static int loggedInSdkAppId;
    private static String loggedInUserSig;

    private static final V2TIMSDKListener sdkListener = new V2TIMSDKListener() {
        @Override
        public void onConnecting() {
            for (TUILoginListener listener : loginListeners) {
                listener.onConnecting();
            }
        }

        @Override
        public void onConnectSuccess() {
            for (TUILoginListener listener : loginListeners) {
                listener.onConnectSuccess();
            }
        }

        @Override
        public void onConnectFailed(int code, String error) {
            for (TUILoginListener listener : loginListeners) {
                listener.onConnectFailed(code, error);
            }
        }

        @Override
        public void onKickedOffline() {
            for (TUILoginListener listener : loginListeners) {
                listener.onKickedOffline();
            }
        }
    };

    public static void addLoginListener(TUILoginListener listener) {
        if (listener != null && !loginListeners.contains(listener)) {
            loginListeners.add(listener);
        }
    }

    /** The app id of the last successful login, or 0. */
    public static int getSdkAppId() {
        return loggedInSdkAppId;
    }

    /** The signature of the last successful login, or null. */
    public static String getUserSig() {
        return loggedInUserSig;
    }

    public static void login(Context context, final int sdkAppId, String userId, final String userSig,
                             final TUICallback callback) {
        V2TIMManager.getInstance().initSDK(context, sdkAppId, new V2TIMSDKConfig(), sdkListener);
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loggedInSdkAppId = sdkAppId;
                loggedInUserSig = userSig;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    public static void logout(final TUICallback callback) {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                loggedInSdkAppId = 0;
                loggedInUserSig = null;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }
}
