/*
 * Each test seeds one nurse account plus the CURRENT version answer, reaches the login screen
 * through toPlatformLogin, and from there drives the screen only by taps and typed text. SMS codes
 * are never typed from a fixed value: each test asks the backend for the code it issued to the
 * phone. Every move to a new screen goes through reach, which waits for the app itself to start
 * that screen. Moving to a new screen is not enough to pass; each test then checks the result
 * through stored user data or the home's H5 page.
 */
package com.evlalor.unifiedplatform.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.evlalor.unifiedplatform.DialogActivity;
import com.evlalor.unifiedplatform.constant.SConstant;
import com.evlalor.unifiedplatform.utils.AppSPUtils;
import com.evlalor.unifiedplatform.utils.SPUtils;
import com.evlalor.unifiedplatform.view.home.HomeActivity;
import com.evlalor.unifiedplatform.view.login.FindPasswordActivity;
import com.evlalor.unifiedplatform.view.login.LoginActivity;

import org.junit.Test;

import java.util.ArrayList;

/**
 * The platform's login by SMS code, finding a forgotten password by SMS code, and logging in again
 * after the session expired.
 */
public class PlatformLoginJobTest extends PlatformRun {

    private static final String PHONE = "13800000002";

    @Test
    public void smsCodeLoginOpensHome() throws Exception {
        // With the CURRENT version answer no update offer appears, so the start leads directly to
        // the consent page and then to login.
        servePlatform("[" + nurse(PHONE, "Hushi2024", "李护士") + "]", "{" + CURRENT + "}");
        LoginActivity login = toPlatformLogin();
        ((TextView) login.findViewById(R.id.edit_phone)).setText(PHONE);
        // The consent tap that opened this screen was under a second ago, and the code button
        // would otherwise ignore this tap.
        waitOutDoubleTap();
        click(login.findViewById(R.id.tv_getIdentifyCode));
        // The code exists only once the backend has handled the request, so it is polled for by
        // phone number until captchaFor yields it.
        String code = waitFor("the SMS code", () -> backend.captchaFor(PHONE));

        ((TextView) login.findViewById(R.id.edit_idengtifyCode)).setText(code);
        // The agreement box starts unticked on this form, so one click ticks it; a second click
        // would untick it again.
        click(login.findViewById(R.id.chk_agree));
        waitOutDoubleTap();
        click(login.findViewById(R.id.tv_login));
        reach(HomeActivity.class);
        // The stored login user must carry the typed phone, which shows the login itself went
        // through and not just the screen change.
        assertEquals(PHONE, com.evlalor.unifiedplatform.utils.MySpManger.getLoginUserInfoModel(app()).getMobile());
    }

    @Test
    public void aForgottenPasswordIsResetBySmsCodeAndTheNewOneLogsIn() throws Exception {
        servePlatform("[" + nurse(PHONE, "Hushi2024", "李护士") + "]", "{" + CURRENT + "}");
        LoginActivity login = toPlatformLogin();
        // The forgot-password link is on the password form, so the form is switched and given a
        // short idle before the link is tapped.
        click(login.findViewById(R.id.tv_changeLoginType));
        idleFor(100);
        click(login.findViewById(R.id.tv_forgetPwd));

        FindPasswordActivity find = reach(FindPasswordActivity.class);
        ((TextView) find.findViewById(R.id.edit_phone)).setText(PHONE);
        waitOutDoubleTap();
        click(find.findViewById(R.id.tv_getIdentifyCode));
        String code = waitFor("the SMS code", () -> backend.captchaFor(PHONE));
        ((TextView) find.findViewById(R.id.edit_validationCode)).setText(code);
        ((TextView) find.findViewById(R.id.edit_newPassword)).setText("Xinmima2025");
        waitOutDoubleTap();
        // Submits phone, code and new password together; the next step expects the app to return
        // to LoginActivity on its own.
        click(find.findViewById(R.id.tv_sure));

        // Reset, logged out and back on the login screen, where only the new password works.
        LoginActivity again = reach(LoginActivity.class);
        // Only the new password is tried here.
        platformLogIn(again, PHONE, "Xinmima2025");
        reach(HomeActivity.class);
        // Only the UID's length is checked, because the seed does not fix its value.
        assertEquals(36, AppSPUtils.getCurrentUID().length());
    }

    @Test
    public void afterTheSessionExpiredTheNoticeLeadsToALoginThatReachesTheHome() throws Exception {
        servePlatform("[" + nurse("13800000034", "Hushi2024", "周护士") + "]", "{" + CURRENT + "}");
        h5Home(toHome("13800000034", "Hushi2024"));
        // The backend no longer knows the session the app keeps: the 我的 tab's call for the
        // nurse's tags is answered 1000.
        SPUtils.put(app(), SConstant.LoginFile_UUID, SConstant.Key_LoginFile_UUID, "expired-34");
        // Opening this tab makes the app call the backend with the replaced session.
        tap("我的");

        // Each 下线通知 shown is closed by its 我知道了.
        reach(DialogActivity.class);
        tap("我知道了");
        // Any further notices the app started are waiting in skipped. A copy is iterated, so
        // entries added to skipped during the loop are not visited, and each notice is opened and
        // dismissed in turn.
        for (Intent notice : new ArrayList<>(skipped)) {
            if (DialogActivity.class.getName().equals(notice.getComponent().getClassName())) {
                start(notice);
                tap("我知道了");
            }
        }
        // The login screen is expected only after every notice is closed.
        LoginActivity login = reach(LoginActivity.class);
        platformLogIn(login, "13800000034", "Hushi2024");
        h5Home(reach(HomeActivity.class));
    }
}
