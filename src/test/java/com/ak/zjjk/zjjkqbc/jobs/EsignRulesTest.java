/*
 * Each test reaches a signing screen from the main screen, drives its inputs and then checks three
 * things: the toast, whether the screen stays open, and what the fake backend or the vendor SDK
 * kept. enterMain takes a JSON object whose keys are backend paths, so each test seeds only the
 * records it needs. The vendor tests start a local SigningServer, point the app at it through the
 * signing.server.url system property, and undo both in finally so no later test sees them.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.kaifan_pc.QBCPCKaiFanActivity;
import com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils.QBCCAmimaActivity;

import cn.org.bjca.sdk.core.kit.BJCASDK;
import cn.org.bjca.sdk.core.v3.activity.CertDownActivity;
import cn.org.bjca.standin.SigningServer;

import org.junit.Test;

/**
 * The rules e-signature rests on: the certificate password, its change, a CA record without a
 * certificate, and the vendor certificate's download (matching PINs, the SMS code sent) and its
 * update and PIN reset, which answer even when the signing service cannot.
 */
public class EsignRulesTest extends EsignRun {

    @Test
    public void aWrongCertificatePasswordSignsNothing() throws Exception {
        QBCPCKaiFanActivity confirm = scanPrescriptions(enterMain("{" + CA + "}"), "rx-1");
        click(confirm.findViewById(R.id.pc_dl));
        enterCaPassword("654321");
        waitFor("the refusal", () -> "证书密码错误".equals(lastToast()));
        assertFalse(confirm.isFinishing());
        // An empty list at the password path shows that no prescription was signed.
        assertEquals("[]", backend.records("urm-prescribe/recipe/master/pwd"));
    }

    @Test
    public void aCaRecordWithoutACertificateIsRefused() throws Exception {
        // The CA record has a seal but no certificate id, so signing must stop before any password
        // is asked for.
        QBCPCKaiFanActivity confirm = scanPrescriptions(enterMain("{\"zj-infra/external/ca/doctor\":[{\"uid\":\"doc-11\",\"userType\":\"1\",\"sealInfo\":\"seal-11\"}]}"), "rx-1");
        click(confirm.findViewById(R.id.pc_dl));
        waitFor("the refusal", () -> "证书id为空".equals(lastToast()));
        // The six-digit password prompt never appears.
        assertFalse(screenTexts().toString().contains("请输入6位证书密码"));
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void aPasswordChangeNeedsSixDigitsTwiceAndTheOldPassword() throws Exception {
        QBCCAmimaActivity change = openPasswordChange(enterMain("{" + CA + "}"));
        // The first two attempts are checked at once with no wait, while the third waits for its
        // toast.
        changePassword(change, "1122", "445566", "445566");
        assertEquals("请输入6位原密码", lastToast());
        changePassword(change, "112233", "445566", "445567");
        assertEquals("两次新密码输入不一致", lastToast());
        changePassword(change, "998877", "445566", "445566");
        waitFor("the refusal", () -> "证书密码错误".equals(lastToast()));
        assertFalse(change.isFinishing());
        // The stored password is still 112233 after all three attempts.
        assertTrue(backend.records("zj-infra/external/ca/doctor").contains("\"password\":\"112233\""));
    }

    @Test
    public void aCertificateDownloadNeedsMatchingPinsAndTheSentCode() throws Exception {
        SigningServer signing = SigningServer.start(0);
        // The base URL comes from the server after it starts, so the property must be set before
        // the app makes any signing request.
        System.setProperty("signing.server.url", signing.getBaseUrl());
        try {
            click(openVendorSignature(enterMain(VENDOR_CA)).findViewById(R.id.ll_xiazaizhengshu));
            CertDownActivity down = follow(CertDownActivity.class);
            click(down.findViewById(R.id.ywx_id_cert_down_tv_verify_code_get));
            String code = waitFor("the SMS code", () -> signing.codeFor(PHONE));
            submitDownload(down, "135790", "135791", code);
            assertEquals("两次输入的签章密码不一致", lastToast());
            // The wrong code only has to differ from the sent one: if the sent code is 000000 it
            // uses 111111, otherwise 000000.
            String wrong = code.equals("000000") ? "111111" : "000000";
            submitDownload(down, "135790", "135790", wrong);
            waitFor("the refusal", () -> "验证码错误".equals(lastToast()));
            assertFalse(down.isFinishing());
            // After the refusal, no certificate exists on the device.
            assertFalse(BJCASDK.getInstance().existsCert(app()));
        } finally {
            System.clearProperty("signing.server.url");
            // The finally block stops the server again, so a failed assertion cannot leave it
            // running.
            SigningServer.stop();
        }
    }

    @Test
    public void aCertificateUpdateTheSigningServiceCannotAnswerSaysSo() throws Exception {
        SigningServer signing = SigningServer.start(0);
        System.setProperty("signing.server.url", signing.getBaseUrl());
        try {
            com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils_beijing.YwqActivity signature = openVendorSignature(enterMain(VENDOR_CA));
            click(signature.findViewById(R.id.ll_xiazaizhengshu));
            CertDownActivity down = follow(CertDownActivity.class);
            click(down.findViewById(R.id.ywx_id_cert_down_tv_verify_code_get));
            String code = waitFor("the SMS code", () -> signing.codeFor(PHONE));
            // The code button stays disabled while its countdown runs.
            waitFor("the countdown", () -> !down.findViewById(R.id.ywx_id_cert_down_tv_verify_code_get).isEnabled());
            submitDownload(down, "135790", "135790", code);
            waitFor("the download screen to close", down::isFinishing);
            // The server is stopped only after the certificate is downloaded, so the update
            // request that follows gets no answer.
            SigningServer.stop();
            click(signature.findViewById(R.id.ll_zhengshugengxin));
            // String.valueOf turns a missing toast into text, so startsWith cannot throw. Only the
            // prefix is checked.
            waitFor("the failure", () -> String.valueOf(lastToast()).startsWith("网络异常"));
        } finally {
            System.clearProperty("signing.server.url");
            SigningServer.stop();
        }
    }

    @Test
    public void aPinResetTheSigningServiceCannotAnswerSaysSo() throws Exception {
        SigningServer signing = SigningServer.start(0);
        System.setProperty("signing.server.url", signing.getBaseUrl());
        try {
            com.ak.zjjk.zjjkqbc.activity.yiwangqianUtils_beijing.YwqActivity signature = openVendorSignature(enterMain(VENDOR_CA));
            click(signature.findViewById(R.id.ll_xiazaizhengshu));
            CertDownActivity down = follow(CertDownActivity.class);
            click(down.findViewById(R.id.ywx_id_cert_down_tv_verify_code_get));
            submitDownload(down, "135790", "135790", waitFor("the SMS code", () -> signing.codeFor(PHONE)));
            waitFor("the download screen to close", down::isFinishing);
            // As in the update test, the certificate exists before the service goes away, so only
            // the reset request fails.
            SigningServer.stop();
            click(signature.findViewById(R.id.ll_chongzhimima));
            waitFor("the failure", () -> String.valueOf(lastToast()).startsWith("网络异常"));
        } finally {
            System.clearProperty("signing.server.url");
            SigningServer.stop();
        }
    }
}
