/*
 * Drives the doctor's own settings screens end to end against the seeded backend: each test enters
 * the main screen, opens the 我的 tab and follows each screen the previous click started. What a
 * screen shows is checked either against what the backend recorded or against the next login. The
 * QR images are read back into text through ZXing, and the password and phone changes are proved
 * by logging out and logging in again. openLeave is shared with MySetRulesTest, while openMe and
 * decode serve the tests here.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginStates;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.QBCUserFragment;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMYSetMiMaYZmActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySetActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySetAnQuanActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySetOffActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySetRwmActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySetJjLyActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySetYqysActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMySteDataActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCXiuGaiActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;

/**
 * My settings, from the 我的 tab: the QR card, the invitation code, a password change by SMS and a
 * phone change that the next login uses, the introduction edited, and the cancellation of the account.
 */
public class MySetJobTest extends MainRun {

    @Test
    public void theQrCardEncodesTheDoctorsJumpLink() throws Exception {
        // The seed is keyed by backend path, the same keys backend.records reads back; this one
        // supplies the org dictionary record with an appConfig.
        QBCMainActivity main = enterMain("{\"zj-infra/external/app/dict/org/manage/get\":[{\"sysStdOrgDictResp\":{\"appConfig\":\"wx-mini-1\"}}]}");
        QBCUserFragment me = openMe(main);
        tap("我的二维码");

        QBCMySetRwmActivity card = follow(QBCMySetRwmActivity.class);
        assertEquals("吴医生", ((TextView) card.findViewById(R.id.name)).getText().toString());
        ImageView qr = card.findViewById(R.id.erweimaiv);
        // The image is set only once the QR answer arrives, so decoding waits for a drawable
        // instead of reading an empty view.
        waitFor("the QR code", () -> qr.getDrawable() != null);
        // The code the server made for the doctor's card.
        String code = new JsonParser().parse(backend.records("zj-infra/bus/qrcode")).getAsJsonArray().get(0).getAsJsonObject().get("qrcode").getAsString();
        // The expected text is the microservices base URL, the logged-in profile's tenant id and
        // the server's code joined into a jump link, so a card made for another tenant or with a
        // stale code fails here.
        assertEquals(QBCAppConfig.ApiUrls.microservicesUrl() + "/urm-his/qrcode/" + QBCUserInfoBean.getQBCUserInfoBean(app()).getTenantId()
                + "/jump?qrCode=" + code, decode(qr));
    }

    @Test
    public void theInvitationCodeLeadsToTheDownloadPage() throws Exception {
        // Only a menu that grants the button code AN-D-BTN-009 brings the invitation row onto the
        // 我的 tab.
        QBCMainActivity main = enterMain("{\"uaa/auth/resource/app/get\":[" + menu("AN-D-BTN", "按钮", "AN-D-BTN-009", "邀请医生") + "]}");
        // The flag turns true once the home screen has read that menu; opening the tab sooner
        // could build it without the row.
        waitFor("the menu the home screen loads", QBCAppConfig::has_yaoqing_permission);
        openMe(main);
        clickRow("邀请医生");

        QBCMySetYqysActivity invite = follow(QBCMySetYqysActivity.class);
        // The download QR must carry the app store page for this app's package name.
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.ak.zjjk.zjjkqbc", decode(invite.findViewById(R.id.xiazaierweima_iv)));
    }

    @Test
    public void aPasswordChangedInAccountSecurityIsTheOneTheNextLoginNeeds() throws Exception {
        QBCMainActivity main = enterMain(null);
        openMe(main);
        clickRow("设置");
        QBCMySetActivity settings = follow(QBCMySetActivity.class);
        click(settings.findViewById(R.id.myset_1));
        QBCMySetAnQuanActivity security = follow(QBCMySetAnQuanActivity.class);
        click(security.findViewById(R.id.myset_1));

        QBCMYSetMiMaYZmActivity change = follow(QBCMYSetMiMaYZmActivity.class);
        // The change screen fills in the logged-in phone, so the code is requested for PHONE
        // without typing it.
        assertEquals(PHONE, ((TextView) change.findViewById(R.id.EditText_sjh)).getText().toString());
        click(change.findViewById(R.id.get_yzm));
        // waitFor hands back the captcha the backend issued for PHONE once there is one, so the
        // typed code is the one really sent.
        String code = waitFor("the SMS code", () -> backend.captchaFor(PHONE));
        type(change, R.id.EditText_yzm, code);
        type(change, R.id.EditText_mima1, "Genghuan2026");
        type(change, R.id.EditText_mima2, "Genghuan2026");
        click(change.findViewById(R.id.yzm_ok));
        // Closing is the change screen's sign of success; the settings screen below it is the one
        // clicked next.
        waitFor("the change screen to close", change::isFinishing);

        // The settings screen's logout needs the confirm dialog before the login screen starts.
        click(settings.findViewById(R.id.xiayibu_tv));
        confirm();
        QBCLoginActivity login = follow(QBCLoginActivity.class);
        logIn(login, PHONE, "Yisheng2024");
        // The old password must be refused with the login screen's error toast before the new one
        // lets the doctor back in.
        waitFor("the refusal of the old password", () -> "用户名或密码错误！".equals(lastToast()));
        logIn(login, PHONE, "Genghuan2026");
        follow(QBCMainActivity.class);
    }

    @Test
    public void aPhoneChangedInAccountSecurityIsTheOneTheNextLoginUses() throws Exception {
        QBCMainActivity main = enterMain(null);
        openMe(main);
        clickRow("设置");
        QBCMySetActivity settings = follow(QBCMySetActivity.class);
        click(settings.findViewById(R.id.myset_1));
        QBCMySetAnQuanActivity security = follow(QBCMySetAnQuanActivity.class);
        click(security.findViewById(R.id.myset_3));

        QBCXiuGaiActivity change = follow(QBCXiuGaiActivity.class);
        type(change, R.id.EditText_sjh, "13900000077");
        click(change.findViewById(R.id.get_yzm));
        String code = waitFor("the SMS code", () -> backend.captchaFor("13900000077"));
        // A code other than the one sent is refused with its message.
        type(change, R.id.EditText_yzm, code.equals("246810") ? "135791" : "246810");
        click(change.findViewById(R.id.yzm_ok));
        waitFor("the refusal of the wrong code", () -> "验证码错误".equals(lastToast()));
        type(change, R.id.EditText_yzm, code);
        click(change.findViewById(R.id.yzm_ok));
        waitFor("the change screen to close", change::isFinishing);
        // The profile kept in the app takes the new phone as soon as the change screen closes,
        // before any new login.
        assertEquals("13900000077", QBCUserInfoBean.getQBCUserInfoBean(app()).getPhone());

        security.finish();
        click(settings.findViewById(R.id.xiayibu_tv));
        confirm();
        // Logging in with the new phone and the unchanged password must reach the main screen and
        // load the same doctor's profile.
        logIn(follow(QBCLoginActivity.class), "13900000077", "Yisheng2024");
        follow(QBCMainActivity.class);
        assertEquals("吴医生", QBCUserInfoBean.getQBCUserInfoBean(app()).getRealName());
    }

    @Test
    public void theIntroductionEditedIsTheOneTheProfileShows() throws Exception {
        QBCMainActivity main = enterMain("{\"uaa/auth/resource/app/get\":[" + menu("AN-D-BTN", "按钮", "AN-D-BTN-012", "编辑资料") + "]}");
        waitFor("the menu the home screen loads", QBCAppConfig::has_EditInfo_permission);
        QBCUserFragment me = openMe(main);
        click(me.getView().findViewById(R.id.qbc_gzt_tx));
        QBCMySteDataActivity profile = follow(QBCMySteDataActivity.class);
        // 无 is what the profile shows while the doctor has no introduction.
        assertEquals("无", ((TextView) profile.findViewById(R.id.myset_tv2)).getText().toString());

        click(profile.findViewById(R.id.Myset_data_3));
        QBCMySetJjLyActivity edit = follow(QBCMySetJjLyActivity.class);
        type(edit, R.id.editText, "从医十二年，专注高血压管理");
        tap("保存");
        waitFor("the edit screen to close", edit::isFinishing);

        // The profile opened again shows the introduction as edited.
        profile.finish();
        // Reopening the profile makes it read the introduction again, so the assertion sees what
        // was kept and not the old screen's text.
        click(me.getView().findViewById(R.id.qbc_gzt_tx));
        QBCMySteDataActivity again = follow(QBCMySteDataActivity.class);
        assertEquals("从医十二年，专注高血压管理", ((TextView) again.findViewById(R.id.myset_tv2)).getText().toString());
    }

    @Test
    public void aCancelledAccountIsLoggedOutAndLetInNoMore() throws Exception {
        QBCMySetOffActivity leave = openLeave(enterMain(null));
        // off_iv ticks the cancellation notice; without the tick, off only shows the reminder
        // toast, as MySetRulesTest checks.
        click(leave.findViewById(R.id.off_iv));
        click(leave.findViewById(R.id.off));

        QBCLoginActivity login = follow(QBCLoginActivity.class);
        // Cancelling clears the app's login state, and the backend then refuses the same phone and
        // password with the wrong-password toast.
        assertFalse(QBCLoginStates.haslogin(app()));
        logIn(login, PHONE, "Yisheng2024");
        waitFor("the refusal of the cancelled account", () -> "用户名或密码错误！".equals(lastToast()));
    }

    /** From the main screen: 我的 → 设置 → account security → the cancellation screen. */
    static QBCMySetOffActivity openLeave(QBCMainActivity main) throws Exception {
        // Each follow returns the screen the previous click started, so every click lands on the
        // screen just opened; on settings myset_1 is account security, and there myset_2 is the
        // cancellation entry.
        openMe(main);
        clickRow("设置");
        click(follow(QBCMySetActivity.class).findViewById(R.id.myset_1));
        click(follow(QBCMySetAnQuanActivity.class).findViewById(R.id.myset_2));
        return follow(QBCMySetOffActivity.class);
    }

    private static QBCUserFragment openMe(QBCMainActivity main) {
        // Tab index 3 holds QBCUserFragment, which is looked up only after the switch.
        openTab(main, 3);
        return fragment(main, QBCUserFragment.class);
    }

    /** The text of the QR code an ImageView shows. */
    private static String decode(ImageView v) throws Exception {
        // The drawable must be a BitmapDrawable; any other kind of image ends the test with a
        // ClassCastException.
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        // Pixels are copied row by row with the bitmap's width as stride, the packed ARGB layout
        // RGBLuminanceSource expects.
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // HybridBinarizer turns the grey levels into black and white for QRCodeReader; when no QR
        // code is found, ZXing throws NotFoundException and the test fails.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }
}
