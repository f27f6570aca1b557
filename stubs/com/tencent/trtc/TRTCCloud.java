/*
 * Stand-in for the Tencent TRTC / LiteAV real-time audio-video SDK, which needs the vendor's
 * native media engine and cloud. Written from the calls this app makes. Rooms are kept in this
 * process with no media: entering and leaving a room and the remote users' events only.
 * TRTCCloud: the shared instance enters and leaves one room at a time. The far side of a call is
 * played by remoteUserEnterRoom / remoteUserLeaveRoom (a test, a try of the app, or the calling
 * stand-in); the listener hears of the remote users of the room it is in, on the main thread,
 * including those already there when it enters. An entry without an app id, user id or signature
 * is refused: onEnterRoom answers an error and the instance stays out of the room.
 */
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.liteav.base.ContextUtils;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TRTCCloud {
    /** Answered to an entry without an app id, user id or signature. */
    public static final int ERR_ENTER_ROOM_PARAM = -1;

    private static TRTCCloud sharedInstance;
    /** Remote users present in each room, by room id. */
    private static final Map<Integer, Set<String>> remoteUsers = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final TXDeviceManager deviceManager = new TXDeviceManager();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams roomParams;
    private int scene;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        ContextUtils.initApplicationContext(context);
        if (sharedInstance == null) {
            sharedInstance = new TRTCCloud();
        }
        return sharedInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sharedInstance != null) {
            sharedInstance.exitRoom();
            sharedInstance.listener = null;
        }
        sharedInstance = null;
    }

    public synchronized void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        if (params.sdkAppId <= 0 || TextUtils.isEmpty(params.userId) || TextUtils.isEmpty(params.userSig)) {
            exitRoom();
            postEnterResult(params.roomId, ERR_ENTER_ROOM_PARAM);
            return;
        }
        postEnterResult(params.roomId, 0);
        List<String> present;
        synchronized (TRTCCloud.class) {
            synchronized (this) {
                this.roomParams = params;
                this.scene = scene;
            }
            Set<String> users = remoteUsers.get(params.roomId);
            present = users == null ? new ArrayList<String>() : new ArrayList<>(users);
        }
        for (String userId : present) {
            postEnter(userId);
        }
    }

    public synchronized void exitRoom() {
        roomParams = null;
    }

    /** The room the shared instance is in, or -1. */
    public synchronized int getRoomId() {
        return roomParams == null ? -1 : roomParams.roomId;
    }

    public void startLocalAudio() {
    }

    public void stopLocalAudio() {
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
    }

    public void stopLocalPreview() {
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
    }

    public void stopRemoteView(String userId) {
    }

    public void switchCamera() {
    }

    public void showDebugView(int showType) {
    }

    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    /** The remote user userId enters room roomId. */
    public static void remoteUserEnterRoom(int roomId, String userId) {
        TRTCCloud cloud;
        synchronized (TRTCCloud.class) {
            Set<String> users = remoteUsers.get(roomId);
            if (users == null) {
                users = new LinkedHashSet<>();
                remoteUsers.put(roomId, users);
            }
            if (!users.add(userId)) {
                return;
            }
            cloud = sharedInstance;
        }
        if (cloud != null && cloud.getRoomId() == roomId) {
            cloud.postEnter(userId);
        }
    }

    /** The remote user userId leaves room roomId for reason (0 left, 1 timed out, 2 removed). */
    public static void remoteUserLeaveRoom(int roomId, String userId, int reason) {
        TRTCCloud cloud;
        synchronized (TRTCCloud.class) {
            Set<String> users = remoteUsers.get(roomId);
            if (users == null || !users.remove(userId)) {
                return;
            }
            if (users.isEmpty()) {
                remoteUsers.remove(roomId);
            }
            cloud = sharedInstance;
        }
        if (cloud != null && cloud.getRoomId() == roomId) {
            cloud.postLeave(userId, reason);
        }
    }

    /**
     * Answers onEnterRoom with error, or with the milliseconds since the entry when error is 0; a
     * listener that has since left the room, or been replaced, gets no answer.
     */
    private void postEnterResult(final int roomId, final int error) {
        final long start = SystemClock.elapsedRealtime();
        final TRTCCloudListener entering;
        synchronized (this) {
            entering = listener;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (TRTCCloud.this) {
                    if (entering == null || entering != (error != 0 ? listener : listenerIfInRoom(roomId))) {
                        return;
                    }
                }
                entering.onEnterRoom(error != 0 ? error : Math.max(1, SystemClock.elapsedRealtime() - start));
            }
        });
    }

    private void postEnter(final String userId) {
        final int roomId = getRoomId();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TRTCCloudListener target = listenerIfInRoom(roomId);
                if (target == null) {
                    return;
                }
                target.onRemoteUserEnterRoom(userId);
                target.onUserAudioAvailable(userId, true);
                target.onFirstAudioFrame(userId);
                if (scene != TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL) {
                    target.onUserVideoAvailable(userId, true);
                }
            }
        });
    }

    private void postLeave(final String userId, final int reason) {
        final int roomId = getRoomId();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TRTCCloudListener target = listenerIfInRoom(roomId);
                if (target == null) {
                    return;
                }
                if (scene != TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL) {
                    target.onUserVideoAvailable(userId, false);
                }
                target.onUserAudioAvailable(userId, false);
                target.onRemoteUserLeaveRoom(userId, reason);
            }
        });
    }

    private synchronized TRTCCloudListener listenerIfInRoom(int roomId) {
        return roomParams != null && roomParams.roomId == roomId ? listener : null;
    }
}
