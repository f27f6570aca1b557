/*
 * Opens the 健康宣教 workbench entry with a seeded category list and library, then checks the tabs and
 * the kind labels the items get. It then recreates the activity and checks that its container
 * holds a single library afterwards.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xuanjiao.QBCXuanJiaoActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Health education from the workbench: the doctor's own library, its category tabs (the 最近添加
 * tab first) and the items with their kind (article, video).
 */
@Config(qualifiers = "w400dp-h3000dp")
public class HealthEducationJobTest extends WorkbenchRun {

    @Test
    public void theDoctorsLibraryListsTheRecentItemsByKind() throws Exception {
        // Of the two dictionary rows, only the one under INFORMATION_TYPE is expected as a tab;
        // the QUESTIONNAIRE_LABEL row must not appear. The items' contentType values 1 and 2 are
        // expected to show as 文章 and 视频.
        serveWorkbench(new String[]{"AN-D-M1-001", "健康宣教"},
                "\"urm-edu/edu/basic/list\":[{\"id\":\"c-1\",\"dictValue\":\"高血压\",\"parentDictCode\":\"INFORMATION_TYPE\"},"
                        + "{\"id\":\"lb-1\",\"dictValue\":\"问卷标签\",\"parentDictCode\":\"QUESTIONNAIRE_LABEL\"}],"
                        + "\"urm-edu/health/information\":[{\"id\":\"e-1\",\"title\":\"低盐饮食指南\",\"contentType\":\"1\",\"readCount\":\"12\"},"
                        + "{\"id\":\"e-2\",\"title\":\"居家测血压\",\"contentType\":\"2\",\"readCount\":\"3\"}]");
        QBCXuanJiaoActivity education = openMenu("健康宣教", QBCXuanJiaoActivity.class);

        waitFor("the recent items", () -> screenTexts().toString().contains("居家测血压"));
        String shown = screenTexts().toString();
        assertTrue(shown, shown.contains("最近添加") && shown.contains("高血压") && !shown.contains("问卷标签"));
        assertTrue(shown, shown.contains("低盐饮食指南") && shown.contains("文章") && shown.contains("视频"));

        // Turned, the screen keeps its restored library alone, with no new one added beside it.
        education.recreate();
        // Gives the recreated activity a second to restore its fragments before the container's
        // children are counted.
        idleFor(1000);
        assertEquals(1, ((ViewGroup) shown(R.id.main_container)).getChildCount());
    }
}
