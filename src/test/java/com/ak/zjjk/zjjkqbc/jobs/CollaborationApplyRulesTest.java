/*
 * Checks that an application is refused when data is missing or when its slot was booked by
 * someone else. The first test presses next on an empty patient page and expects one toast for
 * each missing field, in a fixed order, and checks that page 1 is held until the phone is given.
 * The second signs in two doctors of the same org. While doc-7 is filling in an application in the
 * app, doc-9 books the same slot straight through the gateway, so doc-7's submission has to be
 * refused. Both tests reuse CollaborationApplyJobTest's SEED, pickSlot and writeReason.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.ak.standin.backend.StandInBackend;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.QBCXiezuo_ApplyActivity;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Applying for a collaboration: the patient's ID, name and phone and the reason are required, and
 * a slot another doctor booked meanwhile is refused.
 */
@Config(qualifiers = "h1280dp")
public class CollaborationApplyRulesTest extends WorkbenchRun {

    @Test
    public void theApplicationNeedsThePatientAndAReason() throws Exception {
        serveWorkbench(new String[]{"AN-D-M2-007", "申请协作"}, CollaborationApplyJobTest.SEED);
        QBCXiezuo_ApplyActivity apply = openMenu("申请协作", QBCXiezuo_ApplyActivity.class);
        CollaborationApplyJobTest.pickSlot();
        // Page 1's next button stays the same view, so a single reference serves every attempt.
        View next = apply.mFragments.get(1).getView().findViewById(R.id.xiayibu_tv);

        // Each press reports only the first missing field, in the order ID number, name, phone;
        // each field is then filled and next pressed again.
        click(next);
        assertEquals("请填写患者身份证号码", lastToast());
        type(apply, R.id.huanzhe_ev_2, "330102198003150013");
        click(next);
        assertEquals("请填写患者姓名", lastToast());
        type(apply, R.id.huanzhe_ev_1, "陈小明");
        click(next);
        assertEquals("请填写患者联系方式", lastToast());
        // mvp is the application's pager, and it stays on page 1 until all three fields are
        // filled.
        assertEquals(1, apply.mvp.getCurrentItem());
        type(apply, R.id.huanzhe_ev_6, "13700000001");
        click(next);
        assertEquals(2, apply.mvp.getCurrentItem());

        View submit = apply.mFragments.get(2).getView().findViewById(R.id.xiayibu_tv);
        click(submit);
        // With no reason written, submitting is refused and the toast names the missing reason.
        assertEquals("申请原因", lastToast());
    }

    @Test
    public void aSlotBookedByAnotherDoctorMeanwhileIsRefused() throws Exception {
        // Two doctors of the org: doc-7 applies from the app, doc-9 books from his own.
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-7", "周医生", tenant("doc-7", T1, "示范医院", "第一医院").replaceFirst("\\{", "{\"orgCode\":\"ORG-1\","))
                        + "," + doctor("13900000029", "Yisheng2025", "doc-9", "郑医生", tenant("doc-9", T1, "示范医院", "第一医院")) + "]",
                "{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M2", "工作室", "AN-D-M2-007", "申请协作") + "]," + CollaborationApplyJobTest.SEED + "}");
        QBCXiezuo_ApplyActivity apply = openMenu("申请协作", QBCXiezuo_ApplyActivity.class);
        // doc-7 picks the morning slot t-1, the same one doc-9 is about to book.
        CollaborationApplyJobTest.pickSlot();
        type(apply, R.id.huanzhe_ev_2, "330102197507200021");
        type(apply, R.id.huanzhe_ev_1, "韩小梅");
        type(apply, R.id.huanzhe_ev_6, "13700000002");
        click(apply.mFragments.get(1).getView().findViewById(R.id.xiayibu_tv));
        CollaborationApplyJobTest.writeReason(apply, "头晕待查");

        // Logs in as doc-9 and reads the token at data.token of the reply, to book under his name.
        String token = new JsonParser().parse(post("uaa/auth/login", "{\"account\":\"13900000029\",\"password\":\"Yisheng2025\"}", ""))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        // Books t-1 for doc-8 between doc-7's choice and doc-7's submission.
        post("zj-coop/coopDiagnosisRec/save", "{\"applyUid\":\"doc-9\",\"acceptUid\":\"doc-8\",\"patientName\":\"魏小兰\",\"sourceNumId\":\"t-1\"}", token);
        click(apply.mFragments.get(2).getView().findViewById(R.id.xiayibu_tv));
        waitFor("the refusal", () -> "该号源已被预约，请重新选择".equals(lastToast()));
        // After the refusal, nothing is kept for doc-7's patient.
        assertFalse(backend.records("zj-coop/coopDiagnosisRec").contains("韩小梅"));
    }

    /** A call to the gateway as another doctor's app makes it, with his token (blank: none); answers the reply. */
    private static String post(String path, String body, String token) throws Exception {
        // The path is appended to the backend's base URL after a slash, with no leading slash of
        // its own.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.getBaseUrl() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/json");
        // The token goes in the backend's own token header; the login call passes an empty string.
        c.setRequestProperty(StandInBackend.TOKEN_HEADER, token);
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // getInputStream throws on an error status, so a failed call fails the test instead of
        // returning an answer.
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter turns the whole body into a single token, so next() returns the
            // full reply.
            return new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
