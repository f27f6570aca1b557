/*
 * Logs a doctor in against a seeded backend and checks three parts of the home screen: the
 * pending-task badge and its list, a pushed notice under its message box, and switching tenants
 * from the home screen's tenant popup. Seeds are JSON strings built by the helpers at the bottom
 * and by the inherited doctor, tenant and menu builders. Each test follows the activities it opens
 * and waits on visible texts, except where the home list's refresh window forces a timed pause.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.activity.main.QBCHomeFragment;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.message.QBCMessageinfoActivity;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCDaiBanTaskActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/**
 * Home: the pending-task badge counts the doctor's open tasks and opens their list, with the
 * chronic-care counts per kind; a pushed notice shows under its box and opens in full; the tenant
 * list of the home screen closes on its 返回 and enters the tenant chosen.
 */
public class HomeJobTest extends MainRun {

    @Test
    public void theTaskBadgeCountsOpenTasksAndOpensTheirList() throws Exception {
        // Open tasks of the scenes the doctor's menu grants (releases) and of chronic care count; a
        // done task, one of a scene not granted (collaboration) and those waiting on another doctor do not.
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-11", "吴医生", tenant("doc-11", T1, "示范医院", "第一医院")) + ","
                        + doctor("13900000012", "Yisheng2024", "doc-12", "钱医生", tenant("doc-12", T1, "示范医院", "第一医院")) + "]",
                "{\"uaa/auth/resource/app/get\":[" + menu("AN-D-P1", "待办", "AN-D-P1-013", "解约") + "],"
                + "\"urm-special/doctor/td/dod/list\":[" + release("t-1", "r-1", "张三", "搬家") + "," + release("t-2", "r-2", "李四", "转去外地") + ","
                + release("t-3", "r-3", "王五", "回老家").replace("\"status\":\"0\"", "\"status\":\"1\"") + ",{\"id\":\"t-4\",\"acceptUid\":\"doc-11\",\"scene\":\"coop\",\"status\":\"0\"},"
                + chronic("t-5", "doc-11", "赵六") + "," + release("t-6", "r-6", "孙七", "随子女").replace("doc-11", "doc-12") + "," + chronic("t-7", "doc-12", "周八") + "]}");
        logIn(toLogin(), PHONE, "Yisheng2024");
        QBCMainActivity main = follow(QBCMainActivity.class);
        View home = fragment(main, QBCHomeFragment.class).getView().findViewById(R.id.qbc_fragment_home_top1);
        TextView badge = home.findViewById(R.id.iv_red_hint);
        waitFor("the badge", () -> badge.getVisibility() == View.VISIBLE && "3".equals(badge.getText().toString()));

        click(home.findViewById(R.id.qbc_home_daibanly));
        QBCDaiBanTaskActivity tasks = follow(QBCDaiBanTaskActivity.class);
        RecyclerView all = tasks.findViewById(R.id.qbc_wz_RecyclerView);
        waitFor("the task list", () -> ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size() == 3);
        String shown = screenTexts().toString();
        // Release rows join the patient name, application date and reason, taken from the nested
        // extendContent strings; the done release and the one for the other doctor must be absent.
        assertTrue(shown, shown.contains("张三, 申请日期：2026-12-01, 解约原因：搬家") && !shown.contains("王五") && !shown.contains("孙七"));
        click(textView("慢病服务"));
        // The chronic-care tab labels each kind with its count; the one follow-up due for this
        // doctor gives 健康随访(1).
        waitFor("the chronic-care follow-ups due", () -> screenTexts().toString().contains("健康随访(1)"));
    }

    @Test
    public void aPushedNoticeShowsUnderItsBoxAndOpensInFull() throws Exception {
        QBCMainActivity main = enterMain("{\"ums/box/getBoxList\":[{\"boxCode\":\"XTTZ\",\"boxName\":\"系统通知\"}],"
                + "\"ums/push/pullPushList\":[{\"seqNo\":\"1\",\"boxCode\":\"XTTZ\",\"title\":\"排班调整\",\"content\":\"您12月15日上午的门诊已调整\","
                + "\"timestamp\":\"1765700000000\",\"readFlag\":0}]}");
        // The home list drops rebuilds within a second of the last one: the doctor pulls to refresh after that.
        long quiet = System.currentTimeMillis() + 1500;
        // Keeps the main looper running while real time passes, so posted work still runs during
        // the 1.5 s that clears the one-second window.
        while (System.currentTimeMillis() < quiet) {
            idle();
            Thread.sleep(20);
        }
        ((SmartRefreshLayout) fragment(main, QBCHomeFragment.class).getView().findViewById(R.id.easy_refresh_layout)).autoRefresh();
        waitFor("the box on the home screen", () -> screenTexts().toString().contains("系统通知"));
        assertTrue(screenTexts().toString().contains("您12月15日上午的门诊已调整"));
        click(row("系统通知").findViewById(R.id.content));

        QBCMessageinfoActivity box = follow(QBCMessageinfoActivity.class);
        assertEquals("XTTZ", box.getIntent().getStringExtra("boxcode"));
        waitFor("the notice", () -> screenTexts().toString().contains("您12月15日上午的门诊已调整"));
    }

    @Test
    public void theHomeTenantListClosesOnBackAndAnotherTenantChosenIsEnteredAndNamed() throws Exception {
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-12", "郑医生",
                tenant("staff-1", T1, "示范医院", "第一医院"), tenant("staff-2", T2, "社区中心", "第二社区卫生服务中心")) + "]", null);
        logIn(toLogin(), PHONE, "Yisheng2024");
        // With two tenants, the login stops at a list; picking row 0 enters the first tenant,
        // whose short name then shows on the home screen.
        click(waitFor("the tenant list at login", () -> tenantRow(0)));
        QBCMainActivity main = follow(QBCMainActivity.class);
        click(waitFor("the first tenant's name", () -> tenantName(main, "示范医院")));
        waitFor("the tenant list on the home screen", () -> tenantRow(1));
        // Closing with 返回 must leave the current tenant in place; the list counts as gone once the
        // second tenant's name leaves the screen.
        tap("返回");
        waitFor("the tenant list closed", () -> !screenTexts().toString().contains("社区中心"));

        click(tenantName(main, "示范医院"));
        click(waitFor("the tenant list on the home screen", () -> tenantRow(1)));
        waitFor("the second tenant's name", () -> tenantName(main, "社区中心"));
        // Entering the second tenant replaces the stored profile's uid with that tenant's staff id
        // and switches the terminal config to T2.
        assertEquals("staff-2", QBCUserInfoBean.getQBCUserInfoBean(app()).getUid());
        assertEquals(T2, QBCAppConfig.terminal_zh);
    }

    /** The row of the tenant list popup at this position, or null while it is not shown. */
    private static View tenantRow(int position) {
        // The popup is the newest window; when it is not up, that window has no list and null is
        // returned instead of failing.
        RecyclerView list = windows().get(windows().size() - 1).findViewById(R.id.mRecyclerView);
        // A holder exists only once its row has been laid out, so a position not yet bound also
        // yields null.
        RecyclerView.ViewHolder row = list == null ? null : list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView.findViewById(R.id.ly);
    }

    /** The home screen's tenant name if it shows this one, else null. */
    private static View tenantName(QBCMainActivity main, String name) {
        TextView v = main.findViewById(R.id.yisheng_keshi);
        // The view must be shown as well as hold the name, so a hidden header still carrying the
        // old text does not count.
        return v != null && v.isShown() && name.equals(v.getText().toString()) ? v : null;
    }

    /** A pending release request (scene release) of a patient, with its reason, waiting on the doctor doc-11. */
    private static String release(String id, String applyId, String patient, String reason) {
        // patientExtendContent and extendContent are JSON held as strings, hence the doubly
        // escaped quotes; the apply id, apply time and reason sit inside extendContent.
        return "{\"id\":\"" + id + "\",\"acceptUid\":\"doc-11\",\"scene\":\"release\",\"status\":\"0\",\"patientExtendContent\":\"{\\\"archiveName\\\":\\\""
                + patient + "\\\"}\",\"extendContent\":\"{\\\"id\\\":\\\"" + applyId + "\\\",\\\"applyTime\\\":\\\"2026-12-01\\\",\\\"releaseReason\\\":\\\""
                + reason + "\\\"}\"}";
    }

    /** A chronic-care follow-up due (scene ChronicFollowUp) of a patient, waiting on the doctor. */
    private static String chronic(String id, String doctorUid, String patient) {
        // Unlike release, the receiving doctor is a parameter, so the same builder seeds
        // follow-ups both for the logged-in doctor and for another one.
        return "{\"id\":\"" + id + "\",\"acceptUid\":\"" + doctorUid + "\",\"scene\":\"ChronicFollowUp\",\"status\":\"0\",\"patientExtendContent\":\"{\\\"archiveName\\\":\\\""
                + patient + "\\\"}\",\"extendContent\":\"{\\\"labelCode\\\":\\\"0020001\\\"}\"}";
    }
}
