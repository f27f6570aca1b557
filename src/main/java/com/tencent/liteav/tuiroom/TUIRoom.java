/*
 * A lazily created singleton that turns a room id, speech mode and camera and microphone choices
 * into an intent for RoomMainActivity. createRoom also starts that intent from the stored
 * application context.
 */
package com.tencent.liteav.tuiroom;

import android.content.Context;
import android.content.Intent;

import com.tencent.liteav.tuiroom.model.TUIRoomCoreDef;
import com.tencent.liteav.tuiroom.ui.RoomMainActivity;

/**
 * Entry to the room component: builds the intent of the room screen for a room id, or opens it at
 * once. The user who creates the room is its host.
 */
public class TUIRoom {

    private static TUIRoom instance;

    private final Context context;

    private TUIRoom(Context context) {
        // The application context is kept, so the singleton holds no Activity alive.
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller creates the instance; later calls ignore the context they pass.
     */
    public static synchronized TUIRoom sharedInstance(Context context) {
        if (instance == null) {
            instance = new TUIRoom(context);
        }
        return instance;
    }

    /**
     * The intent that opens the room screen for roomId, with the camera and microphone on or off as
     * given.
     */
    public Intent createRoomIntent(Context context, int roomId, TUIRoomCoreDef.SpeechMode speechMode,
                                   boolean isOpenCamera, boolean isOpenAudio) {
        Intent intent = new Intent(context, RoomMainActivity.class);
        intent.putExtra(RoomMainActivity.KEY_ROOM_ID, roomId);
        intent.putExtra(RoomMainActivity.KEY_SPEECH_MODE, speechMode);
        // Always true here, so the screen enters as host and reports 1 on entry and 2 on leaving.
        intent.putExtra(RoomMainActivity.KEY_IS_CREATE, true);
        intent.putExtra(RoomMainActivity.KEY_OPEN_CAMERA, isOpenCamera);
        intent.putExtra(RoomMainActivity.KEY_OPEN_AUDIO, isOpenAudio);
        return intent;
    }

    /** Creates room roomId and opens its screen. */
    public void createRoom(int roomId, TUIRoomCoreDef.SpeechMode speechMode, boolean isOpenCamera, boolean isOpenAudio) {
        Intent intent = createRoomIntent(context, roomId, speechMode, isOpenCamera, isOpenAudio);
        // NEW_TASK is needed because the stored context is the application, not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
