/*
 * Checks the guards around login: a refused password, the checks in the app that stop an
 * incomplete form, and an optional update offer at the start. Each test seeds the backend through
 * servePlatform and drives the screens with PlatformRun's helpers. The outcome is judged by the
 * last toast and by whether any screen was started afterwards.
 */
package com.evlalor.unifiedplatform.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.SPUtils;
import com.evlalor.unifiedplatform.view.login.FirstInstallHintActivity;
import com.evlalor.unifiedplatform.view.login.LoginActivity;

import org.junit.Test;

/** The rules the platform's start and login rest on: refused and incomplete logins, an update offer. */
public class PlatformLoginRulesTest extends PlatformRun {

    private static final String PHONE = "13800000003";

    @Test
    public void aWrongPasswordIsRefusedAndStaysOnLogin() throws Exception {
        servePlatform("[" + nurse(PHONE, "Hushi2024", "赵护士") + "]", "{" + CURRENT + "}");
        // The seeded password differs, so the backend refuses this one.
        platformLogIn(toPlatformLogin(), PHONE, "Cuowu0000");

        // The refusal comes after the request returns, so the toast is polled instead of being
        // read at once.
        waitFor("the refusal", () -> lastToast() != null && lastToast().contains("用户名或密码错误"));
        // reach emptied the queue of started activities when login opened, so null here means no
        // screen, including the home, was started since.
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void incompleteLoginsAreStoppedBeforeTheServer() throws Exception {
        servePlatform("[" + nurse(PHONE, "Hushi2024", "赵护士") + "]", "{" + CURRENT + "}");
        LoginActivity login = toPlatformLogin();
        // The toast is read without waiting, so the empty password must be rejected before any
        // request is made.
        platformLogIn(login, PHONE, "");
        assertEquals("密码不能为空", lastToast());

        click(login.findViewById(R.id.chk_agree)); // unticks the agreement
        ((TextView) login.findViewById(R.id.edit_password)).setText("Hushi2024");
        waitOutDoubleTap();
        click(login.findViewById(R.id.tv_login));
        // The password is now filled, so the unticked agreement is the only gap left and its toast
        // must be the one shown.
        assertEquals("请仔细阅读并勾选相关协议", lastToast());

        // Ticked again, so the empty phone is now the only gap.
        click(login.findViewById(R.id.chk_agree));
        ((TextView) login.findViewById(R.id.edit_phone)).setText("");
        waitOutDoubleTap();
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入手机号", lastToast());
        idleFor(500);
        // Even after half a second of idling, none of the three attempts may have started a
        // screen.
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void anOptionalUpdateIsOfferedAndIgnoringItGoesOnToLogin() throws Exception {
        // No accounts are seeded. The latest version is newer than the installed one and
        // hintUpdate is set, so an optional offer appears before login.
        servePlatform("[]", "{\"ih-ms/ih/version/check\":[{\"client\":{\"version\":\"1.1.4\",\"versionInt\":114,\"status\":1},"
                + "\"latest\":{\"version\":\"1.2.0\",\"versionInt\":120,\"status\":1,\"hintUpdate\":1,\"explain\":\"新增排班提醒\","
                + "\"url\":\"http://127.0.0.1:1/app.apk\"}}]}");
        welcome();
        click(reach(FirstInstallHintActivity.class).findViewById(R.id.tv_agree));

        // The offer is found by its text on screen, not through reach.
        waitFor("the update offer", () -> screenTexts().toString().contains("发现新版本"));
        assertTrue(screenTexts().toString().contains("新增排班提醒"));
        click(textView("忽略"));
        reach(LoginActivity.class);
        // Ignoring the offer must save the offered version string under File_Version_Update.
        assertEquals("1.2.0", SPUtils.get(app(), SConstant.File_Version_Update, SConstant.Key_Version_Update, ""));
    }
}
