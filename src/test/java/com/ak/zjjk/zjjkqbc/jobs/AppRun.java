/*
 * Base of Robolectric tests that drive the real app through its screens against a local
 * StandInBackend. Each test gets a fresh free port, written into a system property. It builds
 * accounts with doctor and tenant, calls serve, then launch or toLogin, and moves on with tap,
 * type, drag and follow while waitFor polls for results. Every opened activity is recorded in
 * opened, so endRun can destroy them newest first, stop the backend, delete the temp files and
 * pick the next port. Windows are found through WindowManagerGlobal's list, which textView,
 * screenTexts and screenshot all search.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.ak.standin.backend.StandInBackend;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCStrUtil;
import com.evlalor.unifiedplatform.utils.NoDoubleClickUtils;
import com.evlalor.unifiedplatform.utils.NoDoubleInvokeUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app as the device would: the stand-in backend on a local port (the system property
 * qbc.service.url points the app at it before the Application starts), the launcher activity from
 * the manifest, and the screens the code starts from there. Each test makes its own data with
 * serve(accounts, seed) before launching.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {

    /**
     * Wall-clock limit of every waitFor call: 15 seconds.
     */
    private static final long WAIT_MS = 15000;
    protected static final String TERMINAL = "5f0c7a2e9b1d4e6a8c3f0b7d2a9e4c61";
    /** Two tenants' terminals (the tenants' keys likewise). */
    protected static final String T1 = "a1b2c3d4e5f60718293a4b5c6d7e8f90";
    protected static final String T2 = "0f9e8d7c6b5a49382716a5b4c3d2e1f0";
    /**
     * Port of the current test, replaced by endRun after each test.
     */
    private static int port;
    protected static StandInBackend backend;
    /**
     * Temp JSON files of the running backend, deleted by stop.
     */
    private static final List<File> files = new ArrayList<>();
    /**
     * Controllers of every activity opened through open, in opening order; endRun, backTo and
     * owner read this list.
     */
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** The first test's port, set before any Application is created. */
    @BeforeClass
    public static void pointAppAtBackend() throws IOException {
        newPort();
        // The platform terminal this build is registered under: the key of the encrypted calls.
        System.setProperty(QBCAppConfig.PROPERTY_TERMINAL, TERMINAL);
    }

    /**
     * One port per test, so a request the previous test left running reaches no server instead of
     * this test's backend, where its old token would be refused and log this test's screens out.
     */
    private static void newPort() throws IOException {
        // Binding to port 0 lets the system pick a free port. The socket closes at once, so the
        // backend can bind the same port later in serve.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        System.setProperty(QBCAppConfig.PROPERTY_SERVICE_URL, "http://127.0.0.1:" + port);
    }

    @AfterClass
    public static void clearSetting() {
        // Clears both properties so later test classes start without them.
        System.clearProperty(QBCAppConfig.PROPERTY_SERVICE_URL);
        System.clearProperty(QBCAppConfig.PROPERTY_TERMINAL);
    }

    /**
     * Starts the stand-in backend with these accounts (a JSON array, see the backend's Accounts) and
     * records (a JSON object keyed by endpoint path, or null), both written to temp files.
     */
    protected static StandInBackend serve(String accountsJson, String seedJson) throws IOException {
        // stop runs first, so a second serve in one test replaces the running backend and its
        // files.
        stop();
        File accounts = temp("accounts", accountsJson);
        // A null seed passes null to the backend instead of a file.
        File seed = seedJson == null ? null : temp("seed", seedJson);
        // Binds the port chosen by newPort, which the app's property already names.
        backend = StandInBackend.start(accounts, seed, port);
        return backend;
    }

    private static File temp(String name, String text) throws IOException {
        // Every file is listed in files so that stop can delete it.
        File f = File.createTempFile(name, ".json");
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        files.add(f);
        return f;
    }

    /** Ends the screens the test opened (so they leave the event bus) and stops the backend. */
    @After
    public void endRun() throws IOException {
        // Newest first, as screens close from the top. A controller the app already finished may
        // throw here, which is ignored.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the app itself
            }
        }
        opened.clear();
        stop();
        // The next test's port is picked now, before its Application reads the property.
        newPort();
        // The next test is a new start of the app: its process-wide tap and refresh gates begin unset, not within a second of this test's last tap.
        NoDoubleInvokeUtils.initLastClickTime();
        // Both classes keep their last tap time in a static long field named lastClickTime, which
        // is zeroed here by reflection; a missing or renamed field fails the run with
        // IllegalStateException.
        for (Class<?> gate : new Class<?>[] {QBCStrUtil.class, NoDoubleClickUtils.class}) {
            try {
                Field last = gate.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                last.setLong(null, 0L);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void stop() {
        // The null check lets stop run before any serve, or twice in a row.
        if (backend != null) {
            backend.stop();
            backend = null;
        }
        for (File f : files) {
            f.delete();
        }
        files.clear();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The activity the manifest's launcher intent names, created, started and resumed. */
    protected static Activity launch() throws Exception {
        // The launcher intent comes from the manifest of the app under test. fail throws, so open
        // never receives a null intent.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        if (intent == null) {
            fail("the manifest has no launcher activity");
        }
        return open(intent);
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        // The class named by the component is loaded and built with the intent, so the activity
        // sees the extras the app put in it.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        // Recorded before setup, so endRun still ends the activity when setup throws part way.
        opened.add(controller);
        // setup creates, starts, resumes and shows the activity; idle then runs what those steps
        // posted.
        Activity activity = controller.setup().get();
        idle();
        return activity;
    }

    /** From the launcher: consents to the agreement popup and waits for the login screen. */
    protected static QBCLoginActivity toLogin() throws Exception {
        launch();
        // 500 ms of looper time lets the launcher show its agreement popup before the tap.
        idleFor(500);
        click(textView("同意"));
        return follow(QBCLoginActivity.class);
    }

    /**
     * Taps the middle of the shown view with this text, as a finger would: the touch goes to
     * whatever view there takes it (the word's clickable container).
     */
    protected static void tap(String text) {
        tap(textView(text));
    }

    /** Taps the middle of this shown view, as a finger would. */
    protected static void tap(View word) {
        // getGlobalVisibleRect is false when no part of the view shows, so a hidden or zero-size
        // target fails the test instead of tapping empty space.
        if (!word.getGlobalVisibleRect(new Rect())) {
            fail(word + " is off the screen or has no size");
        }
        int[] at = new int[2];
        word.getLocationInWindow(at);
        // Window coordinates of the centre: a 300 by 60 view at (100, 200) is tapped at (250,
        // 230).
        float x = at[0] + word.getWidth() / 2f;
        float y = at[1] + word.getHeight() / 2f;
        View root = word.getRootView();
        // Sent to the root so the view tree hit-tests the point. DOWN at 0 ms and UP at 50 ms stay
        // well under the long-press delay.
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Drags a finger up this shown view, from near its bottom to near its top, as a person scrolls on. */
    protected static void dragUp(View view) {
        drag(view, 0.9f, 0.1f);
    }

    /** Drags a finger down this shown view, from near its top to near its bottom, as a person scrolls back or pulls to refresh. */
    protected static void dragDown(View view) {
        drag(view, 0.1f, 0.9f);
    }

    private static void drag(View view, float fromPart, float toPart) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        // fromPart and toPart are fractions of the height. On a 1000-pixel view at y 0, dragUp
        // goes from 900 to 100, and step 5 of 20 is at 900 + (100 - 900) * 5 / 20 = 700.
        float from = at[1] + view.getHeight() * fromPart;
        float to = at[1] + view.getHeight() * toPart;
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, from, 0));
        // Twenty moves 16 ms apart, with the looper idled after each, so the scroller sees steady
        // motion; UP lands at 336 ms.
        for (int step = 1; step <= 20; step++) {
            root.dispatchTouchEvent(MotionEvent.obtain(0, step * 16, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 20, 0));
            idle();
        }
        root.dispatchTouchEvent(MotionEvent.obtain(0, 21 * 16, MotionEvent.ACTION_UP, x, to, 0));
        // A second of looper time lets the fling or the refresh started by the drag settle.
        idleFor(1000);
    }

    /** Types the phone and password on the login screen and taps the login button. */
    protected static void logIn(QBCLoginActivity login, String phone, String password) {
        // type sets the text directly, so no key events are sent.
        type(login, R.id.et_tel, phone);
        type(login, R.id.et_verification, password);
        tap("登录");
    }

    /** An accounts-file entry: a doctor with a phone, password, uid and name, and the given tenants (JSON objects). */
    protected static String doctor(String phone, String password, String uid, String name, String... tenants) {
        // Values are joined without JSON escaping, so they must not hold quotes or backslashes.
        // With no tenants, the array is empty.
        return "{\"account\":\"" + phone + "\",\"password\":\"" + password + "\",\"phone\":\"" + phone
                + "\",\"uid\":\"" + uid + "\",\"realName\":\"" + name + "\",\"tenants\":["
                + String.join(",", tenants) + "]}";
    }

    /**
     * A tenant of the tenant list: the doctor's user uid in it, its terminal (the key of the tenant's
     * encrypted calls: 16, 24 or 32 characters, e.g. T1, T2) and project name, and the org the profile
     * has after its login.
     */
    protected static String tenant(String uid, String terminal, String projectName, String orgName) {
        // Same unescaped concatenation as doctor, so the same limit on quotes and backslashes
        // applies.
        return "{\"uid\":\"" + uid + "\",\"orgName\":\"" + orgName + "\",\"tenantInfo\":{\"terminal\":\"" + terminal
                + "\",\"projectName\":\"" + projectName + "\"}}";
    }

    /** Waits for the next screen the app starts, checks its class and opens it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Class<T> expected) throws Exception {
        // getNextStartedActivity takes the intent off Robolectric's queue of started activities,
        // so each started screen is followed only once.
        Intent intent = waitFor("a started screen", () -> shadowOf(app()).getNextStartedActivity());
        // A null component (an implicit intent) fails just as a different class does.
        if (intent.getComponent() == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + expected.getName() + " to start, got " + intent);
        }
        return (T) open(intent);
    }

    /** Brings the screen back once the screens over it have finished, as the system does: paused, then resumed. */
    protected static void backTo(Activity screen) {
        // Every controller of this activity is paused and then resumed; idle then runs what
        // onResume posted.
        for (ActivityController<? extends Activity> c : opened) {
            if (c.get() == screen) {
                c.pause().resume();
            }
        }
        idle();
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on (posted delays). */
    protected static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
    }

    /** Lets 600 ms pass and draws the shown windows, as the screen does: a pager's slide moves on only as it is drawn. */
    protected static void frame() {
        idleFor(600);
        for (View v : windows()) {
            // Math.max(1, ...) keeps createBitmap from getting a zero size for a window that is
            // not laid out yet.
            v.draw(new Canvas(Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888)));
        }
    }

    /**
     * Polls until a non-null, non-false value, running the main looper a frame at a time so that Rx
     * results posted to the main thread arrive and new windows are laid out.
     */
    protected static <T> T waitFor(String what, Callable<T> check) throws Exception {
        // The deadline is wall-clock time, while idleFor advances only the looper's clock, 16 ms
        // per round. The 20 ms sleep gives background threads real time to post their results.
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            idleFor(16);
            T value = check.call();
            // Both null and Boolean.FALSE count as not ready, so a check may return either a
            // condition or the object it looks for.
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, which ends the loop and reports what was on screen and the last
                // toast.
                fail("waited " + WAIT_MS + " ms for " + what + "; on screen: " + screenTexts() + "; last toast: " + lastToast());
            }
            Thread.sleep(20);
        }
    }

    protected static void click(View v) {
        if (v == null) {
            fail("no such view");
        }
        // performClick skips hit-testing and visibility, unlike tap, so it also reaches views a
        // finger could not.
        v.performClick();
        idle();
    }

    protected static void type(Activity a, int id, String text) {
        // The id must exist on this activity; a missing one throws NullPointerException at
        // setText.
        TextView v = a.findViewById(id);
        v.setText(text);
        idle();
    }

    /** The text of the last toast (plain or with a custom TextView), or null. */
    protected static String lastToast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        View v = t.getView();
        // A custom toast whose view is a TextView gives that view's text; otherwise the shadow's
        // recorded text is returned.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Every shown window's root view, oldest first: activities, their dialogs and popups, leaving
     * out those of screens that have finished.
     */
    @SuppressWarnings("unchecked")
    protected static List<View> windows() {
        try {
            // WindowManagerGlobal is a hidden platform class reached by reflection; its mViews
            // list holds the root view of every added window.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> shown = new ArrayList<>();
            // The list is copied first, so windows added or removed while filtering do not disturb
            // the loop.
            for (View v : new ArrayList<>((List<View>) views.get(instance))) {
                Activity owner = owner(v);
                // A window with no owner activity is kept as long as it is shown.
                if (v.isShown() && (owner == null || !owner.isFinishing())) {
                    shown.add(v);
                }
            }
            return shown;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity a window belongs to: the one it decorates, or the one its views were made with. */
    private static Activity owner(View root) {
        for (ActivityController<? extends Activity> c : opened) {
            // peekDecorView returns the decor without creating one, so this lookup never builds a
            // window for an activity that has none.
            if (c.get().getWindow().peekDecorView() == root) {
                return c.get();
            }
        }
        android.content.Context context = root.getContext();
        // Unwraps ContextWrappers until it reaches an Activity or a context that is not a wrapper.
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The view in a shown window (the top one first) whose text is this. */
    protected static TextView textView(String text) {
        List<View> w = windows();
        // Searches from the last window, the top one, downward; within a window, the first match
        // in depth-first order wins.
        for (int i = w.size() - 1; i >= 0; i--) {
            TextView found = find(w.get(i), text);
            if (found != null) {
                return found;
            }
        }
        fail("no \"" + text + "\" on screen: " + screenTexts());
        // Never reached, since fail throws; the return is only there for the compiler.
        return null;
    }

    private static TextView find(View v, String text) {
        // Text is compared after trimming, and hidden views never match.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString().trim())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the visible TextViews and Buttons of every shown window, one list per window. */
    protected static List<List<String>> screenTexts() {
        List<List<String>> all = new ArrayList<>();
        for (View w : windows()) {
            List<String> texts = new ArrayList<>();
            collect(w, texts);
            all.add(texts);
        }
        return all;
    }

    protected static void collect(View v, List<String> texts) {
        // A hidden view's whole subtree is skipped, and blank texts are left out.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString().trim();
            if (!t.isEmpty()) {
                texts.add(t);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), texts);
            }
        }
    }

    /**
     * Holds a QR code of this text before the camera of the scan screen: one NV21 preview frame,
     * given to the scanner view (a Camera.PreviewCallback) as the camera gives it.
     */
    protected static void showToCamera(Activity scanScreen, String text) throws Exception {
        // 400 by 400 pixels, matching the preview size set on the camera below.
        int size = 400;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
        // NV21 holds a full luminance plane plus half as many chroma bytes: 400 * 400 * 3 / 2 =
        // 240000 bytes, of which the first 160000 are luminance.
        byte[] frame = new byte[size * size * 3 / 2];
        // ZXing misses about one code in a hundred on a clean upright frame, so the phone is held
        // at the first quarter turn from which ZXing reads it, as a person turns it until it does.
        for (int turn = 0; turn < 4; turn++) {
            // 128 leaves the chroma bytes neutral; every luminance byte is rewritten below anyway.
            java.util.Arrays.fill(frame, (byte) 128);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    int cx = x, cy = y;
                    // Each turn maps (cx, cy) to (cy, size - 1 - cx), one quarter turn. With turn
                    // 1, the pixel at (0, 0) takes the module at (0, 399).
                    for (int i = 0; i < turn; i++) {
                        int t = cx;
                        cx = cy;
                        cy = size - 1 - t;
                    }
                    // Dark modules become luminance 0 and light ones 255.
                    frame[y * size + x] = (byte) (code.get(cx, cy) ? 0 : 255);
                }
            }
            // If no turn reads, the loop ends with the frame turned three times, and that frame is
            // still sent.
            if (reads(frame, size)) {
                break;
            }
        }
        // The camera handed over with the frame carries the 400 by 400 preview size set here.
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(size, size);
        camera.setParameters(parameters);
        // The first view in the scan screen that implements Camera.PreviewCallback takes the frame
        // directly, with no real preview running.
        Camera.PreviewCallback scanner = find(scanScreen.getWindow().getDecorView(), Camera.PreviewCallback.class);
        if (scanner == null) {
            fail("no camera preview on " + scanScreen);
        }
        scanner.onPreviewFrame(frame, camera);
        // Released so that a later Camera.open in the same test finds the camera free.
        camera.release();
    }

    private static boolean reads(byte[] frame, int size) {
        try {
            // Reads the luminance from the first size * size bytes, binarises it, then tries every
            // format MultiFormatReader knows; only NotFoundException counts as a miss.
            new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(frame, size, size, 0, 0, size, size, false))));
            return true;
        } catch (NotFoundException e) {
            return false;
        }
    }

    private static <T> T find(View v, Class<T> type) {
        // The root itself counts; otherwise the first match in depth-first order is returned.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the shown windows, one over the other, into a PNG (needs @GraphicsMode(NATIVE)). */
    protected static File screenshot(File png) throws IOException {
        List<View> w = windows();
        // The first, oldest window sets the picture size; a run with no shown window fails here
        // with an index error.
        View base = w.get(0);
        int width = Math.max(1, base.getWidth());
        int height = Math.max(1, base.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View v : w) {
            int[] at = new int[2];
            // Each window is drawn at its screen position, so dialogs land over their activity as
            // they do on the device.
            v.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            v.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
