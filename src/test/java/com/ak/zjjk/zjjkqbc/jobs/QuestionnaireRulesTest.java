/*
 * Checks the library's rules on a served workbench. The first test presses each row's right-hand
 * action and reads the toast or the confirmation. It then compares what the backend holds for the
 * questionnaire path before and after confirming. The second test serves sends dated relative to
 * the current time, opens the library's third tab, reads the three counters and then opens one
 * send's receivers. sent() builds each send; the first one is extended in place with an id and
 * receivers.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJActivity;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJjiluActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The rules of the doctor's questionnaire library: a questionnaire the doctor may neither remove nor
 * delete is refused, and a deletion is asked first and then gone from the server and the list; the
 * records count the doctor's sends, and a send's receivers are filled in only once their answer is kept.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class QuestionnaireRulesTest extends WorkbenchRun {

    @Test
    public void aLockedQuestionnaireIsRefusedAndADeletionIsConfirmedFirst() throws Exception {
        // q-3 can be neither modified nor removed (modifiedFlag 1, removeFlag 0), while q-2 has
        // removeFlag 1.
        serveWorkbench(new String[]{"AN-D-M1-003", "健康问卷"},
                "\"urm-edu/custom/questionnaire\":[{\"id\":\"q-2\",\"questionnaireTitle\":\"睡眠质量问卷\",\"modifiedFlag\":\"1\",\"removeFlag\":\"1\"},"
                        + "{\"id\":\"q-3\",\"questionnaireTitle\":\"平台标准问卷\",\"modifiedFlag\":\"1\",\"removeFlag\":\"0\"}]");
        openMenu("健康问卷", QBCWJActivity.class);
        waitFor("the recent questionnaires", () -> screenTexts().toString().contains("平台标准问卷"));

        // R.id.right on a locked row is refused with the 当前数据无法修改 toast and no dialog.
        click(row("平台标准问卷").findViewById(R.id.right));
        assertEquals("当前数据无法修改", lastToast());

        click(row("睡眠质量问卷").findViewById(R.id.right));
        assertTrue(screenTexts().toString().contains("是否删除这条数据"));
        // Until the dialog is confirmed, q-2 is still held for the questionnaire path; after
        // confirming it is gone and the row disappears.
        assertTrue(backend.records("urm-edu/custom/questionnaire").contains("q-2"));
        confirm();
        waitFor("the deletion", () -> "问卷已移除".equals(lastToast()));
        assertFalse(backend.records("urm-edu/custom/questionnaire").contains("q-2"));
        waitFor("the list without it", () -> !screenTexts().toString().contains("睡眠质量问卷"));
    }

    @Test
    public void theRecordsCountTheDoctorsQuestionnairesSentTodayInThirtyDaysAndInAll() throws Exception {
        java.time.format.DateTimeFormatter time = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        // Today's send went to two patients, of whom one has answered it (the answer kept with the
        // send's id); his answer to another send does not count here.
        serveWorkbench(new String[]{"AN-D-M1-003", "健康问卷"}, "\"urm-edu/send/messages\":["
                + sent("doc-7", "2", "血压自评表", now.format(time)).replace("{", "{\"id\":\"sd-41\",\"receiverCount\":\"2\",\"receivers\":["
                + "{\"receiverName\":\"沈一\",\"receiverUid\":\"pu-41\",\"archiveId\":\"a-41\"},{\"receiverName\":\"韩二\",\"receiverUid\":\"pu-42\",\"archiveId\":\"a-42\"}],")
                + "," + sent("doc-7", "2", "睡眠质量问卷", now.minusDays(10).format(time)) + ","
                + sent("doc-7", "2", "饮食习惯问卷", now.minusDays(60).format(time)) + "," + sent("doc-7", "1", "低盐饮食指南", now.format(time)) + ","
                + sent("doc-9", "2", "他人的问卷", now.format(time)) + "],\"urm-edu/messages/receiver\":["
                + "{\"id\":\"mr-41\",\"eduMessagesId\":\"sd-41\",\"receiverUid\":\"pu-41\",\"writeFlag\":\"1\",\"rlatId\":\"rl-41\",\"writeTime\":\"2026-12-14 09:30:00\"},"
                + "{\"id\":\"mr-43\",\"eduMessagesId\":\"sd-49\",\"receiverUid\":\"pu-42\",\"writeFlag\":\"1\",\"rlatId\":\"rl-43\",\"writeTime\":\"2026-12-14 10:00:00\"}]");
        QBCWJActivity library = openMenu("健康问卷", QBCWJActivity.class);
        ((android.support.design.widget.TabLayout) library.findViewById(R.id.tab_layout)).getTabAt(2).select();

        // The count of 3 covers doc-7's questionnaires only; the article and the other doctor's
        // send are left out.
        waitFor("the records", () -> screenTexts().toString().contains("问卷记录（3）"));
        // The counters follow from the served times: tv1 counts today's (1), tv2 counts the last
        // thirty days (today's plus the one from 10 days ago, 2), and tv3 counts all of them (3).
        waitFor("the counts", () -> "1".equals(((android.widget.TextView) shown(R.id.wj_jl_t_tv1)).getText().toString()));
        assertEquals("2", ((android.widget.TextView) shown(R.id.wj_jl_t_tv2)).getText().toString());
        assertEquals("3", ((android.widget.TextView) shown(R.id.wj_jl_t_tv3)).getText().toString());
        String shown = screenTexts().toString();
        assertTrue(shown, shown.contains("饮食习惯问卷") && !shown.contains("低盐饮食指南") && !shown.contains("他人的问卷"));

        // Today's send opens with who has filled it in and who has not.
        click(row("血压自评表").findViewById(R.id.onv));
        QBCWJjiluActivity detail = follow(QBCWJjiluActivity.class);
        // One of the two receivers has an answer kept under sd-41. The second receiver's answer is
        // kept under another send's id, so that receiver counts as not filled.
        waitFor("the receivers", () -> "已填写(1)".equals(((android.widget.TextView) detail.findViewById(R.id.wjjl_OK)).getText().toString()));
        assertEquals("未填写(1)", ((android.widget.TextView) detail.findViewById(R.id.wjjl_ON)).getText().toString());
        // It opens on those who have filled it in; those who have not are under their own tab.
        waitFor("the rows", () -> screenTexts().toString().contains("沈一"));
        // The filled-in row's tv2 shows the writeTime of the kept answer.
        assertEquals("2026-12-14 09:30:00", ((android.widget.TextView) row("沈一").findViewById(R.id.tv2)).getText().toString());
        assertTrue(screenTexts().toString(), !screenTexts().toString().contains("韩二"));
        // The two tabs stand side by side over the list, the one shown in the chosen tab's colour.
        assertEquals(detail.findViewById(R.id.rl_OK).getTop(), detail.findViewById(R.id.rl_ON).getTop());
        assertEquals(detail.getResources().getColor(R.color.blue_4785ff), textView("已填写(1)").getCurrentTextColor());
        tap("未填写(1)");
        // The unfilled receiver's row belongs to the rv_on list.
        assertEquals(detail.findViewById(R.id.rv_on), row("韩二").getParent());
        assertTrue(screenTexts().toString(), !screenTexts().toString().contains("沈一"));
        tap("已填写(1)");
        assertTrue(screenTexts().toString(), screenTexts().toString().contains("沈一") && !screenTexts().toString().contains("韩二"));
    }

    /** A send kept by the server: the sender, the kind (1 article, 2 questionnaire), its title and when. */
    private static String sent(String sender, String kind, String title, String when) {
        // Every send carries the same receiverNames; the receivers that are counted come only from
        // the fields added to the first send.
        return "{\"sendUid\":\"" + sender + "\",\"messageType\":\"" + kind + "\",\"eduTitle\":\"" + title + "\",\"receiverNames\":\"张三\",\"sendTime\":\"" + when + "\"}";
    }
}
