/*
 * Holds the shared steps for the e-signature tests, on top of MainRun's app, backend and UI
 * helpers. CA builds one doctor's platform CA record for the backend's CA-record path, and
 * VENDOR_CA sets the org's CA type to 2. The navigation helpers open the signature,
 * password-change and vendor screens from the 我的 tab (tab index 3), or bring prescriptions in
 * through a fed QR code. The input helpers type into the dialog or form and submit it. Each helper
 * ends with follow and returns the screen it lands on, so the caller continues from there.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.org.bjca.sdk.core.v3.activity.CertDownActivity;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.ZJJKQBCScanQrcodeActivity;
import com.ak.zjjk.zjjkqbc.activity.main.kaifan_pc.QBCPCKaiFanActivity;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCAmimaActivity;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import java.util.List;

/** E-signature: the doctor's CA record on the backend, and a PC prescription brought by its QR code. */
public abstract class EsignRun extends MainRun {

    /** The doctor's (doc-11) CA record (certificate id, seal and certificate password) as getByUser answers it. */
    protected static final String CA = ca("doc-11");

    /** A CA record (the same certificate, seal and password) kept for the doctor of this uid. */
    protected static String ca(String uid) {
        // Returns a "path":[record] fragment without outer braces, so callers wrap it in braces or
        // splice it into a larger seed. signNoSecret "0" keeps the password dialog, and 112233 is
        // the password the tests enter.
        return "\"zj-infra/external/ca/doctor\":[{\"uid\":\"" + uid + "\",\"userType\":\"1\",\"certSubjectId\":\"cs-11\","
                + "\"sealInfo\":\"seal-11\",\"signNoSecret\":\"0\",\"password\":\"112233\"}]";
    }

    /** The org's setting that makes the certificate the signing vendor's (CA type 2). */
    protected static final String VENDOR_CA = "{\"zj-infra/external/app/dict/org/manage/get\":[{\"sysOrgExtendDictResp\":{\"caType\":\"2\"}}]}";

    /** From the 我的 tab, once the org's CA type is known: 处方签名 opens the vendor's certificate screen. */
    protected static com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils_beijing.YwqActivity openVendorSignature(QBCMainActivity main) throws Exception {
        // The org setting arrives asynchronously after entering the app. CA type 2 shows here as
        // CANSHUFENFA_CA "1", so the test waits for it before opening 处方签名.
        waitFor("the org's CA type", () -> "1".equals(QBCAppConfig.CANSHUFENFA_CA));
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        openTab(main, 3);
        clickRow("处方签名");
        return follow(com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils_beijing.YwqActivity.class);
    }

    /** Types the PIN twice and the SMS code on the certificate download screen and submits. */
    protected static void submitDownload(CertDownActivity down, String pin, String again, String code) {
        type(down, R.id.ywx_id_cert_down_et_pin, pin);
        type(down, R.id.ywx_id_cert_down_et_pin_again, again);
        type(down, R.id.ywx_id_cert_down_et_verify_code, code);
        click(down.findViewById(R.id.ywx_id_cert_down_tv_submit));
    }

    /** Scans the PC's QR code for signing these prescriptions and opens the confirmation screen. */
    protected static QBCPCKaiFanActivity scanPrescriptions(QBCMainActivity main, String... uniqueIds) throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The scan icon appears once the main screen has loaded. Clicking it opens a popup, and
        // the topmost window holds saoyisao.
        click(waitFor("the scan icon", () -> main.findViewById(R.id.saomaiv)));
        List<View> windows = windows();
        click(windows.get(windows.size() - 1).findViewById(R.id.saoyisao));
        ZJJKQBCScanQrcodeActivity scan = follow(ZJJKQBCScanQrcodeActivity.class);
        // The QR text is REPICE_PC: followed by JSON. For rx-1 and rx-2, String.join gives
        // {"doctorUid":"doc-11","uniqueIds":["rx-1","rx-2"]}.
        showToCamera(scan, "REPICE_PC:{\"doctorUid\":\"doc-11\",\"uniqueIds\":[\"" + String.join("\",\"", uniqueIds) + "\"]}");
        return follow(QBCPCKaiFanActivity.class);
    }

    /** From the 我的 tab: 处方签名 opens the signature screen of the platform's certificate. */
    protected static YwqActivity openSignature(QBCMainActivity main) throws Exception {
        openTab(main, 3);
        clickRow("处方签名");
        return follow(YwqActivity.class);
    }

    /** From the 我的 tab: 处方签名, then the tip's link 修改证书密码 on the signature screen. */
    protected static QBCCAmimaActivity openPasswordChange(QBCMainActivity main) throws Exception {
        YwqActivity signature = openSignature(main);
        // The link is a ClickableSpan inside ca_tips. The first span's onClick is called directly,
        // which throws if the tip holds no span.
        TextView tip = signature.findViewById(R.id.ca_tips);
        ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);
        return follow(QBCCAmimaActivity.class);
    }

    /** Types the old password and the new one twice on the change screen and confirms. */
    protected static void changePassword(QBCCAmimaActivity change, String old, String first, String again) {
        type(change, R.id.EditText_Mima_0, old);
        type(change, R.id.EditText_Mima_1, first);
        type(change, R.id.EditText_Mima_2, again);
        click(change.findViewById(R.id.yzm_ok));
    }

    /** Types the certificate password into the password dialog on top. */
    protected static void enterCaPassword(String password) throws Exception {
        // The dialog is its own window. It is recognised by its prompt text, and its first
        // EditText is then taken from the topmost window.
        waitFor("the password dialog", () -> screenTexts().toString().contains("请输入6位证书密码"));
        List<View> w = windows();
        EditText field = find(w.get(w.size() - 1), EditText.class);
        // No confirm button is pressed; the callers go straight on to waiting. idle() runs the
        // pending main-thread work so the dialog reacts before this method returns.
        field.setText(password);
        idle();
    }

    /**
     * Searches the view tree depth-first and returns the first view of the type, which may be the
     * root itself, or null when there is none.
     */
    private static <T> T find(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = find(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
