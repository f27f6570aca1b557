/*
 * Covers the failure side of the forced update. The version check's updateUrl points at a path
 * that nothing was ever put to, and the update is started from the dialog's confirm button. The
 * test then requires the failure text both on screen and as a toast, a "去设置" view, and no started
 * screen. serveUpdate and updateDialog are shared with UpdateJobTest.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import org.junit.Test;

import java.util.List;

/** A forced update whose APK cannot be fetched stops the start with the failure shown. */
public class UpdateRulesTest extends AppRun {

    @Test
    public void aFailedDownloadOfAForcedUpdateIsShownAndTheStartGoesNoFurther() throws Exception {
        serveUpdate("2", "/app/missing.apk");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        launch();
        idleFor(500);
        click(textView("同意"));
        // queding is the dialog's confirm button, and it starts the download of the missing path.
        click(waitFor("the update dialog", UpdateRulesTest::updateDialog).findViewById(R.id.queding));

        waitFor("the failure", () -> screenTexts().toString().contains("下载失败，请检查网络环境"));
        // Only the prefix is checked, so text appended after it still passes.
        assertTrue(lastToast(), lastToast().startsWith("下载失败，请检查网络环境"));
        textView("去设置");
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** Serves a version check whose answer has this status and a 1.2.0 to be fetched from this path of the backend. */
    static void serveUpdate(String status, String path) throws Exception {
        // The answer names 1.1.4 as current and 1.2.0 as the update, and the "[]" serves no users.
        // updateUrl is the service-URL system property plus the path, so the download goes to the
        // same test backend.
        serve("[]", "{\"uaa/terminal/version/check\":[{\"versionCode\":\"1.1.4\",\"status\":\"" + status + "\",\"updateVersion\":"
                + "{\"versionCode\":\"1.2.0\",\"publicDesc\":\"修复处方签名\",\"updateUrl\":\"" + System.getProperty(QBCAppConfig.PROPERTY_SERVICE_URL) + path + "\"}}]}");
    }

    /** The shown update dialog (the window with the new version), or null. */
    static View updateDialog() {
        // Only the topmost window counts, and only while newbanben in it is shown. A hidden dialog
        // or another window on top gives null, so callers keep polling.
        List<View> w = windows();
        View top = w.get(w.size() - 1);
        return top.findViewById(R.id.newbanben) != null && top.findViewById(R.id.newbanben).isShown() ? top : null;
    }
}
