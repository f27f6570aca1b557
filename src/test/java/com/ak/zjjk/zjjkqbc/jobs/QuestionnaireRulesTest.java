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
}
