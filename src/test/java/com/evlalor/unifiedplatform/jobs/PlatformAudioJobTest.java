/*
 * Sends soundRecorder requests to the page's bridge object and reads back the javascript callbacks
 * that the web view loads. A shadowed MediaRecorder writes known bytes when recording starts, so
 * the stopped segment's file can be compared with them. Start and uploadAudio each pass a Dexter
 * permission screen, and the calls must run in the order start, stop, upload.
 */
package com.evlalor.unifiedplatform.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaRecorder;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Audio recording by an H5 page through the bridge (soundRecorder): start, stop (the segment kept
 * for its order and uploaded) and uploadAudio.
 */
public class PlatformAudioJobTest extends PlatformRun {

    /** The phone's microphone: a recorder started writes what it hears to its output file. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * The bytes each recording holds, so a segment's file can be compared with them byte for
         * byte.
         */
        static final byte[] HEARD = "血压 128/86，已换药".getBytes(StandardCharsets.UTF_8);

        @Implementation
        protected void start() {
            // Calling super first keeps the shadow's own state. The write then fills the file the
            // app named as output.
            super.start();
            try {
                Files.write(new File(getOutputPath()).toPath(), HEARD);
            } catch (java.io.IOException e) {
                // The shadowed start() can't throw a checked IOException, so the failure is
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
    }

    /** The segments of a recorder callback's script, e.g. javascript:stopped('[...]'). */
    private static JsonArray segments(String script) {
        // Keeps the text between "('" and the final two characters. "javascript:stopped('[{…}]')"
        // gives "[{…}]", so the script must end with "')".
        return new JsonParser().parse(script.substring(script.indexOf("('") + 2, script.length() - 2)).getAsJsonArray();
    }

    @Test
    @Config(shadows = Microphone.class)
    public void aWebPageRecordsStopsAndUploadsThroughTheBridge() throws Exception {
        // Grants every permission up front, so each Dexter check only passes through.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Adds an upload credential record to the seed; uploadAudio runs after it.
        servePlatform("[" + nurse(PlatformWebJobTest.PHONE, "Hushi2024", "孙护士") + "]", "{" + CURRENT + ",\"user-ms/upload/getStsCredential\":"
                + "[{\"startTime\":\"1765000000\",\"expiredTime\":\"4102444800\",\"credentials\":{\"tmpSecretId\":\"sid\",\"tmpSecretKey\":\"skey\",\"sessionToken\":\"st\"}}]}");
        WebView web = PlatformWebJobTest.homePage();
        // Dexter keeps the Application it was first given, an earlier test's in this JVM; a process has one.
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
        // Points Dexter at this test's Application once the stale instance is cleared.
        Dexter.initialize(app());
        // The object the page sees as andInvokeObj; the test calls its methods by reflection with
        // the same JSON the page would send.
        Object bridge = shadowOf(web).getJavascriptInterface("andInvokeObj");

        // In callbacks, "#" marks where the bridge puts its result, as in started('3') below.
        bridge.getClass().getMethod("soundRecorder", String.class).invoke(bridge, "{\"action\":\"start\",\"fileName\":\"NO-9\",\"callbacks\":\"started(#)\"}");
        reach(DexterActivity.class); // the microphone and storage permission check (granted)
        // Waits until the web view is sent the started callback with this exact argument.
        loaded(web, "javascript:started('3')");

        JsonObject segment = segments(PlatformWebJobTest.call(web, "soundRecorder", "{\"action\":\"stop\",\"callbacks\":\"stopped(#)\"}"))
                .get(0).getAsJsonObject();
        // The segment's orderId is the fileName given at start.
        assertEquals("NO-9", segment.get("orderId").getAsString());
        // remoteUrl is a file URI, and the file holds exactly what the microphone wrote.
        assertTrue(java.util.Arrays.equals(Microphone.HEARD, Files.readAllBytes(new File(URI.create(segment.get("remoteUrl").getAsString())).toPath())));

        bridge.getClass().getMethod("soundRecorder", String.class).invoke(bridge, "{\"action\":\"uploadAudio\",\"fileName\":\"NO-9\",\"callbacks\":\"uploaded(#)\"}");
        reach(DexterActivity.class); // the storage permission check (granted)
        // Upload hands back the same segment that stop reported.
        assertEquals(segment, segments(loaded(web, "javascript:uploaded(")).get(0));
    }
}
