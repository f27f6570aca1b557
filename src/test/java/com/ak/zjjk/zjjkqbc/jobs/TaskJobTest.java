/*
 * Drives the doctor's to-do list through the app's screens against a seeded backend. Each test
 * seeds the to-do endpoint's JSON, opens the list, taps a button on one row, then checks what the
 * backend kept or which browser address was started. The first test reaches the list from the home
 * fragment's top panel. The other two use TaskReleaseJobTest.openToDos, which takes the seed and
 * the expected row count. Rows are found by a text they show, through ChatJobTest.tapRow.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCHomeFragment;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCDaiBanTaskActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCBroserActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

/**
 * The to-do list: a referral request waiting on the doctor is agreed to or refused from its row; a
 * chronic risk assessment and an upward referral open the pages of the patient's disease.
 */
public class TaskJobTest extends MainRun {

    @Test
    public void referralRequestsAreAgreedToAndRefusedFromTheToDoList() throws Exception {
        // Both to-do rows have scene referral, and both referral records start at status 0. The
        // two applicant names differ so tapRow can tell the rows apart.
        QBCMainActivity main = enterMain("{\"urm-special/doctor/td/dod/list\":[" + referral("t-1", "ref-1", "王医生") + ","
                + referral("t-2", "ref-2", "赵医生") + "],\"urm-familysign/fdsReferralRec/list\":[{\"id\":\"ref-1\",\"referralStatus\":\"0\"},"
                + "{\"id\":\"ref-2\",\"referralStatus\":\"0\"}]}");
        View home = fragment(main, QBCHomeFragment.class).getView().findViewById(R.id.qbc_fragment_home_top1);
        click(home.findViewById(R.id.qbc_home_daibanly));
        QBCDaiBanTaskActivity tasks = follow(QBCDaiBanTaskActivity.class);
        RecyclerView all = tasks.findViewById(R.id.qbc_wz_RecyclerView);
        // Polls the adapter's data, not the screen, until it holds both seeded tasks, since the
        // list fills only after its request returns.
        waitFor("the task list", () -> ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size() == 2);

        ChatJobTest.tapRow(all, "王医生", R.id.qbc_wz_ok);
        confirm();
        // Agreeing, once its dialog is confirmed, is expected to save ref-1 with status 1.
        waitFor("the referral agreed to", () -> backend.records("urm-familysign/fdsReferralRec")
                .contains("{\"id\":\"ref-1\",\"referralStatus\":\"1\"}"));
        ChatJobTest.tapRow(all, "赵医生", R.id.qbc_wz_off);
        confirm();
        waitFor("the referral refused", () -> backend.records("urm-familysign/fdsReferralRec")
                .contains("{\"id\":\"ref-2\",\"referralStatus\":\"2\"}"));
        // Checked again after the refusal: saving ref-2 with status 2 must not have replaced the
        // first record's status 1.
        assertTrue(backend.records("urm-familysign/fdsReferralRec").contains("{\"id\":\"ref-1\",\"referralStatus\":\"1\"}"));
    }

    @Test
    public void aRiskAssessmentOfCoronaryHeartDiseaseOpensTheCoronaryPage() throws Exception {
        RecyclerView list = TaskReleaseJobTest.openToDos("{\"urm-special/doctor/td/dod/list\":[{\"id\":\"t-3\",\"acceptUid\":\"doc-11\",\"scene\":\"ChronicRiskAssess\","
                + "\"status\":\"0\",\"archiveId\":\"arch-3\",\"patientExtendContent\":\"{\\\"archiveName\\\":\\\"周六\\\"}\","
                + "\"extendContent\":\"{\\\"labelCode\\\":\\\"0030003\\\",\\\"execContentId\\\":\\\"c-3\\\"}\"}]}", 1);
        ChatJobTest.tapRow(list, "周六", R.id.qbc_daiban_ok);
        String url = WorkbenchRun.started(QBCBroserActivity.class).getStringExtra("BrowserUrl");
        // The row carries scene ChronicRiskAssess and a labelCode in its escaped extendContent.
        // Passing url as the message shows the whole address when the check fails.
        assertTrue(url, url.contains("/chronic/coronary-heart-disease"));
    }

    @Test
    public void anUpwardReferralOfAHypertensivePatientOpensHisChronicProject() throws Exception {
        RecyclerView list = TaskReleaseJobTest.openToDos("{\"urm-special/doctor/td/dod/list\":[{\"id\":\"t-4\",\"acceptUid\":\"doc-11\",\"scene\":\"DualReferral\","
                + "\"status\":\"0\",\"extendContent\":\"{\\\"id\\\":\\\"ref-4\\\",\\\"applyOrgName\\\":\\\"第二社区卫生服务中心\\\",\\\"patientId\\\":\\\"arch-4\\\","
                + "\\\"status\\\":\\\"1\\\",\\\"sourceType\\\":\\\"0\\\",\\\"labelCode\\\":\\\"0030001\\\",\\\"subMbLabelCode\\\":\\\"0030001\\\"}\"}]}", 1);
        ChatJobTest.tapRow(list, "第二社区卫生服务中心", R.id.sxzz_ok);
        String url = WorkbenchRun.started(QBCBroserActivity.class).getStringExtra("BrowserUrl");
        // The address must carry archiveId and labelCode from the referral's extendContent, here
        // arch-4 and 0030001, in that order and followed by a further parameter.
        assertTrue(url, url.contains("/chronic/project-informations?archiveId=arch-4&labelCode=0030001&"));
    }

    /** A referral request (scene referral) from this doctor, waiting on the answer of the doctor doc-11. */
    static String referral(String id, String referralId, String applicant) {
        // extendContent is itself a JSON string, so its quotes are escaped twice. The Java literal
        // \\\" yields \" in the outer JSON, which parses to a plain quote inside the inner object.
        return "{\"id\":\"" + id + "\",\"acceptUid\":\"doc-11\",\"scene\":\"referral\",\"status\":\"0\",\"extendContent\":\"{\\\"id\\\":\\\"" + referralId
                + "\\\",\\\"applyDoctorName\\\":\\\"" + applicant + "\\\",\\\"sourceDoctorTeamName\\\":\\\"一团队\\\",\\\"sourceDoctorName\\\":\\\"孙医生\\\"}\"}";
    }
}
