/*
 * Base class for the platform tests. servePlatform starts the backend, points the platform's host
 * preference and static field at it, clears skipped and rebinds static SDK singletons to this
 * test's Application, so tests call it first. All screens open through start, which records each
 * controller in screens so endScreens can tear it down after the test. reach waits for the app to
 * start a given activity, opens it and keeps the other started intents in skipped. The login and
 * web-view helpers build on these two methods.
 */
package com.evlalor.unifiedplatform.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.org.bjca.sdk.core.v3.cert.PrefStore;

import com.ak.standin.backend.StandInBackend;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.jobs.AppRun;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.SPUtils;
import com.evlalor.unifiedplatform.view.home.HomeActivity;
import com.evlalor.unifiedplatform.view.login.FirstInstallHintActivity;
import com.evlalor.unifiedplatform.view.login.LoginActivity;
import com.evlalor.unifiedplatform.view.welcome.WelcomeActivity;
import com.karumi.dexter.Dexter;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The unified platform run from its own start, WelcomeActivity (its own launcher entry beside the
 * QBC one), against the stand-in backend, to which the platform is pointed by the preference that
 * CustomSetIpTestActivity saves (File_Connect_Url / Key_Connect_Url).
 */
@Config(shadows = ShadowSdkSandboxActivityAuthority.class)
public abstract class PlatformRun extends AppRun {

    /** Up to date: the server's latest version is the installed one (the manifest's versionCode 114). */
    protected static final String CURRENT = "\"ih-ms/ih/version/check\":[{\"client\":{\"version\":\"1.1.4\",\"versionInt\":114,\"status\":1},"
            + "\"latest\":{\"version\":\"1.1.4\",\"versionInt\":114,\"status\":1,\"hintUpdate\":1}}]";

    /**
     * Controllers of every activity opened by start, in start order. The list is static so the
     * static helpers can add to it, and endScreens empties it after each test.
     */
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /** Screens the app started that a test has passed over (e.g. the hidden web pre-load). */
    protected static final List<Intent> skipped = new ArrayList<>();

    /** Starts the backend with these accounts and seed records and points the platform at it. */
    protected static StandInBackend servePlatform(String accountsJson, String seedJson) throws IOException {
        // serve starts the backend, and its base URL is read only after that.
        serve(accountsJson, seedJson);
        // The saved host is the backend's base URL with a trailing slash added.
        SPUtils.put(app(), SConstant.File_Connect_Url, SConstant.Key_Connect_Url, backend.getBaseUrl() + "/");
        // SConstant reads the preference when it loads, once a process; in this test process it may
        // already have loaded for an earlier test, so the field is read again as its initializer does.
        SConstant.Internet_HOST = (String) SPUtils.get(app(), SConstant.File_Connect_Url, SConstant.Key_Connect_Url, "");
        // skipped is static and emptied only here, so intents from an earlier test never reach
        // this test's loops over skipped.
        skipped.clear();
        // Dexter, the signing SDK's store and the location SDK keep the Application they were first
        // given, an earlier test's in this JVM (with its permission checks, certificate and
        // location); a process has one.
        ReflectionHelpers.setStaticField(Dexter.class, "instance", null);
        // The cached instance was cleared on the line above, so initialize binds Dexter to the
        // current Application.
        Dexter.initialize(app());
        ReflectionHelpers.setStaticField(PrefStore.class, "contextRef", null);
        ReflectionHelpers.setStaticField(TencentLocationManager.class, "instance", null);
        return backend;
    }

    /** A platform user: login phone (the oid), password, and profile fields. */
    protected static String nurse(String phone, String password, String name) {
        // The staff id is built from the phone, e.g. phone 13800000002 gives id staff-13800000002.
        return "{\"account\":\"" + phone + "\",\"password\":\"" + password + "\",\"mobile\":\"" + phone
                + "\",\"name\":\"" + name + "\",\"id\":\"staff-" + phone + "\"}";
    }

    /** Creates, starts and resumes the activity for this intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) throws Exception {
        // The class is loaded by the name in the intent's component, so the intent must name an
        // explicit component.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        // The controller is recorded before setup, so a screen whose setup throws is still torn
        // down later.
        screens.add(controller);
        // setup runs create, start and resume and makes the screen visible.
        T activity = controller.setup().get();
        // Idling lets work that the screen posted while starting run before the test touches it.
        idle();
        return activity;
    }

    /** Ends the screens the test started, so that they leave the event bus before the next test. */
    @After
    public void endScreens() {
        // Screens are torn down newest first, the reverse of their start order.
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                // A RuntimeException, as from a screen the app already finished, is swallowed so
                // the remaining screens still end.
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the app itself
            }
        }
        screens.clear();
    }

    protected static <T extends Activity> T start(Class<T> cls) throws Exception {
        return start(new Intent(app(), cls));
    }

    /** The platform's start as the launcher opens it: its own launcher entry in the manifest. */
    protected static WelcomeActivity welcome() throws Exception {
        // A MAIN/LAUNCHER query limited to this package lists every launcher entry of the app, and
        // only WelcomeActivity's is used.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        for (ResolveInfo entry : app().getPackageManager().queryIntentActivities(launcher, 0)) {
            if (WelcomeActivity.class.getName().equals(entry.activityInfo.name)) {
                // The started intent keeps the launcher action and category, the same as a launch
                // from the home screen.
                return start(new Intent(launcher).setClassName(entry.activityInfo.packageName, entry.activityInfo.name));
            }
        }
        // fail throws, so the null return is never reached.
        fail("the manifest has no launcher entry for " + WelcomeActivity.class.getName());
        return null;
    }

    /**
     * Waits for the app to start this screen and opens it; the screens it started besides (e.g. the
     * hidden web pre-load) are kept in skipped, oldest first.
     */
    protected static <T extends Activity> T reach(Class<T> expected) throws Exception {
        // started collects every intent drained so far, across all polls, in start order.
        List<Intent> started = new ArrayList<>();
        Intent found = waitFor("a started " + expected.getSimpleName(), () -> {
            List<Intent> batch = new ArrayList<>();
            Intent next;
            // Each poll drains the whole queue, and inserting at the front reverses the
            // newest-first order. Starts A, B, C come out as C, B, A and are stored as A, B, C.
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                batch.add(0, next); // the shadow hands out the latest first
            }
            started.addAll(batch);
            // The first matching intent is returned. Intents without a component never match but
            // still end up in skipped.
            for (Intent i : started) {
                if (i.getComponent() != null && expected.getName().equals(i.getComponent().getClassName())) {
                    return i;
                }
            }
            return null;
        });
        // The found intent is removed and the rest, still oldest first, go to skipped. skipped
        // therefore gathers across every reach since servePlatform.
        started.remove(found);
        skipped.addAll(started);
        // The intent is started as the app created it, extras included.
        return start(found);
    }

    /** From the start on a fresh install: consent on the first-install page, then the login screen. */
    protected static LoginActivity toPlatformLogin() throws Exception {
        // On a fresh install the consent page comes first, so its agree button is tapped before
        // the login screen is expected.
        welcome();
        click(reach(FirstInstallHintActivity.class).findViewById(R.id.tv_agree));
        return reach(LoginActivity.class);
    }

    /** Switches the login screen to the password form, accepts the agreement and logs in. */
    protected static void platformLogIn(LoginActivity login, String phone, String password) throws InterruptedException {
        // The screen opens on the SMS code form, so the switch is tapped and given 100 ms to show
        // the password fields.
        click(login.findViewById(R.id.tv_changeLoginType));
        idleFor(100);
        ((TextView) login.findViewById(R.id.edit_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.edit_password)).setText(password);
        // The agreement box starts unticked, so this click ticks it; one more click on it would
        // untick it.
        click(login.findViewById(R.id.chk_agree));
        waitOutDoubleTap();
        click(login.findViewById(R.id.tv_login));
    }

    /** The app's buttons ignore a tap less than a second (wall clock) after the last one. */
    protected static void waitOutDoubleTap() throws InterruptedException {
        // This is a real sleep of 1100 ms, which clears the one-second window with 100 ms to
        // spare; idle then runs whatever was queued meanwhile.
        Thread.sleep(1100);
        idle();
    }

    /** From the start through login to the home screen. */
    protected static HomeActivity toHome(String phone, String password) throws Exception {
        LoginActivity login = toPlatformLogin();
        platformLogIn(login, phone, password);
        return reach(HomeActivity.class);
    }

    /**
     * The H5 home page that the home screen keeps behind its tabs (the page the other H5 pages hand
     * their recorder, location and upload calls to), loaded.
     */
    protected static WebView h5Home(HomeActivity home) throws Exception {
        // Any web view in the window counts, hidden or not, because the H5 home page stays behind
        // the native tabs.
        WebView web = waitFor("the H5 home page's web view", () -> webViewIn(home.getWindow().getDecorView()));
        // loaded waits only for the prefix and returns the whole URL, but the assertion requires
        // exactly Web_HOST plus /nurseVisitIndex.
        assertEquals(SConstant.Web_HOST + "/nurseVisitIndex", loaded(web, SConstant.Web_HOST));
        return web;
    }

    /** The web view of the tab on show (the hidden tabs' pages are not shown). */
    protected static WebView shownWebView(android.view.View v) {
        // isShown is false when this view or any ancestor is not visible, so the whole subtree of
        // a hidden tab is skipped.
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // The walk is depth-first in child order, and the first visible web view it meets is
            // returned.
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = shownWebView(g.getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** The first web view in this view tree, or null. */
    protected static WebView webViewIn(View v) {
        // Same depth-first walk as shownWebView, but without the visibility check.
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = webViewIn(g.getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** The WebView of a web container page. */
    protected static WebView webView(Activity web) {
        View v = web.findViewById(R.id.frag_webView);
        // A missing view is null, fails the instanceof test too, and ends in fail the same way.
        if (!(v instanceof WebView)) {
            fail("no web view on " + web);
        }
        return (WebView) v;
    }

    /** Waits until the web view was last told to load a URL starting with this text, and returns it. */
    protected static String loaded(WebView view, String prefix) throws Exception {
        return waitFor("the web view to load " + prefix, () -> {
            // Only the most recent loadUrl is seen, so a matching load that a later load has
            // replaced is missed.
            String url = shadowOf(view).getLastLoadedUrl();
            // Null keeps the wait going; once matched, the full URL is returned, not just the
            // prefix.
            return url != null && url.startsWith(prefix) ? url : null;
        });
    }
}
