/*
 * Drives the patient screens against a local backend seeded with JSON keyed by request path, and
 * checks three rules. Menu grants decide which patient entries are listed. A list load that fails
 * because the backend is stopped leaves the adapter empty. A patient whose seed lacks the plan
 * route sees the no-data view. Every test runs on a tall 400×3000 dp screen.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPatientFuwufanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCFuwuzhongxinListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The rules the patient screens rest on: only granted entries show, a failed load ends empty, and a
 * patient without a service plan gets the no-data view instead of a list.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class PatientRulesTest extends MainRun {

    @Test
    public void onlyTheGrantedEntriesShowAndAnUnreachableServerLeavesTheListEmpty() throws Exception {
        // The menu grants only AN-D-ACCESS-011 under AN-D-M5, and one service scene is seeded, so
        // 专病患者 should be listed and 标签 must be absent.
        QBCMainActivity main = PatientJobTest.enterFresh("{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M5", "患者",
                "AN-D-ACCESS-011", "患者专病菜单权限") + "],"
                + "\"urm-special/plan/user/service/list\":[{\"sceneName\":\"糖尿病随访\",\"count\":\"1\",\"activateCount\":\"1\"}]}");
        PatientJobTest.openPatients(main, "AN-D-ACCESS-011");
        waitFor("the granted entry", () -> screenTexts().toString().contains("专病患者"));
        assertFalse(screenTexts().toString().contains("标签"));

        // The backend is stopped only after the entry list has loaded, so just the click below
        // meets the unreachable server.
        backend.stop();
        backend = null;
        clickRow("专病患者");
        QBCFuwuzhongxinListActivity list = follow(QBCFuwuzhongxinListActivity.class);
        SmartRefreshLayout refresh = list.findViewById(R.id.qbc_SmartRefreshLayout);
        waitFor("the failed load to end", () -> !refresh.isRefreshing());
        RecyclerView rows = list.findViewById(R.id.qbc_RecyclerView);
        // Zero rows and no scene name show that the scene seeded for the list was never fetched.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
        assertFalse(screenTexts().toString().contains("糖尿病随访"));
    }

    @Test
    public void aPatientWithoutAPlanGetsTheNoDataView() throws Exception {
        // Renaming the plan route's key leaves the seed with no answer for that path, so the plan
        // load gets nothing back.
        QBCPatientInfoActivity info = PatientJobTest.openPatient(PatientJobTest.SEED.replace("\"urm-special/plan/user\"", "\"other/plan/user\""));
        click(info.findViewById(R.id.fuwufangananly));

        QBCPatientFuwufanganActivity plans = follow(QBCPatientFuwufanganActivity.class);
        waitFor("the no-data view", () -> plans.findViewById(R.id.nodataly).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, plans.findViewById(R.id.qbc_RecyclerView).getVisibility());
    }
}
