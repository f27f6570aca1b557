/*
 * Covers the start from the launcher activity: the agreement popup, the stored agreement flag, the
 * version check answer, and where the app goes next. UP_TO_DATE seeds a version check with status
 * 0. The update test seeds status 1 with a newer version, and the failure test serves nothing at
 * all. The stored-login test launches twice to show that the second start goes straight to main.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ak.commonlibrary.utils.SPUtils;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.Index.QBCIndexActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginActivity;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;

import org.junit.Test;

import java.util.List;

/**
 * The start: the agreement popup (consent, refusal then consent), the version check and the
 * routing to the login or the main screen, from the manifest's launcher.
 */
public class StartJobTest extends AppRun {

    /**
     * Status 0 is the answer after which no update dialog is expected before login.
     */
    private static final String UP_TO_DATE = "{\"uaa/terminal/version/check\":[{\"versionCode\":\"1.1.4\",\"status\":\"0\"}]}";

    @Test
    public void consentStoresTheAgreementAndRoutesToLogin() throws Exception {
        serve("[]", UP_TO_DATE);
        assertTrue(launch() instanceof QBCIndexActivity);
        idleFor(500);
        // The popup is the last window; its texts are joined with no separator before the two
        // titles are matched.
        String popup = String.join("", screenTexts().get(screenTexts().size() - 1));
        assertTrue(popup, popup.contains("《用户协议》") && popup.contains("《隐私政策》"));
        click(textView("同意"));

        follow(QBCLoginActivity.class);
        // Consent is kept as SP_FILE_Agreement in the qbcConfig preferences. The default of false
        // makes a missing key fail the check.
        assertEquals(true, SPUtils.get(app(), "qbcConfig", "SP_FILE_Agreement", false));
    }

    @Test
    public void refusalAsksAgainAndConsentThenContinues() throws Exception {
        serve("[]", UP_TO_DATE);
        launch();
        idleFor(500);
        click(textView("暂不使用"));
        // Looks up the 退出应用 button of the second prompt, which shows that refusing asked again.
        textView("退出应用");
        assertTrue(String.join("", screenTexts().get(screenTexts().size() - 1)).contains("才能继续使用"));
        // Refusing does not store the flag.
        assertEquals(false, SPUtils.get(app(), "qbcConfig", "SP_FILE_Agreement", false));

        click(textView("同意"));
        follow(QBCLoginActivity.class);
        assertEquals(true, SPUtils.get(app(), "qbcConfig", "SP_FILE_Agreement", false));
    }

    @Test
    public void anOptionalUpdateIsOfferedAndLaterGoesOnToLogin() throws Exception {
        serve("[]", "{\"uaa/terminal/version/check\":[{\"versionCode\":\"1.1.4\",\"status\":\"1\","
                + "\"updateVersion\":{\"versionCode\":\"1.2.0\",\"publicDesc\":\"新增处方模板\",\"updateUrl\":\"http://127.0.0.1:1/app.apk\"}}]}");
        launch();
        idleFor(500);
        click(textView("同意"));

        // The dialog shows the new version as V followed by its versionCode, 1.2.0 here, together
        // with its publicDesc.
        waitFor("the update dialog", () -> screenTexts().toString().contains("V1.2.0"));
        assertTrue(screenTexts().toString().contains("新增处方模板"));
        // While the dialog is up, no next screen has been started.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        List<android.view.View> windows = windows();
        // Closing the optional update lets the start go on to login.
        click(windows.get(windows.size() - 1).findViewById(R.id.close));
        follow(QBCLoginActivity.class);
    }

    @Test
    public void aStoredLoginRoutesStraightToMain() throws Exception {
        serve("[" + doctor("13900000001", "Yisheng2024", "doc-1", "李医生",
                tenant("t-1", T1, "示范医院", "第一医院")) + "]", UP_TO_DATE);
        logIn(toLogin(), "13900000001", "Yisheng2024");
        follow(QBCMainActivity.class);

        // The next start of the app: agreement and login are remembered.
        launch();
        follow(QBCMainActivity.class);
    }

    @Test
    public void aFailedVersionCheckDoesNotStopTheStart() throws Exception {
        // No server is listening: the check fails and the start goes on.
        launch();
        idleFor(500);
        // The agreement is still asked even though the version check failed.
        click(textView("同意"));
        follow(QBCLoginActivity.class);
    }
}
