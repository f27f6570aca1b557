package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.BuildConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCFileManager;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/**
 * The forced update: the version check names a newer version that must be installed; the dialog
 * offers no way past it, downloads the APK from the address the server gives and hands it to the
 * installer. It runs in a sandbox of its own (native graphics): the update manager fixes its
 * download folder when its class loads, once per process as on the device, and the launches of
 * earlier tests would have loaded it under their own data folders. The suite runs its classes in
 * alphabetical order (pom.xml), so it comes before the platform's native-graphics tests.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdateJobTest extends AppRun {

    @Test
    public void aForcedUpdateIsDownloadedAndHandedToTheInstaller() throws Exception {
        byte[] apk = new byte[50000];
        new java.util.Random(7).nextBytes(apk);
        UpdateRulesTest.serveUpdate("2", "/app/zjjk-1.2.0.apk");
        put("/app/zjjk-1.2.0.apk", apk);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        launch();
        idleFor(500);
        click(textView("同意"));

        View dialog = waitFor("the update dialog", UpdateRulesTest::updateDialog);
        assertEquals(View.GONE, dialog.findViewById(R.id.close).getVisibility());
        tap("立即更新");

        Intent install = waitFor("the installer", () -> shadowOf(app()).getNextStartedActivity());
        assertEquals("下载完成", lastToast());
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(BuildConfig.APPLICATION_ID + ".provider", install.getData().getAuthority());
        File saved = new File(QBCFileManager.getStorageDownLoadDirectory() + "_zjjk.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** Puts the bytes on the backend at this path, where it serves them from. */
    public static void put(String path, byte[] bytes) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + path).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/octet-stream");
        try (OutputStream out = c.getOutputStream()) {
            out.write(bytes);
        }
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }
}
