package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginStates;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMYSetMiMaActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMYSetMiMaYZmActivity;

import org.junit.Test;

/**
 * The rules the login rests on: what the screen refuses before sending, and what it shows when the
 * server refuses or cannot be reached.
 */
public class LoginRulesTest extends AppRun {

    private static final String PHONE = "13900000002";
    private static final String ACCOUNTS = "[" + doctor(PHONE, "Yisheng2024", "doc-9", "周医生",
            tenant("t-1", T1, "示范医院", "第一医院")) + "]";

    @Test
    public void anEmptyPhoneOrShortPasswordIsRefusedOnTheScreen() throws Exception {
        serve(ACCOUNTS, null);
        QBCLoginActivity login = toLogin();
        logIn(login, "", "Yisheng2024");
        assertEquals("手机号不允许为空", lastToast());
        logIn(login, PHONE, "12345");
        assertEquals("请输入6到16位密码！", lastToast());
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void nothingIsSentUntilTheAgreementIsTicked() throws Exception {
        serve(ACCOUNTS, null);
        QBCLoginActivity login = toLogin();
        click(login.findViewById(R.id.iv_agreement_icon));
        logIn(login, PHONE, "Yisheng2024");
        assertEquals("请阅读并接受用户协议和隐私政策", lastToast());
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void aWrongPasswordIsReportedAndNothingIsStored() throws Exception {
        serve(ACCOUNTS, null);
        QBCLoginActivity login = toLogin();
        logIn(login, PHONE, "Cuowumima99");
        waitFor("the refusal", () -> "用户名或密码错误！".equals(lastToast()));
        assertFalse(QBCLoginStates.haslogin(app()));
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void aWeakPasswordMustBeChangedFirst() throws Exception {
        serve("[" + doctor(PHONE, "abc123", "doc-9", "周医生", tenant("t-1", T1, "示范医院", "第一医院")) + "]", null);
        logIn(toLogin(), PHONE, "abc123");
        waitFor("the weak-password prompt", () -> screenTexts().toString().contains("检测到您的密码过弱"));
        click(textView("前往修改"));
        follow(QBCMYSetMiMaActivity.class);
    }

    @Test
    public void anUnreachableServerIsReported() throws Exception {
        serve(ACCOUNTS, null);
        QBCLoginActivity login = toLogin();
        backend.stop();
        backend = null;
        logIn(login, PHONE, "Yisheng2024");
        waitFor("the connection error", () -> "抱歉！系统开小差了，请稍后再试！".equals(lastToast()));
        assertFalse(QBCLoginStates.haslogin(app()));
    }

    @Test
    public void aPasswordResetNeedsMatchingPasswordsAndTheRightCode() throws Exception {
        serve(ACCOUNTS, null);
        click(toLogin().findViewById(R.id.tv_forget));
        QBCMYSetMiMaYZmActivity reset = follow(QBCMYSetMiMaYZmActivity.class);
        type(reset, R.id.EditText_sjh, PHONE);
        type(reset, R.id.EditText_yzm, "000000");
        type(reset, R.id.EditText_mima1, "Xinmima2025");
        type(reset, R.id.EditText_mima2, "Xinmima2026");
        click(reset.findViewById(R.id.yzm_ok));
        assertEquals("两次输入的密码不一致", lastToast());

        type(reset, R.id.EditText_mima2, "Xinmima2025");
        click(reset.findViewById(R.id.yzm_ok));
        waitFor("the refusal", () -> "验证码错误".equals(lastToast()));
        assertFalse(reset.isFinishing());
    }
}
