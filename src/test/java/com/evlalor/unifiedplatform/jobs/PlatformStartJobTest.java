/*
 * Covers the first start from the launcher entry and a password login. toPlatformLogin and toHome
 * drive the app, and the intents recorded in skipped are inspected. The assertions read the stored
 * preferences, the headers of the home's web container and which tab views are shown. The session
 * id written at login is followed into the H5 request headers and into the next start's routing.
 */
package com.evlalor.unifiedplatform.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.AppSPUtils;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.view.home.HomeActivity;
import com.evlalor.unifiedplatform.web.WebOutShowBarActivity;

import org.junit.Test;

import java.util.Map;

/**
 * The platform's start from its launcher entry (first-install consent, version check, routing by
 * the stored session) and its login with a password into the home screen: the native home, the H5
 * orders page and the native "me" page on its tabs.
 */
public class PlatformStartJobTest extends PlatformRun {

    @Test
    public void consentChecksTheVersionThenRoutesToLoginWithTheBlankPagePreloaded() throws Exception {
        servePlatform("[]", "{" + CURRENT + "}");
        toPlatformLogin();

        // Consent clears the first-install flag, so later starts do not show the hint again.
        assertFalse(MySpManger.getFirstInstallFlag(app()));
        // No stored session: the sign check fails and the first run pre-loads the H5 blank page.
        assertEquals(1, skipped.size());
        assertEquals(WebOutShowBarActivity.class.getName(), skipped.get(0).getComponent().getClassName());
        assertEquals(SConstant.Web_HOST + "/blankPage", skipped.get(0).getStringExtra("Intent_URl"));
        // isHideAllView is true, so the pre-loaded blank page shows none of its own chrome.
        assertTrue(skipped.get(0).getBooleanExtra("isHideAllView", false));
    }

    @Test
    public void passwordLoginOpensTheHomeWithTheSession() throws Exception {
        servePlatform("[" + nurse("13800000001", "Hushi2024", "王护士") + "]", "{" + CURRENT + "}");
        HomeActivity home = toHome("13800000001", "Hushi2024");

        String session = AppSPUtils.getCurrentUID();
        // 36 characters is the length of a hyphenated UUID string.
        assertEquals(36, session.length());
        assertEquals("13800000001", MySpManger.getLoginUserInfoModel(app()).getMobile());
        // The last window is the top one, and its texts must hold all three tab labels.
        assertTrue(screenTexts().toString(), screenTexts().get(screenTexts().size() - 1).containsAll(
                java.util.Arrays.asList("主页", "接单管理", "我的")));

        // Behind the tabs the home keeps the H5 home page in the web container, sending the session.
        WebView web = h5Home(home);
        Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        // The session id read from the preferences must be the one sent, so the H5 page runs as
        // the same login.
        assertEquals(session, headers.get("Commons-Session"));
        assertEquals(SConstant.appCode, headers.get("App-Code"));

        // The next start finds the session signed in and goes straight home.
        welcome();
        reach(HomeActivity.class);
    }

    @Test
    public void theTabsShowTheOrdersPageTheMePageAndTheNativeHome() throws Exception {
        servePlatform("[" + nurse("13800000001", "Hushi2024", "王护士") + "]", "{" + CURRENT
                + ",\"ih-ms/ih/home/staffHome\":[{\"staff\":{\"id\":\"staff-1\",\"staffName\":\"王护士\",\"mobile\":\"13800000001\"}}]}");
        HomeActivity home = toHome("13800000001", "Hushi2024");
        TextView homeName = home.findViewById(R.id.tv_doctorName);
        waitFor("the nurse on the home", () -> "王护士".equals(homeName.getText().toString()));

        click(textView("接单管理"));
        // Waits until the orders tab has made a WebView visible under the home's decor view.
        WebView orders = waitFor("the orders page", () -> shownWebView(home.getWindow().getDecorView()));
        // loaded returns the URL the WebView last loaded, here expected to be the order list under
        // the web host.
        assertEquals(SConstant.Web_HOST + "/nurseVisitOrderList", loaded(orders, SConstant.Web_HOST));
        // Each tab hides the others: the native home's name goes when orders show, the me name
        // shows while the orders view hides, and 主页 brings the home name back.
        assertFalse(homeName.isShown());
        click(textView("我的"));
        assertEquals("王护士", ((TextView) home.findViewById(R.id.tv_meName)).getText().toString());
        assertTrue(home.findViewById(R.id.tv_meName).isShown());
        assertFalse(orders.isShown());
        click(textView("主页"));
        assertTrue(homeName.isShown());
    }
}
