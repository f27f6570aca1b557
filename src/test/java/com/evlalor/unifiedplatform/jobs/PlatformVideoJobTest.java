package com.evlalor.unifiedplatform.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.webkit.WebView;

import com.evlalor.unifiedplatform.view.Control.HkDeviceUtils;
import com.evlalor.unifiedplatform.view.recordervideo.PlayRecorderVideoActivity;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.model.im.ParseVideoBean;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * The Hikvision recorder driven by the H5 home page through the bridge (showMenuView,
 * HKRecorderControl): log in to the recorder found on the phone's hotspot, record for an order,
 * list the recordings, and play one: downloaded from the recorder and opened in the player.
 */
@Config(shadows = PlatformVideoJobTest.Hotspot.class)
public class PlatformVideoJobTest extends PlatformRun {

    /** The phone's hotspot, on or off. */
    @Implements(WifiManager.class)
    public static class Hotspot extends ShadowWifiManager {
        static boolean on;

        @Implementation
        protected boolean isWifiApEnabled() {
            return on;
        }
    }

    /**
     * The home page, the hotspot on or off, storage mounted, and no recorder login yet (as in a
     * fresh process: the login is a static that an earlier test in this JVM may have left).
     */
    static WebView recorderPage(boolean hotspot) throws Exception {
        ReflectionHelpers.setStaticField(HkDeviceUtils.class, "lUserID", -1);
        Hotspot.on = hotspot;
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(Environment.getExternalStorageDirectory(), "download").mkdirs(); // the phone's Download folder
        servePlatform("[" + nurse(PlatformWebJobTest.PHONE, "Hushi2024", "孙护士") + "]", "{" + CURRENT + "}");
        return PlatformWebJobTest.homePage();
    }

    private static int calls;

    /**
     * Sends the recorder an action as the page does and answers the JSON its callback gets, with
     * "callback": ok or err (callbacks ok<n>(#), errorCallbacks err<n>(#)).
     */
    static JsonObject recorder(WebView web, String parameters) throws Exception {
        return answer(web, send(web, parameters));
    }

    /** Sends the action; answers the number of its callbacks. */
    static int send(WebView web, String parameters) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("andInvokeObj");
        bridge.getClass().getMethod("showMenuView", String.class).invoke(bridge, "{\"menuType\":\"HKRecorderControl\",\"parameters\":"
                + parameters + ",\"callbacks\":\"ok" + ++calls + "(#)\",\"errorCallbacks\":\"err" + calls + "(#)\"}");
        return calls;
    }

    static JsonObject answer(WebView web, int n) throws Exception {
        String js = waitFor("the recorder's answer", () -> {
            String url = shadowOf(web).getLastLoadedUrl();
            return url != null && url.matches("javascript:(ok|err)" + n + "\\(.*") ? url : null;
        });
        JsonObject answer = new JsonParser().parse(js.substring(js.indexOf("('") + 2, js.length() - 2)).getAsJsonObject();
        answer.addProperty("callback", js.substring("javascript:".length(), js.indexOf(n + "(")));
        return answer;
    }

    /** Lists the recordings as the page does and answers the name of the one made for this order. */
    static String listed(WebView web, String orderNo) throws Exception {
        JsonObject listed = recorder(web, "{\"action\":\"videoList\"}");
        assertEquals("ok", listed.get("callback").getAsString());
        String name = null;
        for (JsonElement e : new JsonParser().parse(listed.get("data").getAsString()).getAsJsonArray()) {
            if (orderNo.equals(e.getAsJsonObject().get("orderNo").getAsString())) {
                name = e.getAsJsonObject().get("fileName").getAsString();
            }
        }
        return name;
    }

    @Test
    public void aRecordingMadeForAnOrderIsListedDownloadedAndPlayed() throws Exception {
        WebView web = recorderPage(true);
        assertEquals("ok", recorder(web, "{\"action\":\"login\"}").get("callback").getAsString());
        assertEquals("0", recorder(web, "{\"action\":\"start\",\"orderId\":\"NO-20261214\"}").get("code").getAsString());
        assertEquals("0", recorder(web, "{\"action\":\"stop\"}").get("code").getAsString());

        String name = listed(web, "NO-20261214");
        assertTrue(name, name.matches("ch01_\\d{14}_NO-20261214"));

        JsonObject played = recorder(web, "{\"action\":\"play\",\"fileName\":\"" + name + "\"}");
        assertEquals(name, played.get("data").getAsString());
        PlayRecorderVideoActivity player = reach(PlayRecorderVideoActivity.class);
        File local = new File(HkDeviceUtils.getVideoPath() + name + ".mp4");
        assertTrue(local.isFile());
        assertTrue(player.getIntent().getBooleanExtra("isLocal", false));
        assertEquals(local.getPath(), ((com.evlalor.unifiedplatform.model.im.ParseVideoBean)
                player.getIntent().getParcelableExtra("LookVideo")).getUrl());
    }

    @Test
    public void recordingsOnlyOnTheRecorderAreAllFetchedForUpload() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebView web = recorderPage(true);
        assertEquals("ok", recorder(web, "{\"action\":\"login\"}").get("callback").getAsString());
        for (String order : new String[]{"NO-31", "NO-32"}) {
            assertEquals("0", recorder(web, "{\"action\":\"start\",\"orderId\":\"" + order + "\"}").get("code").getAsString());
            assertEquals("0", recorder(web, "{\"action\":\"stop\"}").get("code").getAsString());
        }
        String first = listed(web, "NO-31");
        String second = listed(web, "NO-32");

        send(web, "{\"action\":\"upload\",\"fileName\":\"" + first + "," + second + "\"}");
        reach(DexterActivity.class); // the storage permission check (granted)
        waitFor("both recordings fetched from the recorder", () -> new File(HkDeviceUtils.getVideoPath() + first + ".mp4").isFile()
                && new File(HkDeviceUtils.getVideoPath() + second + ".mp4").isFile());
    }

    @Test
    public void aRecordingOnTheServerIsPlayedFromItsUrl() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebView web = recorderPage(false);
        String url = SConstant.Web_HOST + "/video/ch01_20261214093000_NO-20261214.mp4";
        send(web, "{\"action\":\"play\",\"remoteUrl\":\"" + url + "\"}");
        reach(DexterActivity.class); // the storage permission check (granted)

        PlayRecorderVideoActivity player = reach(PlayRecorderVideoActivity.class);
        assertFalse(player.getIntent().getBooleanExtra("isLocal", true));
        assertEquals(url, ((ParseVideoBean) player.getIntent().getParcelableExtra("LookVideo")).getUrl());
    }
}
