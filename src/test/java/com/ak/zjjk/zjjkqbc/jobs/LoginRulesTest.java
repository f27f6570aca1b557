/*
 * Drives the login screen against a test backend seeded with one doctor account. It checks each
 * way a login can stop short: input refused on the screen, an unticked agreement, a wrong or weak
 * password, the slider puzzle, an unknown PC code, an unreachable server, and a password reset
 * with mismatched passwords or a wrong code. Each test seeds the backend with serve() before
 * opening the screen. It then reads the outcome from the last toast, from the login state, or from
 * whether another activity was started. The slider test finds the gap in the served image itself
 * and scales it to the seek bar, so it holds whatever the puzzle's size.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginStates;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMYSetMiMaActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMYSetMiMaYZmActivity;

import org.junit.Test;

/**
 * The rules the login rests on: what the screen refuses before sending, and what it shows when the
 * server refuses or cannot be reached; the slider puzzle the server may ask for; a PC's login code.
 */
public class LoginRulesTest extends AppRun {

    private static final String PHONE = "13900000002";
    /**
     * One doctor with one tenant, as a JSON array for serve(); every test that expects the server
     * to accept the password uses Yisheng2024.
     */
    private static final String ACCOUNTS = "[" + doctor(PHONE, "Yisheng2024", "doc-9", "周医生",
            tenant("t-1", T1, "示范医院", "第一医院")) + "]";

    @Test
    public void anEmptyPhoneOrShortPasswordIsRefusedOnTheScreen() throws Exception {
        // Nothing beyond the accounts is seeded: the second argument, a JSON object keyed by
        // server path, is null.
        serve(ACCOUNTS, null);
        QBCLoginActivity login = toLogin();
        // The same screen is reused for both attempts. First the phone is empty; then the password
        // has 5 characters, one short of the 6 the message asks for.
        logIn(login, "", "Yisheng2024");
        assertEquals("手机号不允许为空", lastToast());
        logIn(login, PHONE, "12345");
        assertEquals("请输入6到16位密码！", lastToast());
        // Neither refusal moved on to another screen.
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void nothingIsSentUntilTheAgreementIsTicked() throws Exception {
        serve(ACCOUNTS, null);
        QBCLoginActivity login = toLogin();
        // The click toggles the agreement icon, leaving it unticked for the attempt below.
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
        // This refusal comes back from the server, so it is waited for rather than read at once.
        waitFor("the refusal", () -> "用户名或密码错误！".equals(lastToast()));
        // The failed login leaves haslogin false.
        assertFalse(QBCLoginStates.haslogin(app()));
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void aWeakPasswordMustBeChangedFirst() throws Exception {
        // The account's own password is abc123. The server accepts it, but the app asks for a
        // change, and 前往修改 leads to the password-change activity.
        serve("[" + doctor(PHONE, "abc123", "doc-9", "周医生", tenant("t-1", T1, "示范医院", "第一医院")) + "]", null);
        logIn(toLogin(), PHONE, "abc123");
        waitFor("the weak-password prompt", () -> screenTexts().toString().contains("检测到您的密码过弱"));
        click(textView("前往修改"));
        follow(QBCMYSetMiMaActivity.class);
    }

    @Test
    public void whereTheServerAsksForTheSliderPuzzleOnlyItsSolutionLogsIn() throws Exception {
        // The seed turns the captcha flag on, so the login must pass the slider puzzle first.
        serve(ACCOUNTS, "{\"uaa/auth/login/captcha/getOpenFlag\":true}");
        logIn(toLogin(), PHONE, "Yisheng2024");
        // The supplier returns null until the top window holds a seek bar and its background image
        // has loaded.
        View puzzle = waitFor("the puzzle", () -> {
            View top = windows().get(windows().size() - 1);
            return top.findViewById(R.id.seekbar) != null && ((ImageView) top.findViewById(R.id.iv_bg)).getDrawable() != null ? top : null;
        });
        SeekBar bar = puzzle.findViewById(R.id.seekbar);
        ImageView background = puzzle.findViewById(R.id.iv_bg);

        // The piece left at the start is refused, and a new puzzle is given.
        android.graphics.drawable.Drawable first = background.getDrawable();
        // Progress 0 leaves the piece at its start, away from the gap.
        slide(bar, 0);
        waitFor("the refusal", () -> "验证失败，请重试".equals(lastToast()));
        assertNull(shadowOf(app()).peekNextStartedActivity());

        // The piece put on the gap (the grey square of the new background) lets the login through.
        waitFor("the new puzzle", () -> background.getDrawable() != first);
        Bitmap image = ((BitmapDrawable) background.getDrawable()).getBitmap();
        // The loop scans the middle row from the left while the pixels match the top-left one; the
        // first pixel that differs is the gap's left edge, in image pixels. This relies on the
        // background being one colour up to the gap, and on the gap crossing the middle row.
        int gap = 0;
        while (image.getPixel(gap, image.getHeight() / 2) == image.getPixel(0, 0)) {
            gap++;
        }
        // The block's travel in view pixels: the background's width less the block's.
        int room = background.getWidth() - puzzle.findViewById(R.id.iv_block).getWidth();
        // Image pixels are scaled to view pixels, divided by the travel to get a fraction, then
        // multiplied by the bar's maximum. Example: a gap at 60 in a 300-wide image shown 600 wide
        // is 120 view pixels. With a block 100 wide the travel is 500, 120/500 = 0.24, and a
        // maximum of 100 gives progress 24.
        slide(bar, Math.round(gap * background.getWidth() / (float) image.getWidth() / room * bar.getMax()));
        follow(com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity.class);
    }

    /** Lets go of the slider at this position, as a finger would. */
    private static void slide(SeekBar bar, int progress) {
        // A programmatic setProgress does not raise onStopTrackingTouch, so the callback is called
        // by hand. The idle afterwards lets the release take effect before the caller checks.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idle();
    }

    @Test
    public void aPcCodeTheServerDoesNotKnowIsRefused() throws Exception {
        // The server is seeded with the code pc-qr-77 only, while the camera below is shown
        // pc-qr-78.
        serve(ACCOUNTS, "{\"uaa/auth/scan/bind\":[{\"qrcode\":\"pc-qr-77\",\"ticket\":\"ticket-77\"}]}");
        logIn(toLogin(), PHONE, "Yisheng2024");
        com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity main = follow(com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity.class);
        // The permissions are granted up front, so no prompt stands between the scan icon and the
        // scanner.
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(waitFor("the scan icon", () -> main.findViewById(R.id.saomaiv)));
        // The scan entry is looked up on the top window, the popup that the icon opened.
        click(windows().get(windows().size() - 1).findViewById(R.id.saoyisao));
        // The scanned text carries the LOGIN_PC: prefix before the code.
        showToCamera(follow(com.ak.zjjk.zjjkqbc.activity.main.ZJJKQBCScanQrcodeActivity.class), "LOGIN_PC:pc-qr-78");

        waitFor("the refusal", () -> "二维码已失效，请在电脑上刷新后重新扫码".equals(lastToast()));
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void anUnreachableServerIsReported() throws Exception {
        serve(ACCOUNTS, null);
        QBCLoginActivity login = toLogin();
        // The backend is stopped before the login is sent, so the request cannot connect.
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
        // The code 000000 is the one the server refuses further down.
        type(reset, R.id.EditText_yzm, "000000");
        type(reset, R.id.EditText_mima1, "Xinmima2025");
        // The two passwords differ in one digit. The screen refuses this itself, so the toast is
        // read without waiting.
        type(reset, R.id.EditText_mima2, "Xinmima2026");
        click(reset.findViewById(R.id.yzm_ok));
        assertEquals("两次输入的密码不一致", lastToast());

        // Once the passwords match, the request goes out, and the server's refusal must be
        // awaited.
        type(reset, R.id.EditText_mima2, "Xinmima2025");
        click(reset.findViewById(R.id.yzm_ok));
        waitFor("the refusal", () -> "验证码错误".equals(lastToast()));
        // After the refusal the reset screen stays open.
        assertFalse(reset.isFinishing());
    }
}
