/*
 * Orders one exam from a patient's chat, reusing PrescribeJobTest's seed and steps. SEED adds one
 * campus and one exam item, the record is filled from a template, and xiayibu_tv leads to the exam
 * page. The exam picked from the popup opens a confirm screen, whose result is handed back to the
 * prescribing screen by hand. shenhe_tv then sends the order. The test waits for the CA modify
 * record and for the screen to close, and checks that the stored order holds JC01 and J06.9.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCAddJianchaFragment_srm;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCKaiJianYanmActivity_srm;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * An exam order from the chat with a patient: with the record filled, the doctor picks an exam of
 * the hospital's campus, confirms its quantity and sends the order, which the server keeps and the
 * CA signs.
 */
@Config(qualifiers = "h1280dp")
public class ExamJobTest extends PrescribeRun {

    /** The hospital's one campus and its exams. */
    static final String SEED = PrescribeJobTest.SEED + ","
            + "\"urm-convenient/dept/standard/findPage\":[{\"subOrgCode\":\"Y1\",\"deptClassName\":\"本院区\"}],"
            + "\"urm-prescribe/check/recipe/check/list\":[{\"itemCode\":\"JC01\",\"itemName\":\"胸部CT平扫\",\"exDeptCode\":\"FSK\","
            + "\"exDeptName\":\"放射科\",\"price\":\"180\"}]";

    @Test
    public void anExamIsOrderedFromTheChatAndSigned() throws Exception {
        // jiancha_tv is the chat entry that opens the prescribing screen for an exam.
        QBCKaichufangActivity rx = PrescribeJobTest.openFromChat(SEED, R.id.jiancha_tv);
        PrescribeJobTest.fillRecordFromTemplate(rx);
        click(rx.findViewById(R.id.xiayibu_tv));

        View exams = PrescribeJobTest.page(rx, QBCAddJianchaFragment_srm.class).getView();
        waitFor("the campus", () -> screenTexts().toString().contains("本院区"));
        click(exams.findViewById(R.id.add_jc_EditText));
        RecyclerView items = popupList();
        // Row 0 is the only seeded exam, JC01 胸部CT平扫.
        tapChild(items, 0, R.id.onv);
        QBCKaiJianYanmActivity_srm exam = follow(QBCKaiJianYanmActivity_srm.class);
        click(exam.findViewById(R.id.queding));
        assertTrue(exam.isFinishing());
        // The system hands the confirmed exam back to the screen that asked for it.
        shadowOf(rx).receiveResult(exam.getIntent(), 622, shadowOf(exam).getResultIntent());
        // idle() lets the prescribing screen handle the returned result, so the exam is on the
        // page before shenhe_tv.
        idle();

        click(exams.findViewById(R.id.shenhe_tv));
        // A non-empty CA modify record shows that the signing step ran for the order.
        waitFor("the order signed", () -> !backend.records("urm-prescribe/check/recipe/ca/modify").equals("[]"));
        waitFor("the prescribing screen to close", rx::isFinishing);
        String kept = backend.records("urm-prescribe/check/recipe/add");
        assertTrue(kept, kept.contains("JC01") && kept.contains("J06.9"));
    }
}
