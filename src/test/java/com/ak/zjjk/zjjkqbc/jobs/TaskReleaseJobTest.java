/*
 * Seeds the to-do list with one release application and two sign applications, then handles each
 * from its row. The release is agreed to after a confirm, one sign application is refused with a
 * typed reason, and the other is opened in the browser detail page instead of being answered. Each
 * handled application leaves the list, so the rows count down from 3. openToDos, rows, refuseWith
 * and the two task builders are shared with other tests. Each builder points a task's bizId and
 * the id inside its extendContent at a seeded application record.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCHomeFragment;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCDaiBanTaskActivity;
import com.ak.zjjk.zjjkqbc.activity.web.QBCBroserActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.util.List;

/**
 * The to-do list's release (解约) and sign (签约) applications of residents: a release agreed to, a
 * sign application refused with its reason, another opened in its detail page (where it is signed).
 */
public class TaskReleaseJobTest extends MainRun {

    @Test
    public void aReleaseIsAgreedToAndSignApplicationsAreRefusedOrOpened() throws Exception {
        // The trailing 3 is the number of rows to wait for. The release record starts at status
        // "0" and both sign records at applyStatus "1".
        RecyclerView list = openToDos("{\"urm-special/doctor/td/dod/list\":[" + release("t-1", "rel-1", "张三") + ","
                + sign("t-2", "sig-1", "李四") + "," + sign("t-3", "sig-2", "王五") + "],"
                + "\"urm-familysign/fdsReleaseApplyRec\":[{\"id\":\"rel-1\",\"status\":\"0\"}],"
                + "\"urm-familysign/fdsSignApplyRec\":[{\"id\":\"sig-1\",\"applyStatus\":\"1\"},{\"id\":\"sig-2\",\"applyStatus\":\"1\"}]}", 3);

        ChatJobTest.tapRow(list, "张三", R.id.qbc_wz_ok);
        // The dialog asks whether to end the signing with the resident. Checking its text before
        // confirming proves the release row's own action was tapped.
        assertTrue(screenTexts().toString().contains("确定要与居民解约吗?"));
        confirm();
        // The agreed release leaves the list, so the count drops to 2. The kept record is exactly
        // the seed with status "1".
        waitFor("the release agreed to", () -> rows(list) == 2);
        assertEquals("[{\"id\":\"rel-1\",\"status\":\"1\"}]", backend.records("urm-familysign/fdsReleaseApplyRec"));

        ChatJobTest.tapRow(list, "李四", R.id.qbc_wz_off);
        refuseWith("已在别处签约");
        waitFor("the sign application refused", () -> rows(list) == 1);
        // Refusing a sign application stores applyStatus "4", with the typed reason as
        // auditReason.
        assertTrue(backend.records("urm-familysign/fdsSignApplyRec").contains("{\"id\":\"sig-1\",\"applyStatus\":\"4\",\"auditReason\":\"已在别处签约\"}"));

        ChatJobTest.tapRow(list, "王五", R.id.qbc_wz_ok);
        // The accept button on a sign row starts an activity instead of writing data. The intent
        // is taken from the application's queue of started activities.
        Intent detail = waitFor("the application's page", () -> shadowOf(app()).getNextStartedActivity());
        assertEquals(QBCBroserActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("BrowserUrl"), detail.getStringExtra("BrowserUrl").endsWith("/doctor/sign-application-detail?applyId=sig-2"));
        // The opened application keeps applyStatus "1": opening its page alone changes nothing.
        assertTrue(backend.records("urm-familysign/fdsSignApplyRec").contains("{\"id\":\"sig-2\",\"applyStatus\":\"1\"}"));
    }

    /** Logs in, opens the to-do list from the home badge and waits for its rows. */
    static RecyclerView openToDos(String seed, int rows) throws Exception {
        QBCMainActivity main = enterMain(seed);
        View home = fragment(main, QBCHomeFragment.class).getView().findViewById(R.id.qbc_fragment_home_top1);
        click(home.findViewById(R.id.qbc_home_daibanly));
        RecyclerView list = follow(QBCDaiBanTaskActivity.class).findViewById(R.id.qbc_wz_RecyclerView);
        // The wait compares the adapter's data size with the expected count, so a caller passes
        // the number of tasks it seeded.
        waitFor("the to-do list", () -> rows(list) == rows);
        return list;
    }

    static int rows(RecyclerView list) {
        // Counts the adapter's data, not the laid-out children, so rows scrolled off screen still
        // count.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Types the reason into the refusal popup on top and confirms it. */
    static void refuseWith(String reason) {
        // The refusal popup is the last, topmost window. The reason goes into its EditText as
        // given, an empty one included, and then the popup is confirmed.
        List<View> w = windows();
        ((android.widget.EditText) w.get(w.size() - 1).findViewById(R.id.sr_EditText)).setText(reason);
        confirm();
    }

    /** A resident's pending release application (scene release) about the record applyId, waiting on the doctor doc-11. */
    static String release(String id, String applyId, String resident) {
        // Two nested JSON strings are built. patientExtendContent carries the resident's
        // archiveName shown on the row, and extendContent carries the application id and the
        // release reason. bizId repeats applyId.
        return "{\"id\":\"" + id + "\",\"acceptUid\":\"doc-11\",\"scene\":\"release\",\"status\":\"0\",\"bizId\":\"" + applyId + "\",\"patientExtendContent\":\"{\\\"archiveName\\\":\\\""
                + resident + "\\\"}\",\"extendContent\":\"{\\\"id\\\":\\\"" + applyId + "\\\",\\\"applyTime\\\":\\\"2026-12-01\\\",\\\"releaseReason\\\":\\\"搬家\\\"}\"}";
    }

    /** A resident's pending sign application (scene sign) about the record applyId, waiting on the doctor doc-11. */
    static String sign(String id, String applyId, String resident) {
        // Unlike a release task, a sign task carries the resident's name at top level in
        // applyName. Its extendContent holds the application id and the doctor's name.
        return "{\"id\":\"" + id + "\",\"acceptUid\":\"doc-11\",\"scene\":\"sign\",\"status\":\"0\",\"bizId\":\"" + applyId + "\",\"applyName\":\"" + resident
                + "\",\"extendContent\":\"{\\\"id\\\":\\\"" + applyId + "\\\",\\\"doctorName\\\":\\\"吴医生\\\",\\\"applyTime\\\":\\\"2026-12-02\\\"}\"}";
    }
}
