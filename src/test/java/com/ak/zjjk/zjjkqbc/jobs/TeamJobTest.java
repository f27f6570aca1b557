package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertTrue;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCAddchengyuanActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCMyTeamActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCMyTeamDataActivity;

import org.junit.Test;

/** Team, from the workbench: the leader opens the team, sees its members and adds a doctor of the organisation. */
public class TeamJobTest extends MainRun {

    @Test
    public void theLeaderAddsADoctorToTheTeam() throws Exception {
        QBCMainActivity main = enterMain("{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M7", "家庭医生", "AN-D-M7-015", "我的团队") + "],"
                + "\"urm-familysign/fdsTeamInfoRec/findPage\":[{\"id\":\"team-1\",\"teamName\":\"幸福家医团队\",\"memberCount\":\"2\",\"leadFlag\":\"2\",\"doctorUid\":\"doc-11\"}],"
                + "\"urm-familysign/fdsTeamMemberRec/getMemberList\":[" + doctor("doc-11", "吴医生") + "," + doctor("doc-12", "郑医生") + "],"
                + "\"urm-familysign/fdsDoctorRec/getOrgDoctorList\":[" + doctor("doc-11", "吴医生") + "," + doctor("doc-12", "郑医生") + "," + doctor("doc-13", "冯医生") + "]}");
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
        click(row("冯医生").findViewById(R.id.onv));
        click(add.findViewById(R.id.add_tuandui));
        confirm();
        waitFor("the answer", () -> "加入成功".equals(lastToast()));

        String kept = backend.records("urm-familysign/fdsTeamInfoRec");
        assertTrue(kept, kept.contains("{\"doctorUid\":\"doc-13\",\"doctorName\":\"冯医生\"}") && kept.contains("\"doctorUid\":\"doc-12\"")
                && kept.contains("\"doctorUid\":\"doc-11\""));
    }

    private static String doctor(String uid, String name) {
        return "{\"teamId\":\"team-1\",\"doctorUid\":\"" + uid + "\",\"doctorName\":\"" + name + "\",\"orgName\":\"第一医院\"}";
    }
}
