/*
 * Runs the login screen against a fake backend seeded with doctors and their tenants. It covers
 * password and SMS code login, password reset, a tenant picked from a list, and a PC login
 * confirmed by scanning its QR code. After each login, the tests read what the app stored or the
 * records the backend kept: the profile in QBCUserInfoBean, the terminal in QBCAppConfig and the
 * login flag.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginActivity;
import com.ak.zjjk.zjjkqbc.activity.login.QBCLoginStates;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.QBCPCLoginActivity;
import com.ak.zjjk.zjjkqbc.activity.main.ZJJKQBCScanQrcodeActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myset.QBCMYSetMiMaYZmActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import org.junit.Test;

import java.util.List;

/**
 * Log in from the launcher: by password, by SMS code, after resetting a forgotten password, with a
 * choice of tenants, and a PC login confirmed by scanning its QR code.
 */
public class LoginJobTest extends AppRun {

    /**
     * The account every test seeds and logs in with.
     */
    private static final String PHONE = "13900000001";

    @Test
    public void passwordLoginEntersTheOnlyTenantAndStoresTheProfile() throws Exception {
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-1", "李医生", tenant("staff-1", T1, "示范医院", "第一医院")) + "]", null);
        logIn(toLogin(), PHONE, "Yisheng2024");

        follow(QBCMainActivity.class);
        QBCUserInfoBean user = QBCUserInfoBean.getQBCUserInfoBean(app());
        // The stored uid is the tenant's staff id, staff-1, not the doctor id doc-1 given to the
        // doctor builder.
        assertEquals("staff-1", user.getUid());
        assertEquals("李医生", user.getRealName());
        assertEquals("第一医院", user.getOrgName());
        assertEquals(T1, QBCAppConfig.terminal_zh);
        assertTrue(QBCLoginStates.haslogin(app()));
    }

    @Test
    public void smsCodeLogin() throws Exception {
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-2", "王医生", tenant("staff-1", T1, "示范医院", "第一医院")) + "]", null);
        QBCLoginActivity login = toLogin();
        tap("验证码登录");
        type(login, R.id.et_tel, PHONE);
        tap("获取验证码");
        // The code is read from the fake backend, which keeps the code it issued for this number.
        String code = waitFor("the SMS code", () -> backend.captchaFor(PHONE));
        // The countdown label shows the send was handled before the code is typed.
        waitFor("the countdown", () -> ((TextView) login.findViewById(R.id.tv_verification)).getText().toString().contains("重新获取"));
        type(login, R.id.et_verification, code);
        tap("登录");

        follow(QBCMainActivity.class);
        assertEquals("王医生", QBCUserInfoBean.getQBCUserInfoBean(app()).getRealName());
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndTheNewOneLogsIn() throws Exception {
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-3", "赵医生", tenant("staff-1", T1, "示范医院", "第一医院")) + "]", null);
        QBCLoginActivity login = toLogin();
        click(login.findViewById(R.id.tv_forget));
        QBCMYSetMiMaYZmActivity reset = follow(QBCMYSetMiMaYZmActivity.class);
        type(reset, R.id.EditText_sjh, PHONE);
        click(reset.findViewById(R.id.get_yzm));
        String code = waitFor("the SMS code", () -> backend.captchaFor(PHONE));
        type(reset, R.id.EditText_yzm, code);
        type(reset, R.id.EditText_mima1, "Xinmima2025");
        type(reset, R.id.EditText_mima2, "Xinmima2025");
        click(reset.findViewById(R.id.yzm_ok));
        // The reset screen closing with the 修改完成 toast marks success; the same login screen is
        // then reused with the new password.
        waitFor("the reset screen to close", reset::isFinishing);
        assertEquals("修改完成", lastToast());

        logIn(login, PHONE, "Xinmima2025");
        follow(QBCMainActivity.class);
        assertEquals("赵医生", QBCUserInfoBean.getQBCUserInfoBean(app()).getRealName());
    }

    @Test
    public void theChosenTenantIsEntered() throws Exception {
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-4", "钱医生",
                tenant("staff-1", T1, "示范医院", "第一医院"), tenant("staff-2", T2, "社区中心", "第二社区卫生服务中心")) + "]", null);
        logIn(toLogin(), PHONE, "Yisheng2024");

        // Two tenants make the login stop on a list in a popup window; its row 1 is the second
        // tenant.
        waitFor("the tenant list", () -> screenTexts().toString().contains("社区中心"));
        List<View> windows = windows();
        RecyclerView list = windows.get(windows.size() - 1).findViewById(R.id.mRecyclerView);
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ly));

        follow(QBCMainActivity.class);
        assertEquals(T2, QBCAppConfig.terminal_zh);
        assertEquals("staff-2", QBCUserInfoBean.getQBCUserInfoBean(app()).getUid());
        assertEquals("第二社区卫生服务中心", QBCUserInfoBean.getQBCUserInfoBean(app()).getOrgName());
    }

    @Test
    public void aPcLoginIsConfirmedByScanningItsCode() throws Exception {
        // The bind seed maps the QR content pc-qr-77 to ticket-77, which the PC login screen must
        // receive.
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-5", "孙医生", tenant("staff-1", T1, "示范医院", "第一医院")) + "]",
                "{\"uaa/auth/scan/bind\":[{\"qrcode\":\"pc-qr-77\",\"ticket\":\"ticket-77\"}]}");
        logIn(toLogin(), PHONE, "Yisheng2024");
        QBCMainActivity main = follow(QBCMainActivity.class);
        // Camera and storage permissions are granted up front, so no permission request stands
        // before the scanner.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(waitFor("the scan icon", () -> main.findViewById(R.id.saomaiv)));
        List<View> windows = windows();
        click(windows.get(windows.size() - 1).findViewById(R.id.saoyisao));
        ZJJKQBCScanQrcodeActivity scan = follow(ZJJKQBCScanQrcodeActivity.class);

        // A code with the LOGIN_PC: prefix sends the scanner on to the PC login screen with the
        // ticket, and closes the scanner.
        showToCamera(scan, "LOGIN_PC:pc-qr-77");
        QBCPCLoginActivity pc = follow(QBCPCLoginActivity.class);
        assertTrue(scan.isFinishing());
        assertEquals("ticket-77", pc.getIntent().getStringExtra("ID"));
        tap("确认登录");
        waitFor("the PC login screen to close", pc::isFinishing);
        // Confirming posts a grant with status 1 and grantUid doc-5, the doctor id rather than the
        // staff id.
        assertTrue(backend.records("uaa/auth/scan/bind").contains("\"grantStatus\":\"1\",\"grantUid\":\"doc-5\""));
    }
}
