/*
 * Drives one whole collaboration application through the workbench and checks what the server
 * keeps and what the screens show afterwards. The seeded doctor doc-8 of ORG-2 offers one day with
 * a morning slot t-1 and an afternoon slot t-2; t-2 is already tied to cancelled record co-21. The
 * test picks t-1, fills the patient, moves back and forth between pages, writes the reason and
 * submits. It then checks the workbench row and detail, and re-opens the application to see t-1
 * refused and t-2 accepted. The static SEED, pickSlot and writeReason are reused by
 * CollaborationApplyRulesTest, so their steps must keep matching both tests.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.QBCXiezuo_ApplyActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuoOneDetialActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_listActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCshenqingDataActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Applying for a collaboration, from the workbench: a doctor of the upper org and a slot picked, the
 * patient entered (with a step back from the record and on again) and the reason written; the
 * application waits on the workbench's first tab, and its slot is taken when the doctor applies again.
 */
@Config(qualifiers = "h1280dp")
public class CollaborationApplyJobTest extends WorkbenchRun {

    /**
     * The upper org ORG-2 of the doctor's org ORG-1, its collaborating doctor doc-8 with a day, a
     * morning slot and an afternoon slot, whose collaboration kept earlier was cancelled (status 3).
     */
    static final String SEED = "\"zj-infra/std/org/upper/org/ownwer/list\":[{\"orgCode\":\"ORG-1\",\"orgName\":\"第一医院\",\"parentOrgCode\":\"ORG-2\",\"parentOrgName\":\"县人民医院\"}],"
            + "\"zj-coop/doctor/config/list/detail\":[{\"doctorUid\":\"doc-8\",\"doctorName\":\"许医生\",\"doctorTitleName\":\"主任医师\",\"orgCode\":\"ORG-2\","
            + "\"orgName\":\"县人民医院\",\"deptCode\":\"D-2\",\"deptName\":\"心内科\",\"tenantId\":\"t-2\",\"serviceCode\":\"COOP_CONSULT\"}],"
            + "\"zj-coop/coop/scheduling/date/list\":[{\"id\":\"s-1\",\"schedulingIds\":\"s-1\",\"doctorUid\":\"doc-8\",\"schedulingStatus\":1,\"scheduleDate\":\"2026-12-16\",\"weekName\":\"周三\"}],"
            + "\"zj-coop/coop/scheduling/time/list\":[{\"schedulingIds\":\"s-1\",\"amList\":[{\"id\":\"t-1\",\"startTime\":\"09:00\",\"endTime\":\"09:30\",\"sourceStatus\":0}],"
            + "\"pmList\":[{\"id\":\"t-2\",\"startTime\":\"14:00\",\"endTime\":\"14:30\",\"sourceStatus\":0}]}],"
            + "\"zj-coop/coopDiagnosisRec\":[{\"id\":\"co-21\",\"applyUid\":\"doc-7\",\"acceptUid\":\"doc-8\",\"patientName\":\"蒋小华\",\"sourceNumId\":\"t-2\",\"status\":\"3\"}]";

    @Test
    public void aCollaborationIsAppliedForWithThePickedSlotAndTheEnteredPatient() throws Exception {
        // The signed-in doctor gets only the 申请协作 menu, and SEED is merged into the server's
        // canned answers.
        serveWorkbench(new String[]{"AN-D-M2-007", "申请协作"}, SEED);
        // openMenu returns the started activity; its mFragments pages are indexed 0 (slot), 1
        // (patient) and 2 (record) in what follows.
        QBCXiezuo_ApplyActivity apply = openMenu("申请协作", QBCXiezuo_ApplyActivity.class);
        // Leaves the activity on page 1 with doc-8's morning slot t-1 chosen.
        pickSlot();

        // The patient: the sex, age and birthday follow from the ID number.
        type(apply, R.id.huanzhe_ev_2, "330102198003150013");
        // The ID number has to be typed first: the rules test shows the ID is validated before the
        // name and the phone.
        type(apply, R.id.huanzhe_ev_1, "陈小明");
        type(apply, R.id.huanzhe_ev_6, "13700000001");
        // Page 1's next button leads to the record page only once ID, name and phone are all
        // filled.
        click(apply.mFragments.get(1).getView().findViewById(R.id.xiayibu_tv));
        // A step back to the patient and on again keeps the picked doctor and slot.
        click(apply.mFragments.get(2).getView().findViewById(R.id.shangyibu_tv));
        click(apply.mFragments.get(1).getView().findViewById(R.id.xiayibu_tv));
        // The record view is kept so that its next button can be pressed after the reason screen
        // returns.
        View record = apply.mFragments.get(2).getView();
        // The doctor's name on page 2 proves the back-and-forth kept the doctor picked on page 0.
        assertEquals("许医生", ((TextView) record.findViewById(R.id.xz_ys)).getText().toString());

        writeReason(apply, "胸痛待查，请上级会诊");
        // Taken before submitting, so the detail's 递交时间 must fall between this value and a later
        // now().
        String sent = now();
        click(record.findViewById(R.id.xiayibu_tv));

        // Submission is asynchronous, so the test polls the kept records until the patient's name
        // shows up.
        waitFor("the application", () -> backend.records("zj-coop/coopDiagnosisRec").contains("陈小明"));
        String kept = backend.records("zj-coop/coopDiagnosisRec");
        // The expected birthday 1980-03-15 matches the digits 19800315 inside the typed ID; the
        // start date joins the slot's day with 09:00 plus seconds.
        assertTrue(kept, kept.contains("\"acceptUid\":\"doc-8\"") && kept.contains("\"acceptOrgCode\":\"ORG-2\"") && kept.contains("\"applyUid\":\"doc-7\"")
                && kept.contains("\"patientName\":\"陈小明\"") && kept.contains("\"patientGender\":\"1\"") && kept.contains("\"patientBirthday\":\"1980-03-15\"")
                && kept.contains("\"reason\":\"胸痛待查，请上级会诊\"") && kept.contains("\"sourceNumId\":\"t-1\"")
                && kept.contains("\"sourceStartDate\":\"2026-12-16 09:00:00\""));
        // The success dialog is the newest window, recognised by its queding button.
        waitFor("the confirmation", () -> windows().size() > 1 && windows().get(windows().size() - 1).findViewById(R.id.queding) != null);
        confirm();
        // The new application waits on the workbench's first tab, to be started or cancelled.
        QBCXiezuo_workplat_listActivity work = follow(QBCXiezuo_workplat_listActivity.class);
        // The row text joins the slot's day with its start and end times, which come from t-1.
        waitFor("the new application", () -> screenTexts().toString().contains("号源时间：2026-12-16 09:00-09:30"));
        View waiting = row("号源时间：2026-12-16 09:00-09:30");
        assertEquals("待接诊", ((TextView) waiting.findViewById(R.id.qbc_wz_zt)).getText().toString());
        assertTrue(waiting.findViewById(R.id.qbc_wz_ok).isShown() && waiting.findViewById(R.id.qbc_wz_off).isShown());
        // It waits until the end of its slot.
        assertEquals("订单截至：2026-12-16 09:30:00", ((TextView) waiting.findViewById(R.id.qbc_wz_data_tv_didan)).getText().toString());
        // Its detail shows when it was sent.
        tap("号源时间：2026-12-16 09:00-09:30");
        Activity detail = follow(QBCXiezuoOneDetialActivity.class);
        TextView given = detail.findViewById(R.id.xiezuo_jigou_dijiaotime);
        waitFor("the detail", () -> given.getText().toString().startsWith("递交时间:"));
        // Drops the five characters of the prefix 递交时间: and keeps the timestamp.
        String at = given.getText().toString().substring(5);
        // Both strings use the fixed-width yyyy-MM-dd HH:mm:ss form, so equal length plus string
        // order is the same as time order.
        assertTrue(at + " sent at " + sent, at.length() == sent.length() && at.compareTo(sent) >= 0 && at.compareTo(now()) <= 0);
        // Finishing both screens returns to the workbench, so clickRow can find the 申请协作 row
        // again.
        detail.finish();
        work.finish();

        // Applying again, the slot the application holds is taken; the one of the cancelled collaboration is offered.
        clickRow("申请协作");
        follow(QBCXiezuo_ApplyActivity.class);
        openDay();
        waitFor("the slots", () -> screenTexts().toString().contains("14:00-14:30"));
        // t-1 is now held by the new application, so tapping it must be refused with a toast.
        click(row("09:00-09:30").findViewById(R.id.qbc_hysj_AutoRelativeLayout));
        assertEquals("当前时间不可用", lastToast());
        // Clears the toast so that the null check below can only see a toast from the second tap.
        org.robolectric.shadows.ShadowToast.reset();
        // t-2 is accepted because its only record, co-21, has status 3.
        click(row("14:00-14:30").findViewById(R.id.qbc_hysj_AutoRelativeLayout));
        assertEquals(null, lastToast());
    }

    /**
     * Local time with second precision, in the same format as the detail's submission time so the
     * two compare as strings.
     */
    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** Writes the reason on its own screen, opened from the record step, and hands it back. */
    static void writeReason(QBCXiezuo_ApplyActivity apply, String text) throws Exception {
        // The hzxq_0_iv icon on the record page opens the reason editor.
        click(apply.mFragments.get(2).getView().findViewById(R.id.hzxq_0_iv));
        Activity reason = follow(QBCshenqingDataActivity.class);
        type(reason, R.id.et_search, text);
        click(reason.findViewById(R.id.baocun_tv));
        // The reason screen's result is not delivered back by itself in this test, so it is handed
        // to apply by hand, which then runs its result handling; idle() lets the posted work
        // finish.
        shadowOf(apply).receiveResult(reason.getIntent(), shadowOf(reason).getResultCode(), shadowOf(reason).getResultIntent());
        idle();
    }

    /** Taps 选择号源 of the listed doctor and the day, which shows its slots. */
    private static void openDay() throws Exception {
        // Each step waits for the list it needs, because doctors, days and slots arrive from
        // separate server calls.
        waitFor("the doctors", () -> screenTexts().toString().contains("许医生"));
        click(row("许医生").findViewById(R.id.xzhaoyuan));
        waitFor("the days", () -> screenTexts().toString().contains("2026-12-16\n周三"));
        // The day row's text is the date and the weekday on two lines, as the newline in the match
        // shows.
        click(row("2026-12-16\n周三").findViewById(R.id.qbc_hysj_AutoRelativeLayout));
    }

    /** Taps 选择号源 of the listed doctor, the day and the morning slot, and confirms. */
    static void pickSlot() throws Exception {
        openDay();
        waitFor("the slots", () -> screenTexts().toString().contains("09:00-09:30"));
        click(row("09:00-09:30").findViewById(R.id.qbc_hysj_AutoRelativeLayout));
        // Confirms the slot choice, which moves the application on to the patient page.
        confirm();
    }
}
