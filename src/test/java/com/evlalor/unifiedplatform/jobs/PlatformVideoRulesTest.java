/*
 * Reuses PlatformVideoJobTest's helpers with the same shadowed hotspot. The first test walks the
 * error callback: login with the hotspot off gives -100, start without a login gives -2, and after
 * a login with the hotspot on, playing a name the recorder has no recording for fails the download
 * with a message and a toast. The second test records and plays once to leave a downloaded file,
 * then resets Dexter and plays again. It counts the activities started afterwards and expects
 * exactly one player, marked local.
 */
package com.evlalor.unifiedplatform.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.webkit.WebView;

import com.evlalor.unifiedplatform.view.recordervideo.PlayRecorderVideoActivity;
import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/** The recorder's refusals, answered to the page's error callback, and playing a recording already on the phone. */
@Config(shadows = PlatformVideoJobTest.Hotspot.class)
public class PlatformVideoRulesTest extends PlatformRun {

    @Test
    public void withoutHotspotOrLoginOrTheFileTheRecorderAnswersTheErrorCallback() throws Exception {
        WebView web = PlatformVideoJobTest.recorderPage(false);
        JsonObject login = PlatformVideoJobTest.recorder(web, "{\"action\":\"login\"}");
        assertEquals("err", login.get("callback").getAsString());
        assertEquals("-100", login.get("code").getAsString());
        assertEquals("手机热点没开启", login.get("mesage").getAsString());

        JsonObject start = PlatformVideoJobTest.recorder(web, "{\"action\":\"start\",\"orderId\":\"NO-1\"}");
        assertEquals("err", start.get("callback").getAsString());
        // The failed login above left no recorder login (recorderPage reset it to -1), so start
        // answers -2.
        assertEquals("-2", start.get("code").getAsString());

        PlatformVideoJobTest.Hotspot.on = true;
        // Its answer is not checked, but recorder still waits for it, so the login has finished
        // before play is sent.
        PlatformVideoJobTest.recorder(web, "{\"action\":\"login\"}");
        // No recording was made under this name, so the download fails and both the error callback
        // and a toast report it.
        JsonObject play = PlatformVideoJobTest.recorder(web, "{\"action\":\"play\",\"fileName\":\"ch01_19991231235959_NO-1\"}");
        assertEquals("err", play.get("callback").getAsString());
        assertTrue(play.get("mesage").getAsString(), play.get("mesage").getAsString().startsWith("文件下载失败:download failed"));
        assertEquals("文件下载失败，请重新尝试", lastToast());
    }

    @Test
    public void aRecordingAlreadyDownloadedPlaysAsALocalFile() throws Exception {
        // Granted before the page opens, so Dexter's storage check on the second play passes
        // without asking.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        WebView web = PlatformVideoJobTest.recorderPage(true);
        PlatformVideoJobTest.recorder(web, "{\"action\":\"login\"}");
        PlatformVideoJobTest.recorder(web, "{\"action\":\"start\",\"orderId\":\"NO-2\"}");
        PlatformVideoJobTest.recorder(web, "{\"action\":\"stop\"}");
        String name = PlatformVideoJobTest.listed(web, "NO-2");
        PlatformVideoJobTest.recorder(web, "{\"action\":\"play\",\"fileName\":\"" + name + "\"}");
        // The first play downloads the recording and opens the player; only after this is there a
        // local copy on the phone.
        reach(PlayRecorderVideoActivity.class);

        // Dexter keeps the Application it was first given, an earlier test's in this JVM; a process has one.
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
        // Must follow the reset above, so that Dexter takes this test's Application.
        Dexter.initialize(app());
        // Emptied so the count below sees only activities started by the second play.
        skipped.clear();
        int again = PlatformVideoJobTest.send(web, "{\"action\":\"play\",\"fileName\":\"" + name + "\"}");
        reach(DexterActivity.class); // the storage permission check (granted)
        assertEquals("ok", PlatformVideoJobTest.answer(web, again).get("callback").getAsString());
        Thread.sleep(1500); // a download's progress check, had one started
        idle();
        // Drains the activities started since reach returned into the same list.
        for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; ) {
            skipped.add(next);
        }
        int players = 0;
        for (Intent started : skipped) {
            if (PlayRecorderVideoActivity.class.getName().equals(started.getComponent().getClassName())) {
                players++;
                assertTrue(started.getBooleanExtra("isLocal", false));
            }
        }
        // Exactly one player, and it is marked local: the file kept from the first play is opened
        // again.
        assertEquals(1, players);
    }
}
