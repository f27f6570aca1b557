/*
 * Stand-in for Tencent TUICalling (com.tencent.liteav.trtccalling), the vendor's one-to-one and
 * group call component over TRTC and IM signalling, as this app uses it. Written from the calls
 * this app makes; no call screen and no media.
 * TRTCCalling: one call at a time. call() enters a new TRTC room, invites the users and reports
 * the room id (mRoomCallBackInterface). The first invitee to enter the room
 * (TRTCCloud.remoteUserEnterRoom with that room id) starts the call (haspeople,
 * mRoomStarCallBackInterface). The call ends, with its state and talk time "mm:ss" (empty unless
 * talked) to mVideoStatesCallBackInterface, when: this side hangs up ("Cancel" before anyone came,
 * "onOk" after), the last remote user leaves ("onOk"), or, before anyone came, every invitee
 * rejected ("onReject") or did not answer ("NoResp"): the IM signalling answers that a test or a
 * try gives with inviteeReject / inviteeNoResponse. Callbacks arrive on the main thread.
 */
package com.tencent.liteav.trtccalling.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.trtccalling.TUICalling;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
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
    private final List<String> invitees = new ArrayList<>();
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
        invitees.clear();
        invitees.addAll(Arrays.asList(userIds));
        remoteUsers.clear();
        haspeople = false;
        TRTCCloud cloud = TRTCCloud.sharedInstance(context);
        cloud.setListener(roomListener);
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.userId = V2TIMManager.getInstance().getLoginUser();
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

    /** This side hangs up. */
    public synchronized void hangup() {
        if (roomId != -1) {
            end(haspeople ? "onOk" : "Cancel");
        }
    }

    /** The invitee userId rejected the call. */
    public synchronized void inviteeReject(String userId) {
        inviteeAnswered(userId, "onReject");
    }

    /** The invitee userId did not answer in time. */
    public synchronized void inviteeNoResponse(String userId) {
        inviteeAnswered(userId, "NoResp");
    }

    private void inviteeAnswered(String userId, String state) {
        if (roomId == -1 || !invitees.remove(userId)) {
            return;
        }
        if (invitees.isEmpty() && !haspeople) {
            end(state);
        }
    }

    private synchronized void onRemoteEnter(String userId) {
        if (roomId == -1) {
            return;
        }
        invitees.remove(userId);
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
            end("onOk");
        }
    }

    private void end(final String state) {
        final String times;
        if ("onOk".equals(state)) {
            long seconds = (System.currentTimeMillis() - startTime) / 1000;
            times = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        } else {
            times = "";
        }
        TRTCCloud cloud = TRTCCloud.sharedInstance(context);
        cloud.exitRoom();
        cloud.setListener(null);
        roomId = -1;
        invitees.clear();
        remoteUsers.clear();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mVideoStatesCallBackInterface != null) {
                    mVideoStatesCallBackInterface.zjjkVideoStatesCallBackInterface(state, times);
                }
            }
        });
    }
}
