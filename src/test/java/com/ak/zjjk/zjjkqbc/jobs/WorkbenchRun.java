/*
 * Base for workbench tests. serveWorkbench seeds one doctor of ORG-1 with a 工作室 menu group and
 * further records, and openMenu logs that doctor in and walks to a named menu. started reads the
 * next started intent without opening the screen, and shown finds a visible view by id across all
 * windows. After every test the EventBus default instance is cleared.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;

/**
 * The jobs started from the workbench tab: a doctor whose workbench holds the given menus (the
 * menu list the server grants, by resource code), logged in from the launcher.
 */
public abstract class WorkbenchRun extends MainRun {

    static final String PHONE = "13900000021";

    /**
     * The screens of an earlier test stay subscribed to the process-wide EventBus; a fresh bus keeps
     * them from answering (with their stale logins) the events of the next test.
     */
    @After
    public void freshEventBus() throws Exception {
        // The private static field is cleared by reflection, so EventBus.getDefault builds a new
        // bus on its next call. If the field name changes, getDeclaredField throws and this
        // teardown fails.
        java.lang.reflect.Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Starts the backend with the doctor doc-7 (of the org ORG-1), a workbench group of the menus (code, name, code, name, ...) and the other records. */
    static void serveWorkbench(String[] menus, String records) throws Exception {
        // records is appended after a comma only when non-empty, so it must be JSON members
        // without a leading comma, and "" gives a seed holding only the menu list.
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-7", "周医生", tenant("doc-7", T1, "示范医院", "第一医院").replaceFirst("\\{", "{\"orgCode\":\"ORG-1\",")) + "]",
                "{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M2", "工作室", menus) + "]" + (records.isEmpty() ? "" : "," + records) + "}");
    }

    /** Logs in, opens the workbench tab and taps the menu of this name; answers the screen it starts. */
    static <T extends android.app.Activity> T openMenu(String name, Class<T> screen) throws Exception {
        // The phone and password are the ones serveWorkbench seeds.
        logIn(toLogin(), PHONE, "Yisheng2024");
        openWorkbench(follow(QBCMainActivity.class));
        waitFor("the menu " + name, () -> screenTexts().toString().contains(name));
        clickRow(name);
        return follow(screen);
    }

    /** The next screen the app starts, not opened: its intent, checked to be for this class. */
    static Intent started(Class<?> screen) throws Exception {
        // getNextStartedActivity consumes the intent, so each call sees the next one. An intent
        // with no component fails the same way a wrong class does.
        Intent intent = waitFor("a started screen", () -> shadowOf(app()).getNextStartedActivity());
        if (intent.getComponent() == null || !screen.getName().equals(intent.getComponent().getClassName())) {
            fail("expected " + screen.getName() + " to start, got " + intent);
        }
        return intent;
    }

    /**
     * The shown view with this id in the topmost window that has one (screens whose hidden tabs reuse the id have several;
     * a progress dialog may lie over the screen while a list loads).
     */
    static View shown(int id) {
        // Windows are searched from last to first, so the topmost window with a shown match wins.
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            View found = shown(w.get(i), id);
            if (found != null) {
                return found;
            }
        }
        // fail throws, so the return after it is never reached.
        fail("no shown view " + id);
        return null;
    }

    private static View shown(View v, int id) {
        // A view that isn't shown ends the search of its whole subtree, and it is rejected before
        // its id is compared, so a hidden view with the id is skipped.
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
