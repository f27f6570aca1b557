/*
 * Runs the activity application flow from the workbench menu entry AN-D-M4-006, with the backend
 * seeded with two activities of the doctor's org and one application by another doctor. The list
 * screen's row buttons are read through button, and the history screen's texts through texts,
 * which gathers them from the screen's whole view tree. The test applies, checks the history and
 * cancels there, so every step builds on the backend state the previous one left.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCYuanfanghuodongActivity;
import com.ak.zjjk.zjjkqbc.activity.yuanfanghuodong.QBCYuanfanghuodongHistoryActivity;

import org.junit.Test;

/**
 * The organisation's activities, from the workbench's 机构活动: the doctor applies for one, which
 * then reads as applied and stands in 我的活动 with its title and times until it is cancelled there.
 */
public class OrgActivityJobTest extends WorkbenchRun {

    @Test
    public void anActivityAppliedForIsTheDoctorsUntilCancelled() throws Exception {
        // Two activities of the doctor's org; another doctor (doc-8) has applied for 社区义诊.
        serveWorkbench(new String[]{"AN-D-M4-006", "机构活动"}, "\"urm-edu/activity/app/list\":["
                + "{\"id\":\"act-41\",\"orgCode\":\"ORG-1\",\"title\":\"社区义诊\",\"startTime\":\"2027-01-09 08:00\",\"endTime\":\"2027-01-09 11:30\"},"
                + "{\"id\":\"act-42\",\"orgCode\":\"ORG-1\",\"title\":\"糖尿病健康讲座\",\"startTime\":\"2027-01-16 14:00\",\"endTime\":\"2027-01-16 16:00\"}],"
                + "\"urm-edu/activity/apply/listByUid\":[{\"activityId\":\"act-41\",\"uid\":\"doc-8\",\"title\":\"社区义诊\",\"applyStatus\":\"0\"}]");
        openMenu("机构活动", QBCYuanfanghuodongActivity.class);
        waitFor("the activities", () -> screenTexts().toString().contains("糖尿病健康讲座"));
        // The other doctor's application must leave that activity open to apply for, since only
        // the logged-in doctor's applications mark a row.
        assertEquals("报名", button("社区义诊"));
        // Tapping the row's own button applies for that activity; its word turns to 已报名 once the
        // backend accepts.
        tap(row("糖尿病健康讲座").findViewById(R.id.yfhd_btn));
        waitFor("the activity applied for", () -> "已报名".equals(button("糖尿病健康讲座")));
        // Checked again after applying, so that applying marks only the row tapped.
        assertEquals("报名", button("社区义诊"));

        tap("我的活动");
        QBCYuanfanghuodongHistoryActivity mine = follow(QBCYuanfanghuodongHistoryActivity.class);
        // A history row joins start and end time with " - ", so waiting for the joined string
        // proves both times reached it.
        waitFor("the application", () -> texts(mine).contains("2027-01-16 14:00 - 2027-01-16 16:00"));
        // A fresh application is pending review, shown as 待审核; the texts are passed as the failure
        // message so a failure shows them.
        assertTrue(texts(mine), texts(mine).contains("糖尿病健康讲座") && texts(mine).contains("待审核"));
        // The other doctor's application stays out of this doctor's history.
        assertFalse(texts(mine).contains("社区义诊"));
        tap("取消报名");
        waitFor("the application cancelled", () -> "已取消报名".equals(lastToast()));
        // The row goes after the toast, so the history is waited for again and not read only once.
        waitFor("the history emptied", () -> !texts(mine).contains("糖尿病健康讲座"));
    }

    /** The word on the button of the activity's row. */
    private static String button(String title) {
        // The row is found by its title text; the button's word tells an applied activity from an
        // open one.
        return ((TextView) row(title).findViewById(R.id.yfhd_btn)).getText().toString();
    }

    /** The texts of the screen's views. */
    private static String texts(android.app.Activity screen) {
        // Reads from the decor view, so every view of the window is included, not only the content
        // area.
        return PrescribeJobTest.texts(screen.getWindow().getDecorView());
    }
}
