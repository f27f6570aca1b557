/*
 * Refuses one seeded release twice from the same popup. An empty reason only raises the toast
 * asking for a refusal reason and leaves the record at status "0". A real reason then removes the
 * row and stores status "2" with that reason.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.ak.zjjk.zjjkqbc.R;

import org.junit.Test;

/** A release is refused only with a reason: an empty one is asked for and nothing is sent. */
public class TaskReleaseRulesTest extends MainRun {

    @Test
    public void aReleaseIsRefusedOnlyWithAReason() throws Exception {
        RecyclerView list = TaskReleaseJobTest.openToDos("{\"urm-special/doctor/td/dod/list\":[" + TaskReleaseJobTest.release("t-1", "rel-1", "张三")
                + "],\"urm-familysign/fdsReleaseApplyRec\":[{\"id\":\"rel-1\",\"status\":\"0\"}]}", 1);

        ChatJobTest.tapRow(list, "张三", R.id.qbc_wz_off);
        TaskReleaseJobTest.refuseWith("");
        assertEquals("请填写拒绝内容", lastToast());
        // The whole record list still equals the seed, so the empty refusal wrote nothing.
        assertEquals("[{\"id\":\"rel-1\",\"status\":\"0\"}]", backend.records("urm-familysign/fdsReleaseApplyRec"));

        // The popup is still open after the empty attempt, so the same helper types into it again.
        TaskReleaseJobTest.refuseWith("居民未搬离");
        waitFor("the release refused", () -> TaskReleaseJobTest.rows(list) == 0);
        assertTrue(backend.records("urm-familysign/fdsReleaseApplyRec").contains("{\"id\":\"rel-1\",\"status\":\"2\",\"auditReason\":\"居民未搬离\"}"));
    }
}
