/*
 * Runs as one test whose steps depend on system properties. After each stage show prints every
 * window's texts and writes a screenshot. A refused login is reported with its toast instead of
 * failing the run.
 */
package com.evlalor.unifiedplatform.jobs;

import android.app.Activity;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.view.home.HomeActivity;
import com.evlalor.unifiedplatform.view.login.FirstInstallHintActivity;
import com.evlalor.unifiedplatform.view.login.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Starts the unified platform: the stand-in backend with the accounts file given by
 * -Dstart.accounts (and records from -Dstart.seed, optional), the platform's address preference
 * (File_Connect_Url / Key_Connect_Url) pointed at it, then the platform from its own launcher entry
 * (WelcomeActivity). Prints what each window shows and saves screenshots: the first-install page
 * (target/platform-start.png), after 同意 the login (target/platform-login.png); with
 * -Dstart.login=PHONE:PASSWORD it logs in and shows the home (target/platform-home.png) and its
 * "me" tab (target/platform-me.png).
 *
 *   mvn -B test -Dtest=PlatformStart -Dstart.accounts=accounts.json [-Dstart.seed=seed.json] [-Dstart.login=13800000001:Hushi2024]
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlatformStart extends PlatformRun {

    @Test
    public void start() throws Exception {
        String accounts = System.getProperty("start.accounts");
        String seed = System.getProperty("start.seed");
        // With no accounts file the account list is empty, and with no seed servePlatform is given
        // null.
        servePlatform(accounts == null ? "[]" : read(accounts), seed == null ? null : read(seed));
        System.out.println("stand-in backend at " + backend.getBaseUrl()
                + (accounts == null ? " with no accounts (give -Dstart.accounts=FILE)" : " with the accounts of " + accounts));

        welcome();
        FirstInstallHintActivity hint = reach(FirstInstallHintActivity.class);
        show("first screen: " + hint.getClass().getName(), new File("target/platform-start.png"));
        click(hint.findViewById(R.id.tv_agree));
        LoginActivity login = reach(LoginActivity.class);
        show("after the agreement: " + login.getClass().getName(), new File("target/platform-login.png"));

        String phonePassword = System.getProperty("start.login");
        if (phonePassword != null) {
            // Splits at the first colon only, so the password may itself hold colons; with no
            // colon the password is empty.
            String[] parts = phonePassword.split(":", 2);
            platformLogIn(login, parts[0], parts.length > 1 ? parts[1] : "");
            Activity home;
            try {
                home = reach(HomeActivity.class);
            } catch (AssertionError stayed) {
                show("login refused (" + lastToast() + ")", new File("target/platform-home.png"));
                return;
            }
            // Gives the home time to load before the screenshot.
            idleFor(1000);
            show("after logging in: " + home.getClass().getName(), new File("target/platform-home.png"));
            click(home.findViewById(R.id.tv_tabMe));
            idleFor(500);
            show("the me tab", new File("target/platform-me.png"));
        }
    }

    private static void show(String title, File png) throws Exception {
        System.out.println("== " + title);
        // Windows are numbered in the order screenTexts lists them.
        int i = 0;
        for (List<String> window : screenTexts()) {
            System.out.println("  window " + (i++) + ": " + String.join(" | ", window));
        }
        System.out.println("  screenshot: " + screenshot(png).getAbsolutePath());
    }

    private static String read(String path) throws Exception {
        // Read as UTF-8 so the Chinese names in accounts and seeds come through intact.
        return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    }
}
