/*
 * Logs a nurse into the platform with a seeded backend, then drives her home screen and the H5
 * pages it hosts. home() seeds her account and staff record plus any extra endpoints. The helpers
 * below reach the orders page and call its JavaScript bridge, andInvokeObj, by reflection, as the
 * page's script would. Activities the bridge starts are reached with reach() or built from the
 * captured intent, and their results are handed back with receiveResult. Answers to a page are
 * read as the javascript: address loaded into its WebView.
 */
package com.evlalor.unifiedplatform.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import cn.org.bjca.sdk.core.kit.BJCASDK;
import cn.org.bjca.sdk.core.v3.activity.CertDownActivity;
import cn.org.bjca.standin.SigningServer;

import com.ak.zjjk.zjjkqbc.R;
import com.karumi.dexter.DexterActivity;
import com.evlalor.unifiedplatform.config.AllUtilConfig;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.view.home.AuthSuccessActivity;
import com.evlalor.unifiedplatform.view.home.HomeActivity;
import com.evlalor.unifiedplatform.web.WebOutShowBarActivity;
import com.evlalor.unifiedplatform.web.KeyboardAccessoryActivity;
import com.evlalor.unifiedplatform.widget.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The platform's home after a login: the native home with the nurse and the service counts of the
 * organisation her login gave; from the H5 page on its tab a scan (the CA certificate checked, then
 * the signing service's authorization; the next scan, the certificate found the nurse's, signs
 * under a silent-signing rule), a location request (the location settings opened, the H5 home
 * page kept behind the tabs locating) and a note typed in the keyboard accessory of the orders page.
 */
public class PlatformHomeJobTest extends PlatformRun {

    /**
     * The nurse's login and mobile; downloadCertificate also asks the signing service for the code
     * sent to this number.
     */
    static final String PHONE = "13800000021";

    /** A nurse of the organisation org-1, with her staff record on the platform. */
    static HomeActivity home(String seed) throws Exception {
        // seed is pasted into the response map after the staff record, so it must be empty or
        // start with a comma, as every caller's seed does.
        servePlatform("[{\"account\":\"" + PHONE + "\",\"password\":\"Hushi2024\",\"mobile\":\"" + PHONE + "\",\"orgCode\":\"org-1\"}]",
                "{" + CURRENT + ",\"ih-ms/ih/home/staffHome\":[{\"staff\":{\"id\":\"staff-21\",\"staffName\":\"吴护士\",\"titleName\":\"主管护师\","
                        + "\"mobile\":\"" + PHONE + "\"}}]" + seed + "}");
        return toHome(PHONE, "Hushi2024");
    }

    @Test
    public void theHomeShowsTheNurseAndTheCountsOfHerOrganisation() throws Exception {
        // Counts for two organisations are served. Only org-1's, the one the login gave, are
        // expected on screen, so 3, 5 and 12 rather than the 9s.
        HomeActivity home = home(",\"ih-ms/ih/inquiryRec/getRecCountByDate\":[{\"orgCode\":\"org-2\",\"today\":9,\"week\":9,\"month\":9},"
                + "{\"orgCode\":\"org-1\",\"today\":3,\"week\":5,\"month\":12}]");
        waitFor("the nurse's name", () -> "吴护士".equals(((TextView) home.findViewById(R.id.tv_doctorName)).getText().toString()));
        waitFor("today's count", () -> "3".equals(((TextView) home.findViewById(R.id.tv_todayService)).getText().toString()));
        assertEquals("5", ((TextView) home.findViewById(R.id.tv_weekService)).getText().toString());
        assertEquals("12", ((TextView) home.findViewById(R.id.tv_monthService)).getText().toString());
        // The last list from screenTexts is the top window, which must hold all eight labels:
        // three counts, two shortcuts and three tabs.
        assertTrue(screenTexts().toString(), screenTexts().get(screenTexts().size() - 1).containsAll(java.util.Arrays.asList(
                "今日服务量", "本周服务量", "本月服务量", "排班设置", "便捷登记", "主页", "接单管理", "我的")));
    }

    @Test
    public void aScanFromTheHomePageGetsTheCertificateAndTheNextOneSignsWithIt() throws Exception {
        // The signing service is started with 0, and its base URL is published through the
        // signing.server.url property. The finally block undoes both.
        SigningServer signing = SigningServer.start(0);
        System.setProperty("signing.server.url", signing.getBaseUrl());
        try {
            HomeActivity home = home("");
            WebView page = scanFromHomePage(home);
            TextView setUp = waitFor("the certificate dialog", () -> textView("去设置"));
            // No certificate is on the device yet, so the scan first asks to set one up.
            assertTrue(screenTexts().toString().contains("本地证书不存在，是否去设置？"));
            click(setUp);
            // The certificate is downloaded with PIN 135790, the same digits the PIN pad below
            // enters.
            downloadCertificate(signing);

            CaptureActivity scanner = reach(CaptureActivity.class);
            showToCamera(scanner, "ywq:b##request-7##process-7");
            waitFor("the code read", scanner::isFinishing);
            // The scanner's result goes back to the home activity. The page is expected to receive
            // the scanned text quoted in onScan.
            shadowOf(home).receiveResult(scanner.getIntent(), shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
            assertEquals("javascript:onScan('ywq:b##request-7##process-7')", loaded(page, "javascript:onScan"));
            // split("") yields the six digits 1, 3, 5, 7, 9 and 0, each tapped once the pad shows
            // it.
            for (String digit : "135790".split("")) {
                click(waitFor("the PIN pad", () -> textView(digit)));
            }
            AuthSuccessActivity done = reach(AuthSuccessActivity.class);
            assertTrue(screenTexts().toString(), screenTexts().get(screenTexts().size() - 1).containsAll(java.util.Arrays.asList("授权", "授权成功", "确定")));
            click(done.findViewById(R.id.tv_sure));
            assertTrue(done.isFinishing());

            // The certificate on the device is the nurse's: the next scan opens the scanner, and a
            // self-signing code signs under its rule, which the signing service then lists.
            askForScan(page);
            CaptureActivity again = reach(CaptureActivity.class);
            // userId is the open id the SDK holds for this device after the download, and sysTag
            // names the rule rule-21.
            showToCamera(again, "{\"tag\":1,\"content\":\"userId=" + BJCASDK.getInstance().getOpenId(home) + "&sysTag=rule-21\"}");
            waitFor("the code read", again::isFinishing);
            shadowOf(home).receiveResult(again.getIntent(), shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
            for (String digit : "135790".split("")) {
                click(waitFor("the PIN pad", () -> textView(digit)));
            }
            reach(AuthSuccessActivity.class);
            AtomicReference<String> rules = new AtomicReference<>();
            // signAutoInfo answers through its callback: rules::set stores the answer, and waitFor
            // polls rules::get until it is no longer null.
            BJCASDK.getInstance().signAutoInfo(home, AllUtilConfig.CASignClientIdCommon, rules::set);
            String list = waitFor("the rule list", rules::get);
            assertTrue(list, list.contains("\"signAutoId\":\"rule-21\""));
        } finally {
            // Cleared and stopped even when an assertion fails, so later tests in the process
            // start without this service.
            System.clearProperty("signing.server.url");
            SigningServer.stop();
        }
    }

    @Test
    public void aLocationRequestWithGpsOffOpensTheSettingsAndLocatesOnceItIsOn() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // Location is off when the page asks, so the request is expected to open the location
        // settings for a result.
        shadowOf(locations).setLocationEnabled(false);
        HomeActivity home = home("");
        WebView homePage = h5Home(home);
        Object bridge = shadowOf(ordersPage(home)).getJavascriptInterface("andInvokeObj");
        // The request goes through the orders page's bridge. The # in onFix(#) is replaced with
        // the answer, as onNote(#) becomes onNote('…') in the note tests.
        bridge.getClass().getMethod("getSystemData", String.class).invoke(bridge, "{\"valueKey\":\"LocationCoordinate\",\"callback\":\"onFix(#)\"}");

        ShadowActivity.IntentForResult settings = waitFor("the location settings", () -> {
            // Drains the activities started for a result, dropping any that are not the location
            // settings, until the settings intent turns up or the queue is empty.
            for (ShadowActivity.IntentForResult next; (next = shadowOf(home).getNextStartedActivityForResult()) != null; ) {
                if (Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(next.intent.getAction())) {
                    return next;
                }
            }
            return null;
        });
        shadowOf(locations).setLocationEnabled(true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.17);
        // Location is switched on with a fix at 30.25, 120.17 before the settings screen returns.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // The settings screen returns RESULT_CANCELED with no data, and the home is still expected
        // to locate afterwards.
        shadowOf(home).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        // The orders page hands the request to the H5 home page, which locates.
        String answer = loaded(homePage, "javascript:onFix");
        assertTrue(answer, answer.contains("30.25") && answer.contains("120.17"));
    }

    @Test
    public void aHomePageOpenedOnItsOwnStopsLocatingWhenItCloses() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.17);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // This time the bridge belongs to the H5 home page rather than the orders page.
        Object home = shadowOf(h5Home(home(""))).getJavascriptInterface("andInvokeObj");
        // pushViewController starts an activity for /nurseVisitIndex. Robolectric only records the
        // intent, so the page is built and set up from it below.
        home.getClass().getMethod("pushViewController", String.class).invoke(home, "{\"webUrl\":\"/nurseVisitIndex\"}");
        Intent opened = waitFor("the page opened", () -> shadowOf(app()).getNextStartedActivity());
        ActivityController<WebOutShowBarActivity> page = Robolectric.buildActivity(WebOutShowBarActivity.class, opened).setup();
        WebView web = webView(page.get());
        Object bridge = shadowOf(web).getJavascriptInterface("andInvokeObj");
        bridge.getClass().getMethod("getSystemData", String.class).invoke(bridge, "{\"valueKey\":\"LocationCoordinate\",\"callback\":\"onFix(#)\"}");
        reach(DexterActivity.class); // the location permission check (granted)
        // The first fix, 30.25, reaches this page while it is open.
        loaded(web, "javascript:onFix");

        // After the page is destroyed, a new fix at 30.26 is set and 11000 ms of looper time pass.
        // No load carrying 30.26 may reach the closed page.
        page.pause().stop().destroy();
        fix.setLatitude(30.26);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        idleFor(11000);
        assertFalse(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("30.26"));
    }

    @Test
    public void aNoteTypedInTheKeyboardAccessoryReachesTheOrdersPage() throws Exception {
        HomeActivity home = home("");
        WebView page = ordersPage(home);
        Object bridge = shadowOf(page).getJavascriptInterface("andInvokeObj");
        bridge.getClass().getMethod("showMenuView", String.class).invoke(bridge,
                "{\"menuType\":\"KeyboardAccessoryView\",\"parameters\":{\"placeholder\":\"请输入上门备注\",\"maxLength\":\"120\"},\"callbacks\":\"onNote(#)\"}");

        KeyboardAccessoryActivity keyboard = reach(KeyboardAccessoryActivity.class);
        // The page's hint and length stand on the accessory.
        assertEquals("请输入上门备注", String.valueOf(((TextView) keyboard.findViewById(R.id.edit_content)).getHint()));
        // maxLength 120 shows as the text "/ 120" beside the field.
        assertTrue(textView("/ 120").isShown());
        type(keyboard, R.id.edit_content, "下午三点上门换药");
        // The count stands on one line with the length: 8 / 120.
        int[] count = new int[2], max = new int[2];
        // The typed note has eight characters, so the counter reads 8. The same y and a smaller x
        // put it on the same line, left of "/ 120".
        textView("8").getLocationInWindow(count);
        textView("/ 120").getLocationInWindow(max);
        assertTrue(count[1] == max[1] && count[0] < max[0]);
        tap("确定");
        waitFor("the keyboard accessory to close", keyboard::isFinishing);
        // The accessory's result is handed to the home by hand, and the note then reaches the page
        // through its onNote callback.
        shadowOf(home).receiveResult(keyboard.getIntent(), shadowOf(keyboard).getResultCode(), shadowOf(keyboard).getResultIntent());
        assertEquals("javascript:onNote('下午三点上门换药')", loaded(page, "javascript:onNote"));
    }

    @Test
    public void aNoteWithQuotesReachesThePageAsTyped() throws Exception {
        HomeActivity home = home("");
        WebView page = ordersPage(home);
        Object bridge = shadowOf(page).getJavascriptInterface("andInvokeObj");
        bridge.getClass().getMethod("showMenuView", String.class).invoke(bridge,
                "{\"menuType\":\"KeyboardAccessoryView\",\"parameters\":{\"maxLength\":\"120\"},\"callbacks\":\"onNote(#)\"}");

        KeyboardAccessoryActivity keyboard = reach(KeyboardAccessoryActivity.class);
        // The note contains single quotes, the same character that delimits onNote's quoted
        // argument.
        type(keyboard, R.id.edit_content, "家属说'明天再换药'");
        tap("确定");
        waitFor("the keyboard accessory to close", keyboard::isFinishing);
        shadowOf(home).receiveResult(keyboard.getIntent(), shadowOf(keyboard).getResultCode(), shadowOf(keyboard).getResultIntent());
        // Each quote arrives escaped with a backslash, so the script receives the text exactly as
        // typed.
        assertEquals("javascript:onNote('家属说\\'明天再换药\\'')", loaded(page, "javascript:onNote"));
    }

    /** The home's 接单管理 tab: the H5 orders page, loaded. */
    static WebView ordersPage(HomeActivity home) throws Exception {
        // Tapping the tab shows the orders WebView, and shownWebView finds the visible one under
        // the window's decor view.
        click(textView("接单管理"));
        WebView page = waitFor("the orders page", () -> shownWebView(home.getWindow().getDecorView()));
        // Waits until the page has loaded Web_HOST plus /nurseVisitOrderList, so callers use the
        // bridge only on the loaded orders page.
        loaded(page, SConstant.Web_HOST + "/nurseVisitOrderList");
        return page;
    }

    /** The H5 page on the home's tab asks for a scan as its script does (showMenuView ScanCodeViewController). */
    static WebView scanFromHomePage(HomeActivity home) throws Exception {
        // Once the home shows the nurse (her staff record kept), as a person scans after it loads.
        waitFor("the nurse's name", () -> !((TextView) home.findViewById(R.id.tv_doctorName)).getText().toString().isEmpty());
        // Camera, storage and phone-state permissions are granted before asking, so the Dexter
        // check finds them granted.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        return askForScan(ordersPage(home));
    }

    /** The H5 page, loaded, asks for a scan. */
    static WebView askForScan(WebView page) throws Exception {
        Object bridge = shadowOf(page).getJavascriptInterface("andInvokeObj");
        // Sends isHomePage true and the onScan(#) callback as the page's script does. After the
        // permission check comes the certificate dialog or the scanner, depending on whether a
        // certificate is present.
        bridge.getClass().getMethod("showMenuView", String.class).invoke(bridge,
                "{\"menuType\":\"ScanCodeViewController\",\"parameters\":{\"isHomePage\":\"true\"},\"callbacks\":\"onScan(#)\"}");
        reach(DexterActivity.class); // the camera permission check (granted)
        return page;
    }

    /** On the signing service's download screen: the SMS code sent to the nurse's phone and the PIN twice. */
    static void downloadCertificate(SigningServer signing) throws Exception {
        // Reached once the certificate dialog is accepted. The code button makes the signing
        // service issue an SMS code for PHONE, which codeFor yields once it exists.
        CertDownActivity down = reach(CertDownActivity.class);
        click(down.findViewById(R.id.ywx_id_cert_down_tv_verify_code_get));
        String code = waitFor("the SMS code", () -> signing.codeFor(PHONE));
        // The PIN is typed twice, and it must match the digits entered on the PIN pad later.
        type(down, R.id.ywx_id_cert_down_et_pin, "135790");
        type(down, R.id.ywx_id_cert_down_et_pin_again, "135790");
        type(down, R.id.ywx_id_cert_down_et_verify_code, code);
        click(down.findViewById(R.id.ywx_id_cert_down_tv_submit));
        // After submitting, the screen finishing is taken as the certificate being in place for
        // the steps that follow.
        waitFor("the download screen to close", down::isFinishing);
    }
}
