/*
 * Drives the transfer wizard end to end against a stubbed backend: a doctor of ORG-1 with two
 * teams, their members and a list of lower organisations is seeded, the doctor logs in and opens
 * the 转介 menu, and then source team, source doctor, target organisation, target team and target
 * doctor are each chosen on their own picker screen. pick feeds every picker's result back into
 * the wizard by hand. After the wizard shows the source doctor's sign count, all residents are
 * transferred and the referral record the backend kept is checked field by field. member builds
 * each team member's JSON with a fixed signCount of 35.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.QBCLIGongRenTenYuanActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.QBCLiGangTuanDuiActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.QBCZhuanJIeActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.QBCZhuanJieChenYuanActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.QBCZhuanJieJIGouActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.zhuanjie.QBCZhuanJieTuanDuiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/**
 * Transfers, from the workbench: the team leader hands the residents signed by a doctor who left
 * to a doctor of another organisation's team, picking each side on its own screen.
 */
public class TransferJobTest extends MainRun {

    /**
     * The replaceFirst puts orgCode ORG-1 at the front of the tenant object, so the doctor belongs
     * to ORG-1. ORG-2 has ORG-1 as parent and is offered as a target. ORG-9 has parent ORG-8, so
     * its name must never show in a picker.
     */
    @Test
    public void theLeaderTransfersALeavingDoctorsResidentsToAnotherTeam() throws Exception {
        // The doctor of organisation ORG-1, whose lower organisations the transfer may go to.
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-11", "吴医生", tenant("doc-11", T1, "示范医院", "第一医院").replaceFirst("\\{", "{\"orgCode\":\"ORG-1\",")) + "]",
                "{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M7", "家庭医生", "AN-D-M7-007", "转介") + "],"
                + "\"urm-familysign/fdsTeamInfoRec/findPage\":[{\"id\":\"team-1\",\"teamName\":\"幸福家医团队\",\"memberCount\":\"2\",\"leadFlag\":\"2\",\"doctorUid\":\"doc-11\",\"orgCode\":\"ORG-1\"},"
                + "{\"id\":\"team-2\",\"teamName\":\"社区家医团队\",\"doctorName\":\"钱医生\",\"leadFlag\":\"2\",\"doctorUid\":\"doc-21\",\"orgCode\":\"ORG-2\"}],"
                + "\"urm-familysign/fdsTeamMemberRec/getMemberList\":[" + member("team-1", "doc-12", "郑医生", "ORG-1", "第一医院") + ","
                + member("team-2", "doc-21", "钱医生", "ORG-2", "第二社区卫生服务中心") + "],"
                + "\"zj-infra/std/org/low/org/list\":[{\"orgCode\":\"ORG-2\",\"orgName\":\"第二社区卫生服务中心\",\"parentOrgCode\":\"ORG-1\"},"
                + "{\"orgCode\":\"ORG-9\",\"orgName\":\"邻县卫生院\",\"parentOrgCode\":\"ORG-8\"}]}");
        // The phone and password must match the ones seeded into the doctor record above.
        logIn(toLogin(), PHONE, "Yisheng2024");
        QBCMainActivity main = follow(QBCMainActivity.class);
        openWorkbench(main);
        // The menu arrives from the server after the tab opens, so its row is waited for before it
        // is clicked.
        waitFor("the workbench menu", () -> screenTexts().toString().contains("转介"));
        clickRow("转介");

        QBCZhuanJIeActivity wizard = follow(QBCZhuanJIeActivity.class);
        // Each ly_ row starts a picker for a result, and pick takes the wizard's next
        // started-for-result intent, so each pick must follow its own click directly. The order is
        // source team, source doctor, target org, target team, target doctor.
        click(wizard.findViewById(R.id.ly_from_team));
        // The row text is teamName with memberCount in brackets, so "(2人)" comes from memberCount
        // "2". The clickable child is R.id.onv here, while the target-team picker uses
        // R.id.all_background.
        pick(wizard, QBCLiGangTuanDuiActivity.class, "幸福家医团队(2人)", R.id.onv);
        click(wizard.findViewById(R.id.ly_from_doctor));
        pick(wizard, QBCLIGongRenTenYuanActivity.class, "郑医生", R.id.onv);
        click(wizard.findViewById(R.id.ly_to_org));
        pick(wizard, QBCZhuanJieJIGouActivity.class, "第二社区卫生服务中心", R.id.onv);
        click(wizard.findViewById(R.id.ly_to_team));
        pick(wizard, QBCZhuanJieTuanDuiActivity.class, "社区家医团队", R.id.all_background);
        click(wizard.findViewById(R.id.ly_to_doctor));
        pick(wizard, QBCLIGongRenTenYuanActivity.class, "钱医生", R.id.onv);
        // The count comes from signCount "35", which member writes into every member record, so
        // "共签约35人" holds whichever member was chosen.
        assertEquals("共签约35人", ((TextView) wizard.findViewById(R.id.doctor_num_form)).getText().toString());

        // ok opens the residents screen, and ALL_ok chooses every resident. That choice is checked
        // later as allReferralFlag "1".
        click(wizard.findViewById(R.id.ok));
        QBCZhuanJieChenYuanActivity residents = follow(QBCZhuanJieChenYuanActivity.class);
        click(residents.findViewById(R.id.ALL_ok));
        // confirm answers the confirmation dialog; the submission then completes in the
        // background, so the toast is waited for rather than read at once.
        confirm();
        waitFor("the answer", () -> "转介申请已提交，请等待转介团队长同意".equals(lastToast()));

        // records returns everything kept under this path as one string, which also serves as the
        // assertion message on failure. outOrgCode must be the source ORG-1 and inOrgCode the
        // target ORG-2.
        String kept = backend.records("urm-familysign/fdsReferralRec");
        assertTrue(kept, kept.contains("\"allReferralFlag\":\"1\"") && kept.contains("\"sourceDoctorUid\":\"doc-12\"")
                && kept.contains("\"sourceDoctorTeamId\":\"team-1\"") && kept.contains("\"targetDoctorUid\":\"doc-21\"")
                && kept.contains("\"targetDoctorTeamId\":\"team-2\"") && kept.contains("\"inOrgCode\":\"ORG-2\"") && kept.contains("\"outOrgCode\":\"ORG-1\""));
    }

    /** Opens the picker the wizard started, taps the row showing this text and hands the pick back. */
    private static void pick(Activity wizard, Class<? extends Activity> picker, String text, int childId) throws Exception {
        // The request code of the wizard's launch is taken here, because the picker's result has
        // to be routed back under that same code.
        ShadowActivity.IntentForResult asked = shadowOf(wizard).getNextStartedActivityForResult();
        Activity p = follow(picker);
        // The picker's list loads from the backend, so the row is waited for. The organisation
        // check that follows runs for every picker, including those that never list organisations.
        waitFor(text, () -> screenTexts().toString().contains(text));
        // Only the organisations below the doctor's are offered.
        assertTrue(!screenTexts().toString().contains("邻县卫生院"));
        // After the tap, the picker's result code and intent are passed straight to the wizard's
        // onActivityResult with the request code taken above.
        click(row(text).findViewById(childId));
        ((QBCZhuanJIeActivity) wizard).onActivityResult(asked.requestCode, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        // idle runs the work posted by the result handling, so the wizard shows the pick before
        // its next row is clicked.
        idle();
    }

    /**
     * The doctor's name goes into both doctorName and name, and signCount is always "35", which
     * the count assertion above relies on.
     */
    private static String member(String teamId, String uid, String name, String orgCode, String orgName) {
        return "{\"teamId\":\"" + teamId + "\",\"doctorUid\":\"" + uid + "\",\"doctorName\":\"" + name + "\",\"name\":\"" + name
                + "\",\"orgCode\":\"" + orgCode + "\",\"orgName\":\"" + orgName + "\",\"signCount\":\"35\"}";
    }
}
