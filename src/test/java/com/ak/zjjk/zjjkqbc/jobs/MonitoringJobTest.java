/*
 * Follows abnormal readings from the home screen's 监测中心 entry into the monitoring centre, through
 * an intervention, and back. Each test seeds urm-special/user/abnormal/list through enterMain and
 * forces a home refresh until the expected message shows. It then checks lists and detail screens
 * by the texts of the top window. The first test tracks the badge: two unhandled readings today
 * make it 2. One of them handled by phone brings it to 1 and moves that reading under 干预记录. The
 * last test seeds 25 readings to check that paging follows scrolling.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCHomeFragment;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.QBCJianCeZhongXingActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.QBCJianCeZhongXingJiLUActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiance.QBCYIChangDataActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.List;

/**
 * The monitoring centre from its home entry: today's abnormal readings to handle, an intervention
 * on one, which then shows under 干预记录 as it was made and no longer counts on the home entry.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class MonitoringJobTest extends MainRun {

    @Test
    public void anInterventionHandlesTheReadingAndIsRecorded() throws Exception {
        // Times are built from today's date. Two readings fall today and are unhandled (status 0);
        // ab-3 is from yesterday and already handled.
        String today = LocalDate.now().toString();
        QBCMainActivity main = enterMain("{\"urm-special/user/abnormal/list\":["
                + abnormal("ab-1", "rd-1", "pressure", "arch-51", "王五", "170/105", today + " 07:30:00", "0") + ","
                + abnormal("ab-2", "rd-2", "sugar", "arch-52", "赵六", "13.2", today + " 09:10:00", "0") + ","
                + abnormal("ab-3", "rd-3", "pressure", "arch-53", "孙七", "160/98", LocalDate.now().minusDays(1) + " 20:00:00", "1") + "],"
                + "\"zj-hrdc/external/app/monitor/get\":[{\"id\":\"rd-1\",\"type\":\"pressure\",\"monitorTime\":\"" + today + " 07:30:00\","
                + "\"highVoltage\":\"170\",\"lowVoltage\":\"105\",\"visitStatus\":\"0\"},"
                + "{\"id\":\"rd-2\",\"type\":\"sugar\",\"monitorTime\":\"" + today + " 09:10:00\",\"bloodSugar\":\"13.2\",\"visitStatus\":\"0\"}]}");
        // The entry names the 09:10 sugar reading, the later of today's two.
        homeEntry(main, "赵六测量的血糖13.2mmol/L异常,请及时干预!");
        // The badge counts ab-1 and ab-2 only.
        assertEquals("2", ((TextView) row("监测中心").findViewById(R.id.iv_red_hint)).getText().toString());
        click(row("监测中心").findViewById(R.id.content));

        follow(QBCJianCeZhongXingActivity.class);
        waitFor("today's readings to handle", () -> top().contains("赵六"));
        // Yesterday's handled reading is not among today's.
        assertTrue(top().contains("王五") && !top().contains("孙七"));
        tap(row("赵六").findViewById(R.id.qbc_pj_ck));

        QBCYIChangDataActivity reading = follow(QBCYIChangDataActivity.class);
        waitFor("the reading", () -> "血糖：13.2".equals(PatientJobTest.text(reading, R.id.xueya)));
        // The intervention way is picked as 电话, a note is typed and submitted, and the screen
        // closes once the server accepts it.
        tap(reading.findViewById(R.id.gyfs));
        tap("电话");
        type(reading, R.id.sr_EditText, "已电话联系，嘱其明早复测空腹血糖");
        tap("提交");
        waitFor("the intervention made", reading::isFinishing);

        tap("今日");
        // Back on the 今日 tab, the handled reading has left the list and the other is still there.
        waitFor("the handled reading gone from the list", () -> !top().contains("赵六"));
        assertTrue(top().contains("王五"));
        tap("干预记录");
        follow(QBCJianCeZhongXingJiLUActivity.class);
        waitFor("the intervention recorded", () -> top().contains("赵六"));
        // Only the reading that was intervened on appears under 干预记录.
        assertTrue(!top().contains("王五"));
        tap(row("赵六").findViewById(R.id.qbc_pj_ck));

        QBCYIChangDataActivity recorded = follow(QBCYIChangDataActivity.class);
        waitFor("the intervention", () -> "已电话联系，嘱其明早复测空腹血糖".equals(PatientJobTest.text(recorded, R.id.sr_EditText)));
        assertEquals("电话", PatientJobTest.text(recorded, R.id.gyfs));
        // The intervener shown is the doctor enterMain logged in.
        assertEquals("吴医生", PatientJobTest.text(recorded, R.id.gyr));

        // Home: the entry now tells of the reading still to handle, and counts it alone.
        homeEntry(main, "王五测量的血压170/105mmHg异常,请及时干预!");
        // With the sugar reading handled, the entry names the blood-pressure reading and the badge
        // counts 1.
        assertEquals("1", ((TextView) row("监测中心").findViewById(R.id.iv_red_hint)).getText().toString());
    }

    @Test
    public void aSugarReadingIsShownInItsOwnUnit() throws Exception {
        String today = LocalDate.now().toString();
        QBCMainActivity main = enterMain("{\"urm-special/user/abnormal/list\":["
                + abnormal("ab-2", "rd-2", "sugar", "arch-52", "赵六", "13.2", today + " 09:10:00", "0") + "]}");
        homeEntry(main, "赵六测量的血糖13.2mmol/L异常,请及时干预!");
        click(row("监测中心").findViewById(R.id.content));

        follow(QBCJianCeZhongXingActivity.class);
        waitFor("today's reading to handle", () -> top().contains("赵六"));
        // The list row shows the value with its unit, mmol/L; the detail screen in the first test
        // shows it without one.
        assertEquals("血糖：13.2 mmol/L", PatientJobTest.text(row("赵六"), R.id.qbc_pj_tvdata));
    }

    @Test
    public void readingsBeyondAPageComeAsTheListScrollsOn() throws Exception {
        String today = LocalDate.now().toString();
        StringBuilder readings = new StringBuilder();
        // The seconds run from 01 to 25, so reading 25 is the latest and is the one the home entry
        // names.
        for (int i = 1; i <= 25; i++) {
            readings.append(i == 1 ? "" : ",").append(abnormal("ab-" + i, "rd-" + i, "pressure", "arch-" + i, "患者" + i,
                    "165/100", today + String.format(" 00:00:%02d", i), "0"));
        }
        QBCMainActivity main = enterMain("{\"urm-special/user/abnormal/list\":[" + readings + "]}");
        homeEntry(main, "患者25测量的血压165/100mmHg异常,请及时干预!");
        click(row("监测中心").findViewById(R.id.content));

        QBCJianCeZhongXingActivity centre = follow(QBCJianCeZhongXingActivity.class);
        RecyclerView rows = centre.findViewById(R.id.recycleview_data);
        // The first page arrives without any scrolling.
        waitFor("the first page", () -> !((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty());
        // Scrolled on to the end of the list, the next page follows.
        waitFor("all 25 readings", () -> {
            // Each try drags once more, and the wait ends as soon as 25 rows have loaded.
            dragUp(rows);
            return ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() >= 25;
        });
        // Exactly 25: the extra pages repeated no rows.
        assertEquals(25, ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }

    /** The texts of the screen on top. */
    private static String top() {
        // screenTexts gives one list of texts per window; the last one is the top window's.
        List<List<String>> windows = screenTexts();
        return windows.get(windows.size() - 1).toString();
    }

    /** The home list pulled down (a second after its last rebuild, which it drops otherwise) until it shows this text. */
    private static void homeEntry(QBCMainActivity main, String text) throws Exception {
        // Idles every 20 ms for 1.5 s, half a second beyond the second the list needs, before
        // pulling it down.
        long quiet = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < quiet) {
            idle();
            Thread.sleep(20);
        }
        // autoRefresh starts the pull-down from code; the wait then polls until the text shows.
        View home = fragment(main, QBCHomeFragment.class).getView();
        ((SmartRefreshLayout) home.findViewById(R.id.easy_refresh_layout)).autoRefresh();
        waitFor("the monitoring entry", () -> screenTexts().toString().contains(text));
    }

    /** An abnormal reading of the monitoring centre: handled (interveneStatus 1) or not (0). */
    private static String abnormal(String id, String readingId, String type, String archiveId, String name, String content,
                                   String time, String handled) {
        // Values are pasted into the JSON unescaped, so they must not contain quotes or
        // backslashes. Gender and age are fixed.
        return "{\"id\":\"" + id + "\",\"sourceId\":\"" + readingId + "\",\"sourceType\":\"" + type + "\",\"archiveId\":\"" + archiveId
                + "\",\"patientName\":\"" + name + "\",\"patientGender\":\"1\",\"patientAge\":\"66\",\"content\":\"" + content
                + "\",\"monitorTime\":\"" + time + "\",\"interveneStatus\":\"" + handled + "\"}";
    }
}
