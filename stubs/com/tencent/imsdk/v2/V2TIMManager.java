/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which needs the vendor's native
 * library and cloud service. Written from the calls this app makes.
 * V2TIMManager: initSDK, login, logout, login status and the one-to-one message listeners, all
 * kept in this process; nothing is sent anywhere. A test (or a try of the app) plays the IM
 * service with deliverC2CTextMessage. Callbacks arrive on the main
 * thread, after the call has returned, as the service's answers would.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    /** Error answered to a login made before initSDK. */
    public static final int ERR_SDK_NOT_INITIALIZED = 1;
    /** Error answered to a login without a user id or signature. */
    public static final int ERR_INVALID_PARAMETERS = 2;

    private static V2TIMManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<V2TIMSimpleMsgListener> simpleMsgListeners = new CopyOnWriteArrayList<>();
    /** Messages that came while nobody was logged in; handed over after the next login. */
    private final List<Object[]> keptMessages = new ArrayList<>();
    private boolean initialized;
    private String loginUser;
    private int loginStatus = V2TIM_STATUS_LOGOUT;

    public static synchronized V2TIMManager getInstance() {
        if (instance == null) {
            instance = new V2TIMManager();
        }
        return instance;
    }

    protected V2TIMManager() {
    }

    public synchronized boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config,
                                        final V2TIMSDKListener listener) {
        if (sdkAppID <= 0) {
            return false;
        }
        this.initialized = true;
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onConnecting();
                    listener.onConnectSuccess();
                }
            });
        }
        return true;
    }

    public synchronized void login(String userID, String userSig, final V2TIMCallback callback) {
        if (!initialized) {
            postError(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            postError(callback, ERR_INVALID_PARAMETERS, "userID or userSig is empty");
            return;
        }
        loginUser = userID;
        loginStatus = V2TIM_STATUS_LOGINED;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
                handOverKeptMessages();
            }
        });
    }

    public synchronized void logout(final V2TIMCallback callback) {
        loginUser = null;
        loginStatus = V2TIM_STATUS_LOGOUT;
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    public synchronized int getLoginStatus() {
        return loginStatus;
    }

    /** The user id of the current login, or null. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleMsgListeners.contains(listener)) {
            simpleMsgListeners.add(listener);
        }
    }

    /**
     * Delivers a one-to-one text message from senderUserID to the logged-in user, as the IM
     * service would. While nobody is logged in it is kept and handed over after the next login.
     */
    public static void deliverC2CTextMessage(String senderUserID, String text) {
        getInstance().receive(new Object[]{senderUserID, text});
    }

    private synchronized void receive(final Object[] message) {
        if (loginStatus != V2TIM_STATUS_LOGINED) {
            keptMessages.add(message);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dispatch(message);
            }
        });
    }

    private void handOverKeptMessages() {
        List<Object[]> messages;
        synchronized (this) {
            if (loginStatus != V2TIM_STATUS_LOGINED) {
                return;
            }
            messages = new ArrayList<>(keptMessages);
            keptMessages.clear();
        }
        for (Object[] message : messages) {
            dispatch(message);
        }
    }

    private void dispatch(Object[] message) {
        String msgID = UUID.randomUUID().toString();
        // The sender id kept in message[0] is never read, so listeners get a blank V2TIMUserInfo,
        // unlike the IM SDK, where the sender info carries the sending user's id.
        V2TIMUserInfo sender = new V2TIMUserInfo();
        for (V2TIMSimpleMsgListener listener : simpleMsgListeners) {
            listener.onRecvC2CTextMessage(msgID, sender, (String) message[1]);
        }
    }

    private void postError(final V2TIMCallback callback, final int code, final String desc) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, desc);
            }
        });
    }
}
