/*
 * Checks the home's badges, the result screens of scans after a certificate download, and a device
 * certificate shared between two logins. Badge counts are posted as sticky EventBus events and
 * read from the home's tab badges. The scan cases all go through scanAfterDownload, which puts the
 * hosted content on a fresh signing server under the id q-9 that the codes refer to. Each case
 * stops the server and clears its property in finally.
 */
package com.evlalor.unifiedplatform.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.org.bjca.standin.SigningServer;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.event.AllUnreadMsgCenterCountEvent;
import com.evlalor.unifiedplatform.event.HasUnreadIMMsgEvent;
import com.evlalor.unifiedplatform.event.WaitServeCountEvent;
import com.evlalor.unifiedplatform.view.home.AuthFailActivity;
import com.evlalor.unifiedplatform.view.home.CaAuthFailActivity;
import com.evlalor.unifiedplatform.view.home.HomeActivity;
import com.evlalor.unifiedplatform.view.login.LoginActivity;
import com.evlalor.unifiedplatform.view.me.SettingActivity;
import com.evlalor.unifiedplatform.widget.zxinglibrary.android.CaptureActivity;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/**
 * The home's rules: the counts posted for it show on its tabs, a scanned code that names another
 * user ends on the failure screen with the service's words (one the CA cannot read, on its own
 * failure screen), and a certificate on the device that another nurse got scans nothing for the
 * nurse logged in.
 */
public class PlatformHomeRulesTest extends PlatformRun {

    @Test
    public void theCountsShowOnTheirTabsAndNoneHidesTheBadge() throws Exception {
        HomeActivity home = PlatformHomeJobTest.home("");
        // Sticky posts reach the home whether or not it has subscribed yet.
        EventBus.getDefault().postSticky(new HasUnreadIMMsgEvent(2));
        EventBus.getDefault().postSticky(new WaitServeCountEvent(120));
        EventBus.getDefault().postSticky(new AllUnreadMsgCenterCountEvent(5));
        assertEquals("2", badge(home, R.id.tv_badgeHome));
        // 120 waiting orders show as "99+", so a count above 99 is capped on the badge.
        assertEquals("99+", badge(home, R.id.tv_badgeOrders));
        assertEquals("5", badge(home, R.id.tv_badgeMe));

        EventBus.getDefault().postSticky(new WaitServeCountEvent(0));
        // A count of zero hides the orders badge entirely.
        assertEquals(View.GONE, home.findViewById(R.id.tv_badgeOrders).getVisibility());
    }

    @Test
    public void aCodeOfAnotherUserIsRefusedOnTheAuthorizationScreen() throws Exception {
        JsonObject content = new JsonObject();
        content.addProperty("scene", "PC_QRCODE");
        content.addProperty("userId", "someone-else");
        content.addProperty("uniqueId", "login-9");
        // The hosted content names another user for the PC_QRCODE scene; q-9 in the URL is the key
        // scanAfterDownload stores it under.
        CaAuthFailActivity result = scanAfterDownload("https://signing-platform.example/qr?scene=PC_QRCODE&id=q-9", content,
                CaAuthFailActivity.class);
        assertEquals("您不能操作其他用户的数据", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void aHostedCodeWithoutASceneEndsOnTheFailureScreen() throws Exception {
        JsonObject content = new JsonObject();
        content.addProperty("uniqueId", "login-9");
        // The hosted content has no scene, only the uniqueId.
        AuthFailActivity result = scanAfterDownload("https://signing-platform.example/qr?id=q-9", content, AuthFailActivity.class);
        assertEquals("当前二维码业务医网签无法处理", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void aSelfSigningCodeWithoutItsContentEndsOnTheFailureScreen() throws Exception {
        // The code is inline with null content, so the empty hosted object is never read.
        AuthFailActivity result = scanAfterDownload("{\"tag\":1,\"content\":null}", new JsonObject(), AuthFailActivity.class);
        assertEquals("当前二维码业务医网签无法处理", ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void aCertificateAnotherNurseGotOnTheDeviceDoesNotScanForHer() throws Exception {
        SigningServer signing = SigningServer.start(0);
        System.setProperty("signing.server.url", signing.getBaseUrl());
        try {
            // Two nurses with staff records; the first one downloads the certificate.
            servePlatform("[" + nurse(PlatformHomeJobTest.PHONE, "Hushi2024", "吴护士") + "," + nurse("13800000022", "Hushi2024", "孙护士") + "]",
                    "{" + CURRENT + ",\"ih-ms/ih/home/staffHome\":[{\"staff\":{\"id\":\"staff-21\",\"staffName\":\"吴护士\","
                            + "\"mobile\":\"" + PlatformHomeJobTest.PHONE + "\"}},{\"staff\":{\"id\":\"staff-22\",\"staffName\":\"孙护士\","
                            + "\"mobile\":\"13800000022\"}}]}");
            PlatformHomeJobTest.scanFromHomePage(toHome(PlatformHomeJobTest.PHONE, "Hushi2024"));
            PlatformScreensJobTest.tapOnceShown("去设置");
            PlatformHomeJobTest.downloadCertificate(signing);
            // Logs out through Me, Settings and a confirmation, then logs in as the second nurse
            // on the same device.
            click(textView("我的"));
            click(textView("设置"));
            click(reach(SettingActivity.class).findViewById(R.id.tv_loginOut));
            click(textView("是"));
            platformLogIn(reach(LoginActivity.class), "13800000022", "Hushi2024");

            HomeActivity home = reach(HomeActivity.class);
            PlatformHomeJobTest.scanFromHomePage(home);
            // The certificate on the device belongs to the first nurse, so the second is only told
            // that it does not match.
            waitFor("the notice", () -> "本地证书与当前登录账号不匹配".equals(lastToast()));
            // No activity starts at all, so the scanner never opens for her.
            assertNull(shadowOf(home).getNextStartedActivity());
        } finally {
            System.clearProperty("signing.server.url");
            SigningServer.stop();
        }
    }

    private static String badge(Activity home, int id) {
        TextView badge = home.findViewById(id);
        // The badge must be visible before its text counts.
        assertEquals(View.VISIBLE, badge.getVisibility());
        return badge.getText().toString();
    }

    /**
     * The H5 home page's scan on a new device: the certificate downloaded when the check asks for
     * it, then this code shown to the scanner (its content hosted by the signing service); answers
     * the result screen.
     */
    private static <T extends Activity> T scanAfterDownload(String code, JsonObject hosted, Class<T> result) throws Exception {
        SigningServer signing = SigningServer.start(0);
        System.setProperty("signing.server.url", signing.getBaseUrl());
        try {
            // Stores the content under q-9, the id the hosted test codes carry.
            signing.putQrContent("q-9", hosted);
            HomeActivity home = PlatformHomeJobTest.home("");
            WebView page = PlatformHomeJobTest.scanFromHomePage(home);
            // A fresh device has no certificate, so the dialog's set-up button leads to the
            // download.
            PlatformScreensJobTest.tapOnceShown("去设置");
            PlatformHomeJobTest.downloadCertificate(signing);
            CaptureActivity scanner = reach(CaptureActivity.class);
            showToCamera(scanner, code);
            waitFor("the code read", scanner::isFinishing);
            shadowOf(home).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
            // Waits for the page's onScan callback before expecting the result screen.
            loaded(page, "javascript:onScan");
            return reach(result);
        } finally {
            System.clearProperty("signing.server.url");
            SigningServer.stop();
        }
    }
}
