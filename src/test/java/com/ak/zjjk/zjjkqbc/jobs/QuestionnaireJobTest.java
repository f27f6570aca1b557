/*
 * Serves two questionnaire labels and two questionnaires, opens the 健康问卷 library and checks its
 * tabs and pages, using a tall w400dp-h3000dp screen.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertTrue;

import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Questionnaires from the workbench: the doctor's library with its 最近添加 tab first, then one tab
 * per questionnaire label, each listing the questionnaires under that label.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class QuestionnaireJobTest extends WorkbenchRun {

    @Test
    public void theLibraryListsTheRecentQuestionnairesAndThoseOfALabel() throws Exception {
        // Of the two labels, only the QUESTIONNAIRE_LABEL one should become a tab; the
        // INFORMATION_TYPE entry must not. The second questionnaire's labelId matches no served
        // label.
        serveWorkbench(new String[]{"AN-D-M1-003", "健康问卷"},
                "\"urm-edu/edu/basic/list\":[{\"id\":\"lb-1\",\"dictValue\":\"慢病随访\",\"parentDictCode\":\"QUESTIONNAIRE_LABEL\"},"
                        + "{\"id\":\"it-1\",\"dictValue\":\"文章分类\",\"parentDictCode\":\"INFORMATION_TYPE\"}],"
                        + "\"urm-edu/custom/questionnaire\":[{\"id\":\"q-1\",\"questionnaireTitle\":\"血压自评表\",\"labelId\":\"lb-1\",\"modifiedFlag\":\"0\",\"removeFlag\":\"0\"},"
                        + "{\"id\":\"q-2\",\"questionnaireTitle\":\"睡眠质量问卷\",\"labelId\":\"lb-9\",\"modifiedFlag\":\"1\",\"removeFlag\":\"1\"}]");
        openMenu("健康问卷", QBCWJActivity.class);

        // split yields 3 parts only when the first title appears exactly twice, for example "x T y
        // T z" gives ["x ", " y ", " z"]. That happens once both the recent page and the label's
        // page show it.
        waitFor("the label's page", () -> screenTexts().toString().split("血压自评表").length == 3);
        String shown = screenTexts().toString();
        assertTrue(shown, shown.contains("最近添加") && shown.contains("慢病随访") && !shown.contains("文章分类"));
        // The recent page lists both questionnaires (one the doctor may remove, one delete); the
        // label's page, beside it, only the one under that label.
        assertTrue(shown, shown.contains("血压自评表, 移除, 睡眠质量问卷, 删除, 血压自评表, 移除]"));
    }
}
