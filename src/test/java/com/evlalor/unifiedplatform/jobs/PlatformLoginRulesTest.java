/*
 * Drives the platform's start and login screens under Robolectric against a served platform; each
 * test sets the platform's accounts and answers with servePlatform before it acts. The login tests
 * check that a refused or incomplete attempt shows a toast and starts no other screen. The update
 * tests accept the first-install hint, wait for the version offer, and then either ignore it or
 * accept it, following the storage permission check to the package check. The assertions read what
 * is left behind: the last toast, the next started activity, a saved preference and the downloaded
 * file.
 */
package com.evlalor.unifiedplatform.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.jobs.UpdateJobTest;
import com.evlalor.unifiedplatform.config.FileAccessor;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.SPUtils;
import com.evlalor.unifiedplatform.view.login.FirstInstallHintActivity;
import com.evlalor.unifiedplatform.view.login.LoginActivity;
import com.karumi.dexter.DexterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** The rules the platform's start and login rest on: refused and incomplete logins, an update offer and the check of its download. */
public class PlatformLoginRulesTest extends PlatformRun {

    private static final String PHONE = "13800000003";

    @Test
    public void aWrongPasswordIsRefusedAndStaysOnLogin() throws Exception {
        // The served password differs from the one typed next, so the refusal can only come from
        // the platform's answer, not from a check on the form.
        servePlatform("[" + nurse(PHONE, "Hushi2024", "赵护士") + "]", "{" + CURRENT + "}");
        platformLogIn(toPlatformLogin(), PHONE, "Cuowu0000");

        // The refusal toast appears only after the platform answers, so the test polls for it. The
        // null check keeps contains() from running before any toast has shown.
        waitFor("the refusal", () -> lastToast() != null && lastToast().contains("用户名或密码错误"));
        // An empty started-activity queue means the login screen did not hand over to another
        // screen.
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void incompleteLoginsAreStoppedBeforeTheServer() throws Exception {
        servePlatform("[" + nurse(PHONE, "Hushi2024", "赵护士") + "]", "{" + CURRENT + "}");
        // One login screen takes all three attempts. Each attempt repairs the field broken before
        // it and breaks exactly one other, so each toast pins a single check.
        LoginActivity login = toPlatformLogin();
        // The phone is filled in and the password is empty, so only the password check can answer.
        platformLogIn(login, PHONE, "");
        assertEquals("密码不能为空", lastToast());

        click(login.findViewById(R.id.chk_agree)); // unticks the agreement
        ((TextView) login.findViewById(R.id.edit_password)).setText("Hushi2024");
        // Waits out the double-tap interval so the next click counts as a fresh press.
        waitOutDoubleTap();
        click(login.findViewById(R.id.tv_login));
        // The password is now filled in and the agreement is unticked, so the agreement check
        // answers.
        assertEquals("请仔细阅读并勾选相关协议", lastToast());

        // Re-ticks the agreement, leaving the emptied phone as the only fault.
        click(login.findViewById(R.id.chk_agree));
        ((TextView) login.findViewById(R.id.edit_phone)).setText("");
        waitOutDoubleTap();
        click(login.findViewById(R.id.tv_login));
        assertEquals("请输入手机号", lastToast());
        // Gives any late request half a second to start a screen before the assertion that none
        // was started.
        idleFor(500);
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    /** An optional update to 1.2.0, whose package lies on a host where no server answers. */
    private static final String UPDATE = "{\"ih-ms/ih/version/check\":[{\"client\":{\"version\":\"1.1.4\",\"versionInt\":114,\"status\":1},"
            + "\"latest\":{\"version\":\"1.2.0\",\"versionInt\":120,\"status\":1,\"hintUpdate\":1,\"explain\":\"新增排班提醒\","
            + "\"url\":\"http://127.0.0.1:1/app.apk\"}}]}";

    @Test
    public void anOptionalUpdateIsOfferedAndIgnoringItGoesOnToLogin() throws Exception {
        // No accounts are served because these tests never log in. UPDATE reports the installed
        // 114 against the latest 120 with hintUpdate 1, and the offer comes from that answer.
        servePlatform("[]", UPDATE);
        welcome();
        click(reach(FirstInstallHintActivity.class).findViewById(R.id.tv_agree));

        waitFor("the update offer", () -> screenTexts().toString().contains("发现新版本"));
        assertTrue(screenTexts().toString().contains("新增排班提醒"));
        click(textView("忽略"));
        reach(LoginActivity.class);
        // Ignoring the offer stores the offered version under the update preference, so reading
        // back 1.2.0 shows the ignore was kept; "" is only the default.
        assertEquals("1.2.0", SPUtils.get(app(), SConstant.File_Version_Update, SConstant.Key_Version_Update, ""));
    }

    @Test
    public void aDownloadedUpdateNotSignedLikeTheAppIsDeletedAndLoginFollows() throws Exception {
        // Replaces the unanswered host in the package URL with the served one, so the download
        // receives the bytes registered next.
        servePlatform("[]", UPDATE.replace("http://127.0.0.1:1", System.getProperty(QBCAppConfig.PROPERTY_SERVICE_URL)));
        // A bare 50000-byte array is no signed package, so its signature cannot match the app's.
        UpdateJobTest.put("/app.apk", new byte[50000]);
        // Install permission, storage permission and mounted storage are all set up front so the
        // update flow is not held at a prompt before the download.
        shadowOf(app().getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        welcome();
        click(reach(FirstInstallHintActivity.class).findViewById(R.id.tv_agree));

        waitFor("the update offer", () -> screenTexts().toString().contains("发现新版本"));
        click(textView("立即更新"));
        reach(DexterActivity.class); // the storage permission check (granted)
        waitFor("the package check", () -> "安装包校验失败".equals(lastToast()));
        // The rejected package must not stay on storage as jht.apk in the IMESSAGE_FILE folder.
        assertFalse(new File(FileAccessor.IMESSAGE_FILE, "jht.apk").exists());
        // After the failed check, start-up still goes on to the login screen.
        reach(LoginActivity.class);
    }
}
