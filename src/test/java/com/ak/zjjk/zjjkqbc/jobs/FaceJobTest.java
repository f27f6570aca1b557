/*
 * Follows the face check from a patient's details to the capture screen, then presses 拍照 with no
 * face-SDK licence present. A front camera is registered on ShadowCamera before the capture screen
 * is followed. The preview's surface callbacks are then called by hand, since no real surface is
 * created under Robolectric. The test checks the refusal text, that 拍照 stays enabled, that the
 * screen stays open, and that no faceImgUrl reached the patient record.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCRenLianActivity;
import com.baidu.aip.fl.FaceDetectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;

/**
 * Face check, from a signed patient's details (人脸录入): the face screen shows the patient and
 * opens the camera; without a face-SDK licence the capture is refused and nothing is collected.
 */
public class FaceJobTest extends FaceRun {

    @Test
    public void withoutALicenceTheFaceCaptureIsRefused() throws Exception {
        // seed("") adds no face fields, so the screen offers 去采集, and the age 61 shows as 61岁.
        QBCRenLianActivity face = openFace(seed(""));
        assertEquals("arch-1", face.getIntent().getStringExtra("patientId"));
        assertEquals("61岁", text(face, R.id.tv_patient_age));
        assertEquals("去采集", text(face, R.id.tongzhi));
        click(face.findViewById(R.id.tongzhi));

        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Registered before follow picks up the capture screen, so camera index 0 is a front
        // camera when it looks for one.
        ShadowCamera.addCameraInfo(0, front);
        FaceDetectActivity capture = follow(FaceDetectActivity.class);
        assertEquals(1001, capture.getIntent().getIntExtra("type", 0));
        // The preview is found by type in the window's view tree, because the test does not rely
        // on an id for it.
        SurfaceView preview = find(capture.getWindow().getDecorView(), SurfaceView.class);
        for (SurfaceHolder.Callback c : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(preview.getHolder());
        }
        click(textView("拍照"));

        assertTrue(screenTexts().toString().contains("人脸识别未授权"));
        assertTrue(textView("拍照").isEnabled());
        assertFalse(capture.isFinishing());
        assertFalse(backend.records("urm-special/user/patient").contains("faceImgUrl"));
    }

    /**
     * The same depth-first search as EsignRun's find, which is private there and so not reachable
     * from here.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
