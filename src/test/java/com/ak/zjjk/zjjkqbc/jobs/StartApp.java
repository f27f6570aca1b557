package com.ak.zjjk.zjjkqbc.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginActivity;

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
 * -Dstart.login=PHONE:PASSWORD it logs in there and shows the screen it reaches (target/start-login.png).
 *
 *   mvn -B test -Dtest=StartApp -Dstart.accounts=accounts.json [-Dstart.login=13900000001:Yisheng2024]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppRun {

    @Test
    public void start() throws Exception {
        String accounts = System.getProperty("start.accounts");
        String seed = System.getProperty("start.seed");
        serve(accounts == null ? "[]" : read(accounts), seed == null ? null : read(seed));
        System.out.println("stand-in backend at " + backend.getBaseUrl()
                + (accounts == null ? " with no accounts (give -Dstart.accounts=FILE)" : " with the accounts of " + accounts));

        Activity first = launch();
        idleFor(500);
        show("first screen: " + first.getClass().getName(), new File("target/start-screen.png"));

        List<List<String>> texts = screenTexts();
        if (texts.toString().contains("同意")) {
            click(textView("同意"));
            Activity next = follow(nextClass());
            show("after the agreement: " + next.getClass().getName(), new File("target/start-next.png"));
            String login = System.getProperty("start.login");
            if (login != null && next instanceof QBCLoginActivity) {
                String[] phonePassword = login.split(":", 2);
                logIn((QBCLoginActivity) next, phonePassword[0], phonePassword.length > 1 ? phonePassword[1] : "");
                try {
                    Activity reached = follow(nextClass());
                    idleFor(1000);
                    show("after logging in: " + reached.getClass().getName(), new File("target/start-login.png"));
                } catch (AssertionError stayed) {
                    show("login refused (" + lastToast() + ")", new File("target/start-login.png"));
                }
            }
        }
    }

    private static Class<? extends Activity> nextClass() throws Exception {
        Intent intent = waitFor("a started screen", () -> shadowOf(app()).peekNextStartedActivity());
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
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }
}
