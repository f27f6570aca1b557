/*
 * Each test starts from settings(), which serves one nurse and her staff record, logs her in and
 * opens 设置 from the me tab. From there it walks account security, about us or logout by clicking
 * views by id and reaching each next screen. The password and phone changes are proved by logging
 * in again with the new credentials. The guide test reads the preference its last page writes, and
 * the logout test checks the toast and that a fresh start asks for login.
 */
package com.evlalor.unifiedplatform.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.utils.MySpManger;
import com.evlalor.unifiedplatform.view.home.HomeActivity;
import com.evlalor.unifiedplatform.view.login.LoginActivity;
import com.evlalor.unifiedplatform.utils.SPUtils;
import com.evlalor.unifiedplatform.view.me.AboutUsActivity;
import com.evlalor.unifiedplatform.view.me.AccountSecurityActivity;
import com.evlalor.unifiedplatform.view.welcome.IndexGuideActivity;
import com.evlalor.unifiedplatform.view.me.ChangeNewPhoneActivity;
import com.evlalor.unifiedplatform.view.me.ChangePhoneMenuActivity;
import com.evlalor.unifiedplatform.view.me.ModifyPasswordActivity;
import com.evlalor.unifiedplatform.view.me.ModifyPhoneActivity;
import com.evlalor.unifiedplatform.view.me.SettingActivity;

import org.junit.Test;

/**
 * Settings (the "me" tab's 设置 row) after a login: account security's password change and phone
 * change, the guide under about us, and logging out.
 */
public class PlatformSettingsJobTest extends PlatformRun {

    private static final String PHONE = "13800000004";
    /**
     * The number the phone is changed to; the SMS code is fetched from the backend for this
     * number.
     */
    private static final String NEW_PHONE = "13900000004";

    /** The nurse's staff record on the platform (her name and phone). */
    private static final String STAFF = "\"ih-ms/ih/home/staffHome\":[{\"staff\":{\"id\":\"staff-4\",\"staffName\":\"钱护士\","
            + "\"mobile\":\"" + PHONE + "\"}}]";

    /** From the start through login, the "me" tab and its 设置 row. */
    private static SettingActivity settings() throws Exception {
        // The name passed to meRow below is the staffName of this STAFF record, so the two must
        // stay in step.
        servePlatform("[" + nurse(PHONE, "Hushi2024", "钱护士") + "]", "{" + CURRENT + "," + STAFF + "}");
        toHome(PHONE, "Hushi2024");
        PlatformScreensJobTest.meRow("钱护士", "设置");
        return reach(SettingActivity.class);
    }

    @Test
    public void thePasswordIsChangedUnderAccountSecurityAndTheNewOneLogsIn() throws Exception {
        click(settings().findViewById(R.id.lay_AccountSecurity));
        click(reach(AccountSecurityActivity.class).findViewById(R.id.lay_modifyPwd));

        ModifyPasswordActivity modify = reach(ModifyPasswordActivity.class);
        ((TextView) modify.findViewById(R.id.edit_phoneNum)).setText(PHONE);
        ((TextView) modify.findViewById(R.id.edit_password)).setText("Hushi2024");
        ((TextView) modify.findViewById(R.id.edit_newPassword)).setText("Gaimima2025");
        // No success screen is checked: the flow expects saving to end the session, so the next
        // screen must be the login, where only the new password is tried.
        click(modify.findViewById(R.id.tv_save));

        platformLogIn(reach(LoginActivity.class), PHONE, "Gaimima2025");
        reach(HomeActivity.class);
    }

    @Test
    public void thePhoneIsChangedByPasswordAndSmsCodeAndTheNewOneLogsIn() throws Exception {
        SettingActivity settings = settings();

        click(settings.findViewById(R.id.lay_AccountSecurity));
        click(reach(AccountSecurityActivity.class).findViewById(R.id.lay_modifyPhone));
        ChangePhoneMenuActivity menu = reach(ChangePhoneMenuActivity.class);
        // The menu must show the phone she logged in with before any change starts.
        assertEquals(PHONE, ((TextView) menu.findViewById(R.id.tv_phoneNum)).getText().toString());
        click(menu.findViewById(R.id.tv_pwdToValid));

        ModifyPhoneActivity proof = reach(ModifyPhoneActivity.class);
        ((TextView) proof.findViewById(R.id.edit_password)).setText("Hushi2024");
        waitOutDoubleTap();
        click(proof.findViewById(R.id.tv_sure));

        ChangeNewPhoneActivity change = reach(ChangeNewPhoneActivity.class);
        ((TextView) change.findViewById(R.id.edit_phoneNum)).setText(NEW_PHONE);
        waitOutDoubleTap();
        click(change.findViewById(R.id.tv_getIdentifyCode));
        // waitFor polls until captchaFor has a code for the new number and returns that code.
        String code = waitFor("the SMS code", () -> backend.captchaFor(NEW_PHONE));
        ((TextView) change.findViewById(R.id.edit_validationCode)).setText(code);
        waitOutDoubleTap();
        click(change.findViewById(R.id.tv_sure));

        // The password is unchanged; only the number it is paired with has changed.
        platformLogIn(reach(LoginActivity.class), NEW_PHONE, "Hushi2024");
        reach(HomeActivity.class);
        // The stored login user must carry the new mobile, not the one from before the change.
        assertEquals(NEW_PHONE, MySpManger.getLoginUserInfoModel(app()).getMobile());
    }

    @Test
    public void aboutUsOpensTheGuideWhoseLastPageRecordsTheVersionSeen() throws Exception {
        click(settings().findViewById(R.id.lay_aboutUs));
        click(reach(AboutUsActivity.class).findViewById(R.id.lay_Guide));

        IndexGuideActivity guide = reach(IndexGuideActivity.class);
        ((ViewPager) guide.findViewById(R.id.viewpager_guide)).setCurrentItem(2, false);
        idle();
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.guide_point_left).getVisibility());
        click(guide.findViewById(R.id.tv_to_experience));

        assertTrue(guide.isFinishing());
        // The value must be stored in the indexGuide preference file under sp_versionCode; 0 is
        // only the default returned when nothing was written.
        assertEquals(114, SPUtils.get(app(), "indexGuide", "sp_versionCode", 0));
    }

    @Test
    public void loggingOutEndsTheSessionSoTheNextStartAsksForLogin() throws Exception {
        click(settings().findViewById(R.id.tv_loginOut));
        // Confirms the logout dialog.
        click(textView("是"));
        reach(LoginActivity.class);
        // A request of the home still under way may answer Token失效 after it: 注销成功 is looked for among the toasts shown.
        boolean said = false;
        for (android.widget.Toast t : org.robolectric.Shadows.shadowOf(app()).getShownToasts()) {
            // Only toasts whose view is a TextView are read. |= keeps the flag set once one of
            // them matches.
            said |= t.getView() instanceof TextView && "注销成功".equals(((TextView) t.getView()).getText().toString());
        }
        assertTrue(lastToast(), said);

        // Restarts from the launcher entry; with the session ended, the start must land on login
        // again.
        welcome();
        reach(LoginActivity.class);
    }
}
