/*
 * Drives video calls from a consultation's chat and reads the TRTCCloud shared instance's room id
 * to tell whether the app holds a room. The first test takes the room the doctor's call entered,
 * makes the patient's device enter and leave it, then checks the backend's message log. The other
 * two follow a family consultation into QBCRoomBaseCallActivity. One watches the patient's video
 * appear and the room be left; the other recreates the screen and finds the room held again.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.evlalor.unifiedplatform.jobs.ShadowSdkSandboxActivityAuthority;
import com.example.myim.QBCTXYHelper;
import com.tencent.liteav.tuiroom.ui.QBCRoomBaseCallActivity;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * A video visit, from the launcher: in a video consultation's chat the doctor calls the patient's
 * device, the patient takes the call and hangs up, and the call's record with its length goes
 * into the dialogue; a family consultation opens its video room instead, which the patient joins,
 * and which a turn of the screen ends and opens again.
 */
public class VideoJobTest extends AppRun {

    @Test
    public void theDoctorCallsThePatientAndTheCallIsRecorded() throws Exception {
        ChatJobTest.serveConsult("VIDEO_CONSULT", "c-200345", ChatJobTest.DEVICES);
        // Camera, microphone and storage permissions are granted before the chat opens.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        QBCChatActivity chat = ChatJobTest.openChatFromHome("医生，可以视频看一下吗");

        // The consult's panel (input row and video button) once its record has arrived.
        waitFor("the consult's panel", () -> chat.findViewById(R.id.rl_input_content).isShown());
        click(chat.findViewById(R.id.shipintonghua_tv));
        TRTCCloud cloud = TRTCCloud.sharedInstance(app());
        // The room id is 0 or less until the call has entered a room. Returning null keeps the
        // wait polling, and the first positive id becomes room.
        int room = waitFor("the call's room", () -> cloud.getRoomId() > 0 ? cloud.getRoomId() : null);

        TRTCCloud.remoteUserEnterRoom(room, "dev-pat-1");
        idle();
        // Leaving with reason 0 right after the entry ends the call. The record's length below is
        // expected to come from this hang-up.
        TRTCCloud.remoteUserLeaveRoom(room, "dev-pat-1", 0);

        String record = waitFor("the call's record in the dialogue", () -> {
            String kept = backend.records("ums/im/message");
            return kept.contains("通话时长") ? kept : null;
        });
        // Besides the call length, the kept message must be of type 41, carry the video-call label
        // and be sent as doc-1.
        assertTrue(record, record.contains("\"type\":41") && record.contains("[视频通话]") && record.contains("\"uid\":\"doc-1\""));
        // -1 shows the app has left the room after the hang-up.
        assertEquals(-1, cloud.getRoomId());
    }

    @Test
    @Config(shadows = ShadowSdkSandboxActivityAuthority.class)
    public void aFamilyConsultationsRoomIsOpenedAndThePatientJoins() throws Exception {
        ChatJobTest.serveConsult("FAMILY_CONSULT", "c-200347", ChatJobTest.DEVICES);
        QBCChatActivity chat = ChatJobTest.openChatFromHome("医生，家里老人想视频问诊");
        waitFor("the consult's panel", () -> chat.findViewById(R.id.rl_input_content).isShown());
        // The family consultation's button is pressed only once the IM helper reports its login.
        waitFor("the IM login", () -> QBCTXYHelper.getInstance().isLogin);

        click(chat.findViewById(R.id.shipintonghua_tv));
        QBCRoomBaseCallActivity room = follow(QBCRoomBaseCallActivity.class);
        // The room of a consultation is "1" and the last six digits of its id.
        waitFor("the room screen", () -> screenTexts().toString().contains("房间号:1200347"));
        TRTCCloud cloud = TRTCCloud.sharedInstance(app());
        // The SDK is in the same room the screen shows: 1200347 for c-200347.
        assertEquals(1200347, cloud.getRoomId());

        TRTCCloud.remoteUserEnterRoom(1200347, "dev-pat-1");
        // videoViews counts TXCloudVideoView instances in the room's window; the wait ends at two,
        // once the patient has entered.
        waitFor("the patient's video", () -> videoViews(room.getWindow().getDecorView()) == 2);
        click(textView("离开房间"));
        waitFor("the room to close", room::isFinishing);
        assertEquals(-1, cloud.getRoomId());
    }

    @Test
    @Config(shadows = ShadowSdkSandboxActivityAuthority.class)
    public void aTurnedRoomScreenEndsTheRoomItHeldAndOpensItAgain() throws Exception {
        ChatJobTest.serveConsult("FAMILY_CONSULT", "c-200347", ChatJobTest.DEVICES);
        QBCChatActivity chat = ChatJobTest.openChatFromHome("医生，家里老人想视频问诊");
        waitFor("the consult's panel", () -> chat.findViewById(R.id.rl_input_content).isShown());
        waitFor("the IM login", () -> QBCTXYHelper.getInstance().isLogin);
        click(chat.findViewById(R.id.shipintonghua_tv));
        QBCRoomBaseCallActivity room = follow(QBCRoomBaseCallActivity.class);
        waitFor("the room screen", () -> screenTexts().toString().contains("房间号:1200347"));
        // The room-number view's context is the room activity, kept to compare against after the
        // recreate.
        Activity held = (Activity) textView("房间号:1200347").getContext();

        room.recreate();
        idle();
        assertTrue(held.isDestroyed());
        assertNotSame(held, textView("房间号:1200347").getContext());
        // The old activity is destroyed and a new one shows the number, yet once the looper idles
        // the SDK is back in 1200347.
        assertEquals(1200347, TRTCCloud.sharedInstance(app()).getRoomId());
    }

    private static int videoViews(View v) {
        // A video view counts as one and its children are not searched, so views nested inside it
        // never add to the count.
        if (v instanceof TXCloudVideoView) {
            return 1;
        }
        int n = 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += videoViews(((ViewGroup) v).getChildAt(i));
            }
        }
        return n;
    }
}
