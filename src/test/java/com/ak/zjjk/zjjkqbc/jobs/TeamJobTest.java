/*
 * Walks the team screens from the workbench menu. The backend is seeded with a menu entry, the
 * team page, the member list and the organisation's doctor list. Each test reaches the team detail
 * the same way: the menu entry, the team list row, then that row's onv view. Two tests add doctors
 * through the add screen and a confirm dialog. The third removes a member through the removal
 * screen and its member picker, then steps back through the team and team list screens to check
 * what they show.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCAddchengyuanActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCMyDelDataActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCMyTeamActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCMyTeamDataActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCOffChengYuanActivity;

import java.util.List;

import org.junit.Test;

/** Team, from the workbench: the leader opens the team, sees its members, adds a doctor of the organisation or removes a member. */
public class TeamJobTest extends MainRun {

    @Test
    public void theLeaderAddsADoctorToTheTeam() throws Exception {
        // The seed has one workbench entry, and findPage returns one team led by doc-11 with
        // memberCount 2. getMemberList returns its two members, and getOrgDoctorList those two
        // plus doc-13, the one doctor not yet on the team.
        QBCMainActivity main = enterMain("{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M7", "家庭医生", "AN-D-M7-015", "我的团队") + "],"
                + "\"urm-familysign/fdsTeamInfoRec/findPage\":[{\"id\":\"team-1\",\"teamName\":\"幸福家医团队\",\"memberCount\":\"2\",\"leadFlag\":\"2\",\"doctorUid\":\"doc-11\"}],"
                + "\"urm-familysign/fdsTeamMemberRec/getMemberList\":[" + doctor("doc-11", "吴医生") + "," + doctor("doc-12", "郑医生") + "],"
                + "\"urm-familysign/fdsDoctorRec/getOrgDoctorList\":[" + doctor("doc-11", "吴医生") + "," + doctor("doc-12", "郑医生") + "," + doctor("doc-13", "冯医生") + "]}");
        openWorkbench(main);
        waitFor("the workbench menu", () -> screenTexts().toString().contains("我的团队"));
        clickRow("我的团队");

        follow(QBCMyTeamActivity.class);
        // The list row joins teamName and memberCount, so the seeded count 2 shows as the name
        // followed by (2人).
        waitFor("the team list", () -> screenTexts().toString().contains("幸福家医团队(2人)"));
        click(row("幸福家医团队(2人)").findViewById(R.id.onv));
        QBCMyTeamDataActivity team = follow(QBCMyTeamDataActivity.class);
        waitFor("the members", () -> screenTexts().toString().contains("郑医生"));

        click(team.findViewById(R.id.add_cy));
        QBCAddchengyuanActivity add = follow(QBCAddchengyuanActivity.class);
        waitFor("the organisation's doctors", () -> screenTexts().toString().contains("冯医生"));
        // The doctor is ticked through its row's onv view; then add_tuandui and the dialog's
        // confirm submit the selection.
        click(row("冯医生").findViewById(R.id.onv));
        click(add.findViewById(R.id.add_tuandui));
        confirm();
        waitFor("the answer", () -> "加入成功".equals(lastToast()));

        // The saved team record must list the new doctor with uid and name and still hold both
        // existing members. The save is expected to carry the whole membership, not just the
        // addition.
        String kept = backend.records("urm-familysign/fdsTeamInfoRec");
        assertTrue(kept, kept.contains("{\"doctorUid\":\"doc-13\",\"doctorName\":\"冯医生\"}") && kept.contains("\"doctorUid\":\"doc-12\"")
                && kept.contains("\"doctorUid\":\"doc-11\""));
    }

    @Test
    public void doctorsPickedInSeveralSearchesAreAllAdded() throws Exception {
        QBCMainActivity main = enterMain("{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M7", "家庭医生", "AN-D-M7-015", "我的团队") + "],"
                + "\"urm-familysign/fdsTeamInfoRec/findPage\":[{\"id\":\"team-1\",\"teamName\":\"幸福家医团队\",\"memberCount\":\"2\",\"leadFlag\":\"2\",\"doctorUid\":\"doc-11\"}],"
                + "\"urm-familysign/fdsTeamMemberRec/getMemberList\":[" + doctor("doc-11", "吴医生") + "," + doctor("doc-12", "郑医生") + "],"
                + "\"urm-familysign/fdsDoctorRec/getOrgDoctorList\":[" + doctor("doc-11", "吴医生") + "," + doctor("doc-12", "郑医生") + ","
                + doctor("doc-13", "冯医生") + "," + doctor("doc-14", "陈医生") + "]}");
        openWorkbench(main);
        waitFor("the workbench menu", () -> screenTexts().toString().contains("我的团队"));
        clickRow("我的团队");
        follow(QBCMyTeamActivity.class);
        waitFor("the team list", () -> screenTexts().toString().contains("幸福家医团队(2人)"));
        click(row("幸福家医团队(2人)").findViewById(R.id.onv));
        QBCMyTeamDataActivity team = follow(QBCMyTeamDataActivity.class);
        waitFor("the members", () -> screenTexts().toString().contains("郑医生"));
        click(team.findViewById(R.id.add_cy));
        QBCAddchengyuanActivity add = follow(QBCAddchengyuanActivity.class);
        waitFor("the organisation's doctors", () -> screenTexts().toString().contains("冯医生"));

        type(add, R.id.ss_nr, "冯");
        ((TextView) add.findViewById(R.id.ss_nr)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait needs the match to appear and the other doctor to be gone, so the click below
        // cannot land on a row from the unfiltered list.
        waitFor("the search's doctor", () -> screenTexts().toString().contains("冯医生") && !screenTexts().toString().contains("陈医生"));
        click(row("冯医生").findViewById(R.id.onv));
        type(add, R.id.ss_nr, "陈");
        ((TextView) add.findViewById(R.id.ss_nr)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search's doctor", () -> screenTexts().toString().contains("陈医生") && !screenTexts().toString().contains("冯医生"));
        // The first pick is no longer on screen after this search, yet the assertion below expects
        // both picks to be submitted.
        click(row("陈医生").findViewById(R.id.onv));
        click(add.findViewById(R.id.add_tuandui));
        confirm();
        waitFor("the answer", () -> "加入成功".equals(lastToast()));

        String kept = backend.records("urm-familysign/fdsTeamInfoRec");
        // Both picks, doc-13 and doc-14, and the two current members are expected in the one saved
        // record.
        assertTrue(kept, kept.contains("\"doctorUid\":\"doc-13\"") && kept.contains("\"doctorUid\":\"doc-14\"") && kept.contains("\"doctorUid\":\"doc-12\"")
                && kept.contains("\"doctorUid\":\"doc-11\""));
    }

    @Test
    public void theLeaderRemovesAMemberWhoThenLeavesTheList() throws Exception {
        QBCMainActivity main = enterMain("{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M7", "家庭医生", "AN-D-M7-015", "我的团队") + "],"
                + "\"urm-familysign/fdsTeamInfoRec/findPage\":[{\"id\":\"team-7\",\"teamName\":\"康宁家医团队\",\"memberCount\":\"3\",\"leadFlag\":\"2\",\"doctorUid\":\"doc-11\"}],"
                + "\"urm-familysign/fdsTeamMemberRec/getMemberList\":[" + doctor("team-7", "doc-11", "吴医生") + "," + doctor("team-7", "doc-17", "褚医生").replace("}", ",\"signCount\":\"12\",\"doctorTitle\":\"主治医师\"}") + ","
                + doctor("team-7", "doc-18", "卫医生") + "," + doctor("team-8", "doc-19", "蒋医生") + "]}");
        openWorkbench(main);
        waitFor("the workbench menu", () -> screenTexts().toString().contains("我的团队"));
        clickRow("我的团队");
        QBCMyTeamActivity teams = follow(QBCMyTeamActivity.class);
        waitFor("the team list", () -> screenTexts().toString().contains("康宁家医团队(3人)"));
        click(row("康宁家医团队(3人)").findViewById(R.id.onv));
        QBCMyTeamDataActivity team = follow(QBCMyTeamDataActivity.class);
        waitFor("the members", () -> screenTexts().toString().contains("褚医生"));

        click(team.findViewById(R.id.del_cy));
        QBCOffChengYuanActivity off = follow(QBCOffChengYuanActivity.class);
        // Opens the member picker, whose choice comes back to the removal screen as an activity
        // result.
        tap("选择成员");
        QBCMyDelDataActivity pick = follow(QBCMyDelDataActivity.class);
        // The team's screen below shows them too: wait for the picker's own list, the top window.
        waitFor("the team's members", () -> {
            List<List<String>> shown = screenTexts();
            return shown.get(shown.size() - 1).contains("卫医生");
        });
        click(row("褚医生").findViewById(R.id.onv));
        click(pick.findViewById(R.id.off_tuandui));
        // The system hands the pick back to the screen that asked for it.
        shadowOf(off).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // Runs the queued main-thread work so the handed-back result has filled del_name and the
        // list before they are read.
        idle();
        assertEquals("褚医生", ((TextView) off.findViewById(R.id.del_name)).getText().toString());
        // The chosen member's row shows both its sign count and its title.
        List<String> chosen = new java.util.ArrayList<>();
        collect(off.findViewById(R.id.recycleview), chosen);
        // The seeded signCount 12 is expected to show as 签约:12人.
        assertTrue(chosen.toString(), chosen.contains("签约:12人") && chosen.contains("主治医师"));
        tap("移除成员");
        confirm();
        waitFor("the answer", () -> "移除成功".equals(lastToast()));

        // Back on the team, its members are those it keeps.
        assertTrue(off.isFinishing());
        // The removal screen finishes itself after success, and backTo resumes the team screen,
        // which is expected to reload its members.
        backTo(team);
        waitFor("the members left", () -> {
            String shown = screenTexts().toString();
            return shown.contains("卫医生") && !shown.contains("褚医生");
        });
        String shown = screenTexts().toString();
        // The leader doc-11 stays, and doc-19 of team-8 is still left out after the reload.
        assertTrue(shown, shown.contains("吴医生") && !shown.contains("蒋医生"));
        // And the team list counts them.
        team.finish();
        backTo(teams);
        // team-7 held three members and one was removed, so the row is expected to read (2人) once
        // the team list resumes.
        waitFor("the team's count", () -> screenTexts().toString().contains("康宁家医团队(2人)"));
    }

    /**
     * Puts the doctor in team-1, the team both add tests serve.
     */
    private static String doctor(String uid, String name) {
        return doctor("team-1", uid, name);
    }

    private static String doctor(String teamId, String uid, String name) {
        // Every doctor built here shares one orgName, and the object ends with its only closing
        // brace, which the removal test's replace relies on.
        return "{\"teamId\":\"" + teamId + "\",\"doctorUid\":\"" + uid + "\",\"doctorName\":\"" + name + "\",\"orgName\":\"第一医院\"}";
    }
}
