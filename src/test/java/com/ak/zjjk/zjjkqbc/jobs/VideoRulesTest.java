/*
 * Checks that no call is placed when the IM login fails. The consult's device list names only the
 * patient's device, so the doctor has none, and tapping the video button must bring the
 * registration-failure toast with the call room id still at -1.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.tencent.trtc.TRTCCloud;

import org.junit.Test;

/** The rule a video visit rests on: no call before the app is logged in to the IM and call services. */
public class VideoRulesTest extends AppRun {

    @Test
    public void withoutTheImLoginNoCallIsPlaced() throws Exception {
        // The patient's device is known, the doctor's is not: the app's login to the IM service fails.
        ChatJobTest.serveConsult("VIDEO_CONSULT", "c-200346",
                ",\"ums/im/getDeviceId\":[{\"uid\":\"pat-1\",\"deviceType\":\"1\",\"deviceId\":\"dev-pat-1\"}]");
        QBCChatActivity chat = ChatJobTest.openChatFromHome("医生，视频吗");

        // The consult's panel (input row and video button) once its record has arrived.
        waitFor("the consult's panel", () -> chat.findViewById(R.id.rl_input_content).isShown());
        // The button is tapped without waiting for any IM login, unlike the family consultation
        // test.
        click(chat.findViewById(R.id.shipintonghua_tv));
        waitFor("the refusal", () -> "第三方音视频服务注册失败".equals(lastToast()));
        // -1 shows that no room was entered.
        assertEquals(-1, TRTCCloud.sharedInstance(app()).getRoomId());
    }
}
