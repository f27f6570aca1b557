/*
 * Runs the e-signature flows against a seeded backend. For the vendor certificate, it also uses a
 * local signing server started inside that one test. Each test enters the main screen with a CA
 * record, either CA or a variant of it. It then brings prescriptions over through a scanned PC QR
 * code or opens the signature screen from 我的, acts on it, and asserts on the bodies recorded at
 * the signing, CA-record or check endpoints. The password-free and seal tests chain two flows in
 * one test, since the second flow only behaves differently because of the CA record the first one
 * wrote.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.org.bjca.sdk.core.inner.activity.StampActivity;
import cn.org.bjca.sdk.core.kit.BJCASDK;
import cn.org.bjca.sdk.core.v3.activity.CertDownActivity;
import cn.org.bjca.sdk.core.v3.cert.PrefStore;
import cn.org.bjca.standin.SigningServer;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.kaifan_pc.QBCPCKaiFanActivity;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCAmimaActivity;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqActivity;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.YwqUtils;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.autograph.QBCAutographActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

/**
 * E-signature with the CA certificate on the platform: a prescription made on the PC is brought
 * by its QR code, and the doctor signs it with the certificate password; on the signature screen
 * of 我的 the password is changed, and password-free signing turned on with it, and the seal drawn
 * on its 签章配置 is kept on the doctor's own certificate, which then signs. Where the org's CA
 * type is 2 the certificate is the signing vendor's: downloaded to the device with an SMS code, it
 * signs with the drawn stamp and the PIN.
 */
public class EsignJobTest extends EsignRun {

    @Test
    public void aPcPrescriptionIsSignedWithTheCertificatePassword() throws Exception {
        // With the platform's CA record seeded, CANSHUFENFA_CA reads "0"; the vendor tests instead
        // wait for it to become "1".
        QBCMainActivity main = enterMain("{" + CA + "}");
        assertEquals("0", QBCAppConfig.CANSHUFENFA_CA);
        // rx-1 and rx-2 travel in one QR code, so one password entry signs both.
        QBCPCKaiFanActivity confirm = scanPrescriptions(main, "rx-1", "rx-2");
        assertTrue(screenTexts().toString().contains("示范医院"));

        click(confirm.findViewById(R.id.pc_dl));
        enterCaPassword("112233");
        waitFor("the signed prescriptions' confirmation to close", confirm::isFinishing);
        // The signing record keeps both ids as one JSON array in scan order, together with the
        // certificate id cs-11 taken from the CA record.
        String signed = backend.records("urm-prescribe/recipe/master/pwd");
        assertTrue(signed, signed.contains("[\"rx-1\",\"rx-2\"]") && signed.contains("\"certSubjectId\":\"cs-11\""));
    }

    @Test
    public void passwordFreeSigningIsTurnedOnWithThePasswordAndThenAsksForNone() throws Exception {
        QBCMainActivity main = enterMain("{" + CA + "}");
        YwqActivity signature = openSignature(main);
        // Turning on password-free signing still asks for the certificate password once. The
        // switch is then written to the CA record as signNoSecret "1".
        click(signature.findViewById(R.id.zs_zsmm));
        enterCaPassword("112233");
        waitFor("password-free signing on the CA record", () -> backend.records("zj-infra/external/ca/doctor").contains("\"signNoSecret\":\"1\""));
        // Finishing the signature screen returns to the main screen, so the next scan starts from
        // there.
        signature.finish();

        QBCPCKaiFanActivity confirm = scanPrescriptions(main, "rx-3");
        click(confirm.findViewById(R.id.pc_dl));
        waitFor("the signed prescription's confirmation to close", confirm::isFinishing);
        // No password prompt appeared, because the CA record now carries signNoSecret "1".
        assertFalse(screenTexts().toString().contains("请输入6位证书密码"));
    }

    @Test
    public void theCertificatePasswordIsChangedOnTheSignatureScreen() throws Exception {
        QBCMainActivity main = enterMain("{" + CA + "}");
        QBCCAmimaActivity change = openPasswordChange(main);
        // The old password comes first, then the new one twice. After success the record's
        // password must read 445566.
        changePassword(change, "112233", "445566", "445566");
        waitFor("the change screen to close", change::isFinishing);
        assertEquals("密码修改成功", lastToast());
        assertTrue(backend.records("zj-infra/external/ca/doctor").contains("\"password\":\"445566\""));
    }

    /**
     * The seeded array holds doc-14's record with seal-14, followed by CA cut after its first '['.
     * That cut drops CA's key and opening bracket, so CA's record joins the same array. Its
     * certificate id becomes cs-15 and its sealInfo field is removed, which leaves this doctor's
     * certificate without a seal.
     */
    @Test
    public void aFirstSealDrawnOnTheSignatureScreenGoesOnTheDoctorsOwnCertificateAndSigns() throws Exception {
        // Another doctor's CA record is kept before this doctor's, whose certificate has no seal yet.
        QBCMainActivity main = enterMain("{\"zj-infra/external/ca/doctor\":[{\"uid\":\"doc-14\",\"userType\":\"1\",\"certSubjectId\":\"cs-14\","
                + "\"sealInfo\":\"seal-14\"}," + CA.substring(CA.indexOf('[') + 1).replace("cs-11", "cs-15").replace("\"sealInfo\":\"seal-11\",", "") + "}");
        // Storage permissions are granted before the seal screen opens, so the test drives it
        // without any permission step.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        YwqActivity signature = openSignature(main);
        tap("签章配置");
        QBCAutographActivity pad = follow(QBCAutographActivity.class);
        View seal = pad.findViewById(R.id.view_signature);
        // One stroke from (30,30) to (140,90), sent as down, move and up with rising event times,
        // so the pad holds a drawn line when 保存 is tapped.
        seal.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30, 30, 0));
        seal.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 140, 90, 0));
        seal.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 140, 90, 0));
        tap("保存");
        waitFor("the seal screen to close", pad::isFinishing);
        // The records keep their order. The first, doc-14's, still has its plain seal-14 string.
        // The second now holds a seal object bound to cs-15, so the seal went only onto this
        // doctor's certificate.
        JsonArray kept = new JsonParser().parse(backend.records("zj-infra/external/ca/doctor")).getAsJsonArray();
        assertEquals("seal-14", kept.get(0).getAsJsonObject().get("sealInfo").getAsString());
        JsonObject mine = kept.get(1).getAsJsonObject().getAsJsonObject("sealInfo");
        assertEquals("cs-15", mine.get("certSubjectId").getAsString());
        assertEquals("吴医生印章", mine.get("sealName").getAsString());
        signature.finish();

        // Signing finds the seal: the certificate password is asked for, not 签章配置.
        QBCPCKaiFanActivity confirm = scanPrescriptions(main, "rx-15");
        click(confirm.findViewById(R.id.pc_dl));
        enterCaPassword("112233");
        waitFor("the signed prescription's confirmation to close", confirm::isFinishing);
        String signed = backend.records("urm-prescribe/recipe/master/pwd");
        assertTrue(signed, signed.contains("[\"rx-15\"]") && signed.contains("\"certSubjectId\":\"cs-15\""));
    }

    @Test
    public void theVendorsCertificateIsDownloadedWithAnSmsCodeAndSigns() throws Exception {
        // Port 0 lets the server choose a free port. Its base URL reaches the app through the
        // signing.server.url property, which the finally block clears as it stops the server, so
        // later tests inherit neither.
        SigningServer signing = SigningServer.start(0);
        System.setProperty("signing.server.url", signing.getBaseUrl());
        try {
            QBCMainActivity main = enterMain(VENDOR_CA);
            com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils_beijing.YwqActivity signature = openVendorSignature(main);
            click(signature.findViewById(R.id.ll_xiazaizhengshu));

            CertDownActivity down = follow(CertDownActivity.class);
            click(down.findViewById(R.id.ywx_id_cert_down_tv_verify_code_get));
            // The server keeps the code it sent to PHONE; waitFor polls until one exists and
            // returns it.
            String code = waitFor("the SMS code", () -> signing.codeFor(PHONE));
            submitDownload(down, "135790", "135790", code);
            waitFor("the download screen to close", down::isFinishing);
            assertTrue(BJCASDK.getInstance().existsCert(app()));
            assertEquals("311", YwqUtils.getcurYWQVersion(signature));

            StampActivity stamp = follow(StampActivity.class);
            // The stamp pad is the content view's first child, or that child's first child when
            // the first child is a group.
            View pad = ((ViewGroup) stamp.findViewById(android.R.id.content)).getChildAt(0);
            pad = pad instanceof ViewGroup ? ((ViewGroup) pad).getChildAt(0) : pad;
            // Only a down and a move are sent before 确定; no up event is needed for the stamp to be
            // saved.
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 40, 0));
            click(textView("确定"));
            waitFor("the stamp to be saved", stamp::isFinishing);
            assertTrue(BJCASDK.getInstance().existsStamp(app()));

            QBCPCKaiFanActivity confirm = scanPrescriptions(main, "rx-7");
            click(confirm.findViewById(R.id.pc_dl));
            // "135790".split("") yields one string per digit. Each digit is tapped in turn on the
            // PIN pad, which is awaited before every tap.
            for (String digit : "135790".split("")) {
                click(waitFor("the PIN pad", () -> textView(digit)));
            }
            waitFor("the signed prescription's confirmation to close", confirm::isFinishing);
            // Asks the signing server itself, keyed by the stored userId and the id rx-7, whether
            // that prescription is signed and the signature verifies.
            String check = post(signing.getBaseUrl() + "v3/sign/check",
                    "{\"userId\":\"" + PrefStore.getDecrypted("userId") + "\",\"uniqueId\":\"rx-7\"}");
            assertTrue(check, check.contains("\"signed\":true") && check.contains("\"verified\":true"));
        } finally {
            System.clearProperty("signing.server.url");
            SigningServer.stop();
        }
    }

    /** Asks the signing service directly, as its own check page would. */
    private static String post(String url, String json) throws Exception {
        // setDoOutput(true) makes the request a POST carrying the JSON body as UTF-8 bytes.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes("UTF-8"));
        try (java.util.Scanner in = new java.util.Scanner(c.getInputStream(), "UTF-8")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // answer as one token. On an empty answer, next() throws NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }
}
