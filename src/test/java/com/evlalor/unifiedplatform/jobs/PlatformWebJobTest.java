/*
 * Exercises the web container's JS bridge, registered as andInvokeObj, by calling its methods
 * reflectively with one JSON string, as the H5 page's script would. Each test then reads the
 * javascript: URL that the bridge loads back into the web view. homePage logs in and waits out the
 * resume refresh, so that later reads of the last loaded URL see only the bridge's answer. call
 * compares against the URL seen before the invocation to detect the new script. further opens and
 * loads a pushed page, and tests stack it to reach deeper pages; every test first serves one nurse
 * account plus any platform answers it needs.
 */
package com.evlalor.unifiedplatform.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.AppSPUtils;
import com.evlalor.unifiedplatform.view.login.LoginActivity;
import com.evlalor.unifiedplatform.web.WebOutShowBarActivity;
import com.evlalor.unifiedplatform.widget.ScanImageListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/**
 * The web container and its JS bridge (andInvokeObj), as the H5 home page calls it: the session,
 * platform requests made for the page, the page's saved values and opening a further page.
 */
public class PlatformWebJobTest extends PlatformRun {

    /**
     * Package-visible because the recorder tests log in through homePage with this number too.
     */
    static final String PHONE = "13800000005";

    /**
     * Logs in and answers the H5 home page's web view, once it has refreshed its page as it does when
     * it resumes (refleshMyWebview: goBack() and setRefreshAction() 200 ms later): a script the
     * bridge runs back for a call must not be followed by that load before the test reads it.
     */
    static WebView homePage() throws Exception {
        WebView web = h5Home(toHome(PHONE, "Hushi2024"));
        // Waits for the refresh script. Without this wait, that load could replace a bridge answer
        // before a test reads it.
        loaded(web, "javascript:setRefreshAction()");
        return web;
    }

    /** Calls a bridge method as the page's script would, and waits for the script it runs back. */
    static String call(WebView web, String method, String json) throws Exception {
        // Captures the URL before the call, because the view may already show an earlier script
        // that would otherwise pass for the answer.
        String before = shadowOf(web).getLastLoadedUrl();
        Object bridge = shadowOf(web).getJavascriptInterface("andInvokeObj");
        // The bridge is reached only through its registered object, so the method is looked up by
        // name with a single String parameter.
        bridge.getClass().getMethod(method, String.class).invoke(bridge, json);
        return waitFor("the script " + method + " runs back", () -> {
            String url = shadowOf(web).getLastLoadedUrl();
            // Polls until a javascript: URL other than the captured one appears. Two calls in a
            // row must therefore answer different scripts, or the wait never ends.
            return url != null && url.startsWith("javascript:") && !url.equals(before) ? url : null;
        });
    }

    /** The page asks the bridge to open a further page (pushViewController), which is opened and loaded. */
    static WebOutShowBarActivity further(WebView web, String path) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("andInvokeObj");
        // The path is spliced into the JSON unescaped, so it must not contain a quote.
        bridge.getClass().getMethod("pushViewController", String.class).invoke(bridge, "{\"webUrl\":\"" + path + "\"}");
        WebOutShowBarActivity page = reach(WebOutShowBarActivity.class);
        // Waiting for Web_HOST plus the path shows that the bridge prefixes a relative path with
        // the host.
        loaded(webView(page), SConstant.Web_HOST + path);
        return page;
    }

    @Test
    public void thePageGetsTheSessionAndPlatformDataThroughTheBridge() throws Exception {
        // Serves NO-1 with status 1 and NO-2 with status 2; the request below filters on status 2.
        servePlatform("[" + nurse(PHONE, "Hushi2024", "孙护士") + "]", "{" + CURRENT + ",\"medical-ms/nursing/v1/user/nurse/order/list\":["
                + "{\"orderNo\":\"NO-1\",\"status\":\"1\"},{\"orderNo\":\"NO-2\",\"status\":\"2\"}]}");
        WebView web = homePage();

        // The "#" in the callback is replaced by the quoted value, here the current user's id as
        // the session.
        assertEquals("javascript:onSession('" + AppSPUtils.getCurrentUID() + "')",
                call(web, "getSessionId", "{\"callback\":\"onSession(#)\"}"));

        // The parameters are a JSON text carried as a string inside JSON, hence the doubled
        // escaping.
        String answer = call(web, "httpsRequestWithParameters", "{\"url\":\"medical-ms/nursing/v1/user/nurse/order/list\","
                + "\"parameters\":\"{\\\"status\\\":\\\"2\\\"}\",\"callbacks\":\"onOrders(#)\"}");
        assertTrue(answer, answer.startsWith("javascript:onOrders('") && answer.contains("\"code\":\"0\""));
        // Only NO-2 matches status 2, giving count 1. The quotes around count appear escaped
        // because the answer is JSON inside the script's quoted argument.
        assertTrue(answer, answer.contains("NO-2") && answer.contains("\\\"count\\\":1"));
        // NO-1 is served but must not pass the status filter.
        assertFalse(answer, answer.contains("NO-1"));
    }

    @Test
    public void thePageSavesAndReadsBackItsValues() throws Exception {
        servePlatform("[" + nurse(PHONE, "Hushi2024", "孙护士") + "]", "{" + CURRENT + "}");
        WebView web = homePage();

        call(web, "saveSystemData", "{\"valueKey\":\"UserDefault_draft\",\"value\":\"血压 128/86\",\"callback\":\"saved(#)\"}");
        // A value saved under a UserDefault_ key comes back unchanged through getSystemData into
        // got(#).
        assertEquals("javascript:got('血压 128/86')",
                call(web, "getSystemData", "{\"valueKey\":\"UserDefault_draft\",\"callback\":\"got(#)\"}"));
    }

    @Test
    public void aSavedValueWithQuotesIsReadBackAsSaved() throws Exception {
        servePlatform("[" + nurse(PHONE, "Hushi2024", "孙护士") + "]", "{" + CURRENT + "}");
        WebView web = homePage();

        // Both the save and the read answer escape the value's single quotes with backslashes, so
        // the quoted script argument is not cut short.
        assertEquals("javascript:saved('王阿姨说\\'伤口不疼了\\'')",
                call(web, "saveSystemData", "{\"valueKey\":\"UserDefault_note\",\"value\":\"王阿姨说'伤口不疼了'\",\"callback\":\"saved(#)\"}"));
        assertEquals("javascript:got('王阿姨说\\'伤口不疼了\\'')",
                call(web, "getSystemData", "{\"valueKey\":\"UserDefault_note\",\"callback\":\"got(#)\"}"));
    }

    @Test
    public void thePagesDatePickerAnswersThePickedDate() throws Exception {
        servePlatform("[" + nurse(PHONE, "Hushi2024", "孙护士") + "]", "{" + CURRENT + "}");
        WebView web = homePage();
        // Captured before the picker opens, because its answer arrives as a later load.
        String before = shadowOf(web).getLastLoadedUrl();
        Object bridge = shadowOf(web).getJavascriptInterface("andInvokeObj");
        bridge.getClass().getMethod("showMenuView", String.class).invoke(bridge,
                "{\"menuType\":\"PickView\",\"parameters\":{\"title\":\"上门日期\",\"dateFormater\":\"yyyy-MM-dd\"},\"callbacks\":\"onPicked(#)\"}");
        // Lets the picker dialog show before its confirm button is looked up.
        idle();
        click(textView("确定"));

        // Confirming without scrolling picks today, so the expected answer is today formatted with
        // the same pattern sent as dateFormater.
        assertEquals("javascript:onPicked('" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + "')",
                waitFor("the picked date", () -> before.equals(shadowOf(web).getLastLoadedUrl()) ? null : shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void thePageOpensAFurtherPageInANewContainer() throws Exception {
        servePlatform("[" + nurse(PHONE, "Hushi2024", "孙护士") + "]", "{" + CURRENT + "}");
        WebView web = homePage();
        Object bridge = shadowOf(web).getJavascriptInterface("andInvokeObj");
        // Calls pushViewController directly rather than through further, because this test
        // inspects the intent and the loaded URL itself.
        bridge.getClass().getMethod("pushViewController", String.class).invoke(bridge, "{\"webUrl\":\"/nurseVisitOrderDetail?id=7\"}");

        WebOutShowBarActivity page = reach(WebOutShowBarActivity.class);
        Intent opened = page.getIntent();
        assertTrue(opened.getBooleanExtra("isShowToolBar", false));
        // The loaded URL is Web_HOST followed by the pushed path.
        assertEquals(SConstant.Web_HOST + "/nurseVisitOrderDetail?id=7", loaded(webView(page), SConstant.Web_HOST));
    }

    @Test
    public void backOnAFurtherPageGoesBackInThePageAndKeepsItOpen() throws Exception {
        servePlatform("[" + nurse(PHONE, "Hushi2024", "孙护士") + "]", "{" + CURRENT + "}");
        WebOutShowBarActivity page = further(homePage(), "/nurseVisitOrderDetail?id=7");
        WebView detail = webView(page);
        // Marks the detail view as able to go back. The goBack count is read first because loading
        // may already have added to it.
        shadowOf(detail).setCanGoBack(true);
        int wentBack = shadowOf(detail).getGoBackInvocations();

        // Sends both halves of a back press, down then up.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        // Before deciding, the container asks the page whether it can go back by evaluating
        // canGoback().
        assertEquals("javascript:canGoback()", shadowOf(detail).getLastEvaluatedJavascript());
        // The shadow does not run the script, so the test supplies the page's answer "true".
        shadowOf(detail).getLastEvaluatedJavascriptCallback().onReceiveValue("true");
        // Exactly one more goBack, and the container stays open.
        assertEquals(wentBack + 1, shadowOf(detail).getGoBackInvocations());
        assertFalse(page.isFinishing());
    }

    @Test
    public void aPageLeftOpenClosesWhenALaterPageLogsOut() throws Exception {
        servePlatform("[" + nurse(PHONE, "Hushi2024", "孙护士") + "]", "{" + CURRENT + "}");
        WebOutShowBarActivity detail = further(homePage(), "/nurseVisitOrderDetail?id=7");
        // Stacks a second pushed page on the detail page, so the logout starts two containers
        // above the home page.
        WebView account = webView(further(webView(detail), "/me"));
        Object bridge = shadowOf(account).getJavascriptInterface("andInvokeObj");
        // Asking for the native UKSLoginVC raises the logout question, which is confirmed next.
        bridge.getClass().getMethod("presentViewController", String.class).invoke(bridge, "{\"nativeVC\":\"UKSLoginVC\"}");
        click(waitFor("the logout question", () -> textView("是")));

        reach(LoginActivity.class);
        // The detail container, not the one that logged out, must finish too.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anAlertWithTwoButtonsShowsAfterOneWithACancelButton() throws Exception {
        servePlatform("[" + nurse(PHONE, "Hushi2024", "孙护士") + "]", "{" + CURRENT + "}");
        WebView web = homePage();
        Object bridge = shadowOf(web).getJavascriptInterface("andInvokeObj");
        bridge.getClass().getMethod("showAlertView", String.class).invoke(bridge,
                "{\"message\":\"确认提交？\",\"cancelBtn\":\"取消\",\"otherBtn\":[\"提交\"],\"callbacks\":\"onSubmit(#)\"}");
        click(waitFor("the first alert", () -> textView("取消")));
        // The cancel button answers 0.
        assertEquals("javascript:onSubmit(0)", loaded(web, "javascript:onSubmit"));

        bridge.getClass().getMethod("showAlertView", String.class).invoke(bridge,
                "{\"message\":\"上门时段\",\"otherBtn\":[\"上午\",\"下午\"],\"callbacks\":\"onTime(#)\"}");
        click(waitFor("the second alert", () -> textView("下午")));
        // This alert has no cancel button; its second other button answers 2. Other buttons are
        // numbered from 1, the same as in the first alert.
        assertEquals("javascript:onTime(2)", loaded(web, "javascript:onTime"));
    }

    @Test
    public void aLinkToAnotherSiteOpensInThePhonesBrowser() throws Exception {
        servePlatform("[" + nurse(PHONE, "Hushi2024", "孙护士") + "]", "{" + CURRENT + "}");
        WebView web = homePage();
        String link = "https://elsewhere.example/news";
        // Makes the view report the link as the anchor being followed, which the client consults
        // when deciding on the link.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, link));

        // A URL on the platform's own host stays in the view; the other site is handed to the
        // system as an ACTION_VIEW intent.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, SConstant.Web_HOST + "/me"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(link, browser.getDataString());
    }

    @Test
    public void holdingAPictureOfferedToSaveKeepsItsViewerOpen() throws Exception {
        servePlatform("[" + nurse(PHONE, "Hushi2024", "孙护士") + "]", "{" + CURRENT + "}");
        WebView web = homePage();
        Object bridge = shadowOf(web).getJavascriptInterface("andInvokeObj");
        bridge.getClass().getMethod("photoBrowser", String.class).invoke(bridge,
                "{\"type\":\"photo\",\"imageArray\":[\"" + SConstant.Web_HOST + "/wound.jpg\"],\"currentIndex\":0}");
        ScanImageListActivity viewer = reach(ScanImageListActivity.class);
        // The picture view appears only after the viewer builds its pages, so the test waits for
        // it.
        View picture = waitFor("the picture", () -> viewer.findViewById(R.id.lay_firstImgType));

        // Pressed and held, then let go.
        long down = SystemClock.uptimeMillis();
        // The up event reuses the down time so that both events form one gesture. Holding 100 ms
        // past the long-press timeout makes it a long press.
        picture.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idleFor(ViewConfiguration.getLongPressTimeout() + 100);
        picture.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        // The long press brings up the save option.
        assertTrue(screenTexts().toString(), screenTexts().toString().contains("保存"));
        // Releasing after the long press must not close the viewer.
        assertFalse(viewer.isFinishing());
    }
}
