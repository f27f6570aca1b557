/*
 * Draws one stroke on the signature pad reached from the workbench and saves it. It then checks
 * that the backend keeps an image address for doc-7 and that the menu entry no longer shows 未设置.
 * The cos.stub.host property points at the backend's host and port while the pad is used. It is
 * cleared in finally, so later tests in the same JVM never see it.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.third.autograph.QBCAutograph_JiaqianActivity;

import org.junit.Test;

/**
 * The doctor's handwritten signature, from the workbench's 电子签名: drawn, uploaded and kept as
 * the doctor's signature image, after which the menu no longer says it is not set.
 */
public class SignatureJobTest extends WorkbenchRun {

    @Test
    public void aSignatureDrawnFromTheWorkbenchIsKeptAndShownAsSet() throws Exception {
        serveWorkbench(new String[]{"AN-D-M7-005", "电子签名"}, "");
        System.setProperty("cos.stub.host", backend.getHostPort());
        // Storage permissions are granted before the pad opens, so no permission prompt comes
        // between the test and the pad.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            QBCAutograph_JiaqianActivity pad = openMenu("电子签名(未设置)", QBCAutograph_JiaqianActivity.class);
            View signature = pad.findViewById(R.id.view_signature);
            // A down, a move and an up at event times 0, 10 and 20 make one line from (20,20) to
            // (120,60). This gives the pad something to save.
            signature.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
            signature.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 120, 60, 0));
            signature.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 120, 60, 0));
            click(pad.findViewById(R.id.btn_save_signature));

            waitFor("the signature screen to close", pad::isFinishing);
            waitFor("the menu shown as set", () -> screenTexts().toString().contains("电子签名") && !screenTexts().toString().contains("未设置"));
            String kept = backend.records("urm-familysign/fdsDoctorSignImageRec");
            // Only the http start of doctorSignImageUrl is checked, not a full address.
            assertTrue(kept, kept.contains("\"doctorUid\":\"doc-7\"") && kept.contains("\"doctorSignImageUrl\":\"http"));
        } finally {
            System.clearProperty("cos.stub.host");
        }
    }
}
