package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The rules of the doctor's questionnaire library: a questionnaire the doctor may neither remove nor
 * delete is refused, and a deletion is asked first and then gone from the server and the list.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class QuestionnaireRulesTest extends WorkbenchRun {

    @Test
    public void aLockedQuestionnaireIsRefusedAndADeletionIsConfirmedFirst() throws Exception {
        serveWorkbench(new String[]{"AN-D-M1-003", "健康问卷"},
                "\"urm-edu/custom/questionnaire\":[{\"id\":\"q-2\",\"questionnaireTitle\":\"睡眠质量问卷\",\"modifiedFlag\":\"1\",\"removeFlag\":\"1\"},"
                        + "{\"id\":\"q-3\",\"questionnaireTitle\":\"平台标准问卷\",\"modifiedFlag\":\"1\",\"removeFlag\":\"0\"}]");
        openMenu("健康问卷", QBCWJActivity.class);
        waitFor("the recent questionnaires", () -> screenTexts().toString().contains("平台标准问卷"));

        click(row("平台标准问卷").findViewById(R.id.right));
        assertEquals("当前数据无法修改", lastToast());

        click(row("睡眠质量问卷").findViewById(R.id.right));
        assertTrue(screenTexts().toString().contains("是否删除这条数据"));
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
        serveWorkbench(new String[]{"AN-D-M1-003", "健康问卷"}, "\"urm-edu/send/messages\":["
                + sent("doc-7", "2", "血压自评表", now.format(time)) + "," + sent("doc-7", "2", "睡眠质量问卷", now.minusDays(10).format(time)) + ","
                + sent("doc-7", "2", "饮食习惯问卷", now.minusDays(60).format(time)) + "," + sent("doc-7", "1", "低盐饮食指南", now.format(time)) + ","
                + sent("doc-9", "2", "他人的问卷", now.format(time)) + "]");
        QBCWJActivity library = openMenu("健康问卷", QBCWJActivity.class);
        ((android.support.design.widget.TabLayout) library.findViewById(R.id.tab_layout)).getTabAt(2).select();

        waitFor("the records", () -> screenTexts().toString().contains("问卷记录（3）"));
        waitFor("the counts", () -> "1".equals(((android.widget.TextView) shown(R.id.wj_jl_t_tv1)).getText().toString()));
        assertEquals("2", ((android.widget.TextView) shown(R.id.wj_jl_t_tv2)).getText().toString());
        assertEquals("3", ((android.widget.TextView) shown(R.id.wj_jl_t_tv3)).getText().toString());
        String shown = screenTexts().toString();
        assertTrue(shown, shown.contains("饮食习惯问卷") && !shown.contains("低盐饮食指南") && !shown.contains("他人的问卷"));
    }

    /** A send kept by the server: the sender, the kind (1 article, 2 questionnaire), its title and when. */
    private static String sent(String sender, String kind, String title, String when) {
        return "{\"sendUid\":\"" + sender + "\",\"messageType\":\"" + kind + "\",\"eduTitle\":\"" + title + "\",\"receiverNames\":\"张三\",\"sendTime\":\"" + when + "\"}";
    }
}
