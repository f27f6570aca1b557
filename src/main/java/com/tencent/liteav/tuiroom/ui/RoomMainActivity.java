/*
 * Keeps two flags that order the room's life. inRoom is set as soon as entry is requested and
 * makes exitRoom run its cleanup once, whether reached from leave or onDestroy. entered is set
 * only when TRTC confirms the entry, so a leave report goes out only after an entry report. The
 * camera and microphone follow cameraOn and audioOn, which the intent sets and the two buttons
 * toggle, and remote members map to their views by user id in remoteViews.
 */
package com.tencent.liteav.tuiroom.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.tuiroom.R;
import com.tencent.liteav.tuiroom.RoomCallBackBean;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The room screen: enters the TRTC room given by the intent (see TUIRoom.createRoomIntent) as the
 * logged-in IM user with the app id and signature of its login, shows the local camera and one
 * view per remote member, and offers microphone, camera, minimise and leave. Once the room
 * answers the entry, entering and leaving are reported through RoomCallBackBean ("1"/"2" for the
 * host, "3"/"4" for a member); a refused entry is told and leaves. Minimise and leave go to the
 * hosting QBCRoomBaseCallActivity as "0" and "1".
 * Sence is set by the screens that open a room: "1" for a family consultation from the chat,
 * "0" otherwise.
 */
public class RoomMainActivity extends Activity {

    public static final String KEY_ROOM_ID = "room_id";
    public static final String KEY_SPEECH_MODE = "speech_mode";
    public static final String KEY_IS_CREATE = "is_create";
    public static final String KEY_OPEN_CAMERA = "open_camera";
    public static final String KEY_OPEN_AUDIO = "open_audio";

    public static String Sence = "0";

    private TRTCCloud trtcCloud;
    private int roomId;
    private boolean isCreate;
    private boolean cameraOn;
    private boolean audioOn;
    private boolean inRoom;
    private boolean entered;
    private TXCloudVideoView localView;
    private LinearLayout remoteLayout;
    /**
     * LinkedHashMap keeps the views in the order members entered; the keys are TRTC user ids.
     */
    private final Map<String, TXCloudVideoView> remoteViews = new LinkedHashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing extras default to room 0, and to created, camera on and audio on.
        roomId = getIntent().getIntExtra(KEY_ROOM_ID, 0);
        isCreate = getIntent().getBooleanExtra(KEY_IS_CREATE, true);
        cameraOn = getIntent().getBooleanExtra(KEY_OPEN_CAMERA, true);
        audioOn = getIntent().getBooleanExtra(KEY_OPEN_AUDIO, true);
        setContentView(R.layout.tuiroom_activity_room_main);
        // initView must run first, because enterRoom hands localView to startLocalPreview.
        initView();
        enterRoom();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // When leave has already exited the room, inRoom is false and this call does nothing.
        exitRoom();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the screen itself; with no hosting callback set, it has no effect.
        minimize();
    }

    private void initView() {
        ((TextView) findViewById(R.id.tv_room_id)).setText("房间号:" + roomId);
        localView = findViewById(R.id.local_video_view);
        remoteLayout = findViewById(R.id.ll_remote_video);
        final Button audioButton = findViewById(R.id.btn_audio);
        // The label names what the next tap does: 静音 while the microphone is on.
        audioButton.setText(audioOn ? "静音" : "取消静音");
        audioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAudio(!audioOn);
                audioButton.setText(audioOn ? "静音" : "取消静音");
            }
        });
        final Button cameraButton = findViewById(R.id.btn_camera);
        cameraButton.setText(cameraOn ? "关闭摄像头" : "打开摄像头");
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCamera(!cameraOn);
                cameraButton.setText(cameraOn ? "关闭摄像头" : "打开摄像头");
            }
        });
        findViewById(R.id.btn_minimize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                minimize();
            }
        });
        findViewById(R.id.btn_exit_room).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leave();
            }
        });
    }

    private void enterRoom() {
        // sharedInstance returns the process-wide TRTCCloud, so setListener below replaces any
        // listener another user of it had set.
        trtcCloud = TRTCCloud.sharedInstance(getApplicationContext());
        trtcCloud.setListener(new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                // Only a positive result counts as entered; anything else shows the toast and
                // leaves, and exitRoom then sends no leave report because entered is still false.
                if (result > 0) {
                    entered = true;
                    report(isCreate ? "1" : "3");
                } else {
                    Toast.makeText(RoomMainActivity.this, "进入房间失败", Toast.LENGTH_SHORT).show();
                    leave();
                }
            }

            @Override
            public void onRemoteUserEnterRoom(String userId) {
                // A repeated enter notice for the same user is ignored by addRemoteView.
                addRemoteView(userId);
            }

            @Override
            public void onRemoteUserLeaveRoom(String userId, int reason) {
                removeRemoteView(userId);
            }
        });
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        // Identity comes from the IM login, which must be done before this screen starts.
        params.sdkAppId = TUILogin.getSdkAppId();
        params.userId = V2TIMManager.getInstance().getLoginUser();
        params.userSig = TUILogin.getUserSig();
        params.roomId = roomId;
        // Entry is asynchronous; its outcome arrives later in onEnterRoom.
        trtcCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        // Set before the outcome is known, so a refused or abandoned entry is still exited and
        // cleaned up.
        inRoom = true;
        if (cameraOn) {
            // true selects the front camera; preview and microphone start alongside the pending
            // entry when the intent asked for them.
            trtcCloud.startLocalPreview(true, localView);
        }
        if (audioOn) {
            trtcCloud.startLocalAudio();
        }
    }

    private void exitRoom() {
        if (!inRoom) {
            return;
        }
        inRoom = false;
        for (String userId : remoteViews.keySet()) {
            trtcCloud.stopRemoteView(userId);
        }
        remoteViews.clear();
        trtcCloud.stopLocalPreview();
        trtcCloud.stopLocalAudio();
        trtcCloud.exitRoom();
        // Dropping the listener after exitRoom keeps later TRTC events from reaching this screen.
        trtcCloud.setListener(null);
        // Example: a host who entered reports 2 here and a member 4; a refused entry reports
        // nothing.
        if (entered) {
            report(isCreate ? "2" : "4");
        }
    }

    private void setAudio(boolean on) {
        audioOn = on;
        // Toggles the microphone in place; the room stays entered.
        if (on) {
            trtcCloud.startLocalAudio();
        } else {
            trtcCloud.stopLocalAudio();
        }
    }

    private void setCamera(boolean on) {
        cameraOn = on;
        if (on) {
            trtcCloud.startLocalPreview(true, localView);
        } else {
            trtcCloud.stopLocalPreview();
        }
    }

    private void addRemoteView(String userId) {
        if (remoteViews.containsKey(userId)) {
            return;
        }
        TXCloudVideoView view = new TXCloudVideoView(this);
        remoteViews.put(userId, view);
        // Width 0 with weight 1 gives each member an equal share of the row, so three members get
        // a third each.
        remoteLayout.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        trtcCloud.startRemoteView(userId, view);
    }

    private void removeRemoteView(String userId) {
        // An unknown id returns null and is skipped, so a leave notice for a user never added
        // changes nothing.
        TXCloudVideoView view = remoteViews.remove(userId);
        if (view != null) {
            trtcCloud.stopRemoteView(userId);
            remoteLayout.removeView(view);
        }
    }

    /**
     * Only asks the host to minimise with 0; the room and its media keep running.
     */
    private void minimize() {
        if (QBCRoomBaseCallActivity.mVideoCallBackInterface != null) {
            QBCRoomBaseCallActivity.mVideoCallBackInterface.zjjkVideoCallBackInterface("0");
        }
    }

    private void leave() {
        exitRoom();
        // With a hosting callback the host handles the leave (code 1); only without one does this
        // screen finish itself.
        if (QBCRoomBaseCallActivity.mVideoCallBackInterface != null) {
            QBCRoomBaseCallActivity.mVideoCallBackInterface.zjjkVideoCallBackInterface("1");
        } else {
            finish();
        }
    }

    /**
     * Reports go through the RoomCallBackBean singleton; with no receiver set, the code is
     * dropped.
     */
    private static void report(String code) {
        if (RoomCallBackBean.getInstance().mSendOkInterface != null) {
            RoomCallBackBean.getInstance().mSendOkInterface.SendOkInterface(code);
        }
    }
}
