/*
 * Runs the app for a person to look at rather than to assert on. start serves the accounts and
 * seed files named by system properties, launches the app, and at each stage prints every window's
 * texts and writes a screenshot through show. After the agreement it may log in with start.login,
 * choose the first tenant if the chooser appears, and open the first dialogue on the home list.
 * nextClass reads the class of the next started activity, so each stage follows whatever screen
 * the app chose.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Starts the program: the stand-in backend with the accounts file given by -Dstart.accounts (and
 * records from -Dstart.seed, optional), then the app from its manifest's launcher. Prints what each
 * window of the first screen shows and saves a screenshot to target/start-screen.png; after the
 * agreement is accepted, the same for the screen the app goes on to (target/start-next.png). With
 * -Dstart.login=PHONE:PASSWORD it logs in there (choosing the first tenant shown when the account has
 * several) and shows the screen it reaches (target/start-login.png), then, with a dialogue in the
 * seed, taps its row and shows the chat (target/start-chat.png).
 *
 *   mvn -B test -Dtest=StartApp -Dstart.accounts=accounts.json [-Dstart.login=13900000001:Yisheng2024]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppRun {

    @Test
    public void start() throws Exception {
        // Without start.accounts the backend gets an empty account array, and without start.seed
        // it gets null for its records.
        String accounts = System.getProperty("start.accounts");
        String seed = System.getProperty("start.seed");
        serve(accounts == null ? "[]" : read(accounts), seed == null ? null : read(seed));
        System.out.println("stand-in backend at " + backend.getBaseUrl()
                + (accounts == null ? " with no accounts (give -Dstart.accounts=FILE)" : " with the accounts of " + accounts));

        Activity first = launch();
        idleFor(500);
        show("first screen: " + first.getClass().getName(), new File("target/start-screen.png"));

        List<List<String>> texts = screenTexts();
        // The login stages run only when 同意 is found among the texts; otherwise the run ends after
        // the first screen.
        if (texts.toString().contains("同意")) {
            click(textView("同意"));
            Activity next = follow(nextClass());
            show("after the agreement: " + next.getClass().getName(), new File("target/start-next.png"));
            String login = System.getProperty("start.login");
            if (login != null && next instanceof QBCLoginActivity) {
                // The value is split at the first colon only, so a password may contain colons.
                // With no colon, the password is empty.
                String[] phonePassword = login.split(":", 2);
                logIn((QBCLoginActivity) next, phonePassword[0], phonePassword.length > 1 ? phonePassword[1] : "");
                Activity reached;
                try {
                    chooseFirstTenant();
                    // An AssertionError while waiting for the tenant chooser or the next screen is
                    // taken to mean the login was refused. It is reported with the last toast and
                    // a screenshot.
                    reached = follow(nextClass());
                } catch (AssertionError stayed) {
                    show("login refused (" + lastToast() + ")", new File("target/start-login.png"));
                    return;
                }
                idleFor(1000);
                show("after logging in: " + reached.getClass().getName(), new File("target/start-login.png"));
                openFirstDialogue(reached);
            }
        }
    }

    /**
     * With two or more tenants the login shows the tenant chooser: taps the first row shown, as the
     * doctor would. With one tenant the app goes on by itself.
     */
    private static void chooseFirstTenant() throws Exception {
        // Polls until either an intent to start a screen or the chooser's first row is there. Only
        // a row is tapped; an intent is left for nextClass to read.
        Object shown = waitFor("a started screen or the tenant chooser", () -> {
            Intent started = shadowOf(app()).peekNextStartedActivity();
            return started != null ? started : firstTenantRow();
        });
        if (shown instanceof View) {
            tap((View) shown);
        }
    }

    /** The first row of the tenant chooser, or null while it is not shown. */
    private static View firstTenantRow() {
        List<View> windows = windows();
        // The chooser is looked for in the last window. A window without mRecyclerView yields
        // null, so the poll goes on.
        RecyclerView list = windows.get(windows.size() - 1).findViewById(R.id.mRecyclerView);
        // The holder for position 0 exists only once the list has laid out its first row.
        RecyclerView.ViewHolder row = list == null ? null : list.findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView.findViewById(R.id.ly);
    }

    /**
     * With a dialogue in the seed (ums/im/dialogue and its ums/im/message records), taps its row on
     * the home list, as the doctor would, and shows the chat (target/start-chat.png).
     */
    private static void openFirstDialogue(Activity main) throws Exception {
        RecyclerView rows = main.findViewById(R.id.rv_content);
        if (rows == null) {
            return;
        }
        // The messages sync after the login; the home list drops a rebuild within a second of the
        // last one, so it is pulled down a moment later, a few times at most.
        View row = null;
        // At most five rounds of a 1.5 s pause, a refresh and a 1 s idle, about 12.5 s in all. The
        // loop ends early once the list has a first row.
        for (int i = 0; i < 5 && row == null; i++) {
            Thread.sleep(1500);
            ((SmartRefreshLayout) main.findViewById(R.id.easy_refresh_layout)).autoRefresh();
            idleFor(1000);
            // The content view of the first child is the tap target. With no children, row stays
            // null for another round.
            row = rows.getChildCount() > 0 ? rows.getChildAt(0).findViewById(R.id.content) : null;
        }
        // If no row appears after five rounds, nothing is shown and the run ends.
        if (row != null) {
            tap(row);
            Activity chat = follow(nextClass());
            idleFor(1000);
            show("the first dialogue: " + chat.getClass().getName(), new File("target/start-chat.png"));
        }
    }

    private static Class<? extends Activity> nextClass() throws Exception {
        Intent intent = waitFor("a started screen", () -> shadowOf(app()).peekNextStartedActivity());
        // The class is loaded by name from the started intent's component, so each stage follows
        // whatever screen the app chose to start.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    private static void show(String title, File png) throws Exception {
        System.out.println("== " + title);
        int i = 0;
        for (List<String> window : screenTexts()) {
            System.out.println("  window " + (i++) + ": " + String.join(" | ", window));
        }
        System.out.println("  screenshot: " + screenshot(png).getAbsolutePath());
    }

    private static String read(String path) throws Exception {
        // Reads the whole file as UTF-8 text. A missing file throws and ends the run.
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }
}
