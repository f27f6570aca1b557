/*
 * Checks the workbench's refusals. A granted menu code AN-D-M7-099 must answer with the not-open
 * toast, 转介 must be refused to a doctor whose team has leadFlag 1, and adding team members with
 * nobody chosen must be stopped by a toast. team builds the team-list record spliced into
 * enterMain's seed, with leadFlag chosen by each test.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCAddchengyuanActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCMyTeamActivity;
import com.ak.zjjk.zjjkqbc.activity.main.myteam.QBCMyTeamDataActivity;

import org.junit.Test;

/**
 * The rules the workbench's jobs rest on: entries not open or not allowed, and a team change with
 * nobody chosen.
 */
public class WorkbenchRulesTest extends MainRun {

    /** The doctor's team, led by him (leadFlag 2) or not (1). */
    private static String team(String leadFlag) {
        // The result is a bare JSON member, "path":[...], so callers join it to the seed object
        // with a comma. memberCount "1" is what makes the row read "幸福家医团队(1人)".
        return "\"urm-familysign/fdsTeamInfoRec/findPage\":[{\"id\":\"team-1\",\"teamName\":\"幸福家医团队\",\"memberCount\":\"1\",\"leadFlag\":\"" + leadFlag + "\"}]";
    }

    @Test
    public void anEntryNotOpenOrATransferByANonLeaderIsRefused() throws Exception {
        // The seed grants both 转介 and AN-D-M7-099, and its team has leadFlag 1, so the doctor does
        // not lead the team.
        QBCMainActivity main = enterMain("{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M7", "家庭医生", "AN-D-M7-007", "转介", "AN-D-M7-099", "新服务") + "]," + team("1") + "}");
        openWorkbench(main);
        waitFor("the workbench menu", () -> screenTexts().toString().contains("新服务"));
        clickRow("新服务");
        // The not-open toast is read straight after the click, while the 转介 refusal below is
        // waited for.
        assertEquals("该模块功能暂未开放", lastToast());
        clickRow("转介");
        waitFor("the refusal", () -> "家庭医生团队长有权访问".equals(lastToast()));
        // peek checks that no screen was started without consuming the intent.
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void aTeamChangeNeedsSomebodyChosen() throws Exception {
        QBCMainActivity main = enterMain("{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M7", "家庭医生", "AN-D-M7-015", "我的团队") + "]," + team("2") + "}");
        openWorkbench(main);
        waitFor("the workbench menu", () -> screenTexts().toString().contains("我的团队"));
        clickRow("我的团队");
        follow(QBCMyTeamActivity.class);
        waitFor("the team list", () -> screenTexts().toString().contains("幸福家医团队(1人)"));
        click(row("幸福家医团队(1人)").findViewById(R.id.onv));
        QBCMyTeamDataActivity team = follow(QBCMyTeamDataActivity.class);
        click(team.findViewById(R.id.add_cy));
        QBCAddchengyuanActivity add = follow(QBCAddchengyuanActivity.class);
        // add_tuandui is pressed with no member chosen on the add screen.
        click(add.findViewById(R.id.add_tuandui));
        assertEquals("请选择添加成员", lastToast());
    }
}
