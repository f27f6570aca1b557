/*
 * Checks the face screen's two branches. A patient seeded with face fields shows 重新采集 together
 * with the collection time and collector. 切换摄像头 finishes the capture screen, so the face screen
 * starts it again with the other camera. That restart is driven by handing the finished screen's
 * result back to the face screen by hand.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCRenLianActivity;
import com.baidu.aip.fl.FaceDetectActivity;

import org.junit.Test;

/** The rules the face check rests on: an already collected face, and switching the camera. */
public class FaceRulesTest extends FaceRun {

    @Test
    public void aCollectedFaceIsShownWithItsCollector() throws Exception {
        // Starts with a comma because seed splices these fields straight after the archive's
        // address field.
        QBCRenLianActivity face = openFace(seed(",\"faceImgUrl\":\"" + "http://localhost/face-1.jpg\","
                + "\"faceCollectTime\":\"2026-12-01 09:30:00\",\"faceCollectorName\":\"吴医生\""));
        assertEquals("重新采集", text(face, R.id.tongzhi));
        assertEquals("采集日期:2026-12-01 09:30:00", text(face, R.id.caijiriqi));
        assertEquals("采集人:吴医生", text(face, R.id.cajiren));
    }

    @Test
    public void switchingTheCameraReopensTheCaptureWithTheOtherOne() throws Exception {
        QBCRenLianActivity face = openFace(seed(""));
        click(face.findViewById(R.id.tongzhi));
        FaceDetectActivity front = follow(FaceDetectActivity.class);
        Intent started = front.getIntent();
        assertEquals(0, started.getIntExtra("inttype", -1));
        click(textView("切换摄像头"));
        assertTrue(front.isFinishing());

        // Passes back the original intent and the capture's result code with no data. The face
        // screen answers by starting the capture again with inttype switched from 0 to 1.
        shadowOf(face).receiveResult(started, shadowOf(front).getResultCode(), null);
        FaceDetectActivity back = follow(FaceDetectActivity.class);
        assertEquals(1, back.getIntent().getIntExtra("inttype", -1));
        assertEquals(1001, back.getIntent().getIntExtra("type", 0));
    }
}
