/*
 * Stand-in for Tencent TUICalling (com.tencent.liteav.trtccalling), the vendor's one-to-one and
 * group call component over TRTC and IM signalling, as this app uses it. Written from the calls
 * this app makes; no call screen and no media.
 * TRTCCalling: one call at a time. call() enters a new TRTC room, invites the users and reports
 * the room id (mRoomCallBackInterface). The first invitee to enter the room
 * (TRTCCloud.remoteUserEnterRoom with that room id) starts the call (haspeople,
 * mRoomStarCallBackInterface). The call ends when the last remote user leaves, with the state
 * "onOk" and the talk time "mm:ss" to mVideoStatesCallBackInterface. Callbacks arrive on the main
 * thread.
 */
package com.tencent.liteav.trtccalling.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.liteav.trtccalling.TUICalling;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.HashSet;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

public class TRTCCalling {
    private static TRTCCalling instance;

    /** Whether someone has come into the call's room. */
    public boolean haspeople;
    public RoomCallBackInterface mRoomCallBackInterface;
    public RoomStarCallBackInterface mRoomStarCallBackInterface;
    public VideoStatesCallBackInterface mVideoStatesCallBackInterface;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private int roomId = -1;
    private final Set<String> remoteUsers = new HashSet<>();
    private long startTime;

    private final TRTCCloudListener roomListener = new TRTCCloudListener() {
        @Override
        public void onRemoteUserEnterRoom(String userId) {
            onRemoteEnter(userId);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            onRemoteLeave(userId);
        }
    };

    private TRTCCalling(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TRTCCalling sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCalling(context);
        }
        return instance;
    }

    public interface RoomCallBackInterface {
        void zjjkRoomCallBackInterface(String params);
    }

    public interface RoomStarCallBackInterface {
        void zjjkRoomStarCallBackInterface(String params);
    }

    public interface VideoStatesCallBackInterface {
        void zjjkVideoStatesCallBackInterface(String params, String times);
    }

    /** Places a call to userIds; ignored while a call is going on. */
    public synchronized void call(String[] userIds, TUICalling.Type type) {
        if (roomId != -1 || userIds == null || userIds.length == 0) {
            return;
        }
        roomId = random.nextInt(Integer.MAX_VALUE - 1) + 1;
        remoteUsers.clear();
        haspeople = false;
        TRTCCloud cloud = TRTCCloud.sharedInstance(context);
        cloud.setListener(roomListener);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = TUILogin.getSdkAppId();
        params.userId = V2TIMManager.getInstance().getLoginUser();
        params.userSig = TUILogin.getUserSig();
        params.roomId = roomId;
        cloud.enterRoom(params, type == TUICalling.Type.AUDIO
                ? TRTCCloudDef.TRTC_APP_SCENE_AUDIOCALL : TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        final String room = String.valueOf(roomId);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRoomCallBackInterface != null) {
                    mRoomCallBackInterface.zjjkRoomCallBackInterface(room);
                }
            }
        });
    }

    private synchronized void onRemoteEnter(String userId) {
        if (roomId == -1) {
            return;
        }
        remoteUsers.add(userId);
        if (!haspeople) {
            haspeople = true;
            startTime = System.currentTimeMillis();
            final String room = String.valueOf(roomId);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mRoomStarCallBackInterface != null) {
                        mRoomStarCallBackInterface.zjjkRoomStarCallBackInterface(room);
                    }
                }
            });
        }
    }

    private synchronized void onRemoteLeave(String userId) {
        if (roomId == -1 || !remoteUsers.remove(userId)) {
            return;
        }
        if (remoteUsers.isEmpty()) {
            end();
        }
    }

    private void end() {
        long seconds = (System.currentTimeMillis() - startTime) / 1000;
        final String times = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        TRTCCloud cloud = TRTCCloud.sharedInstance(context);
        cloud.exitRoom();
        cloud.setListener(null);
        roomId = -1;
        remoteUsers.clear();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mVideoStatesCallBackInterface != null) {
                    mVideoStatesCallBackInterface.zjjkVideoStatesCallBackInterface("onOk", times);
                }
            }
        });
    }
}
