/*
 * Drives the group send screen and the adverse reaction report form to their submit buttons with
 * nothing filled in. Each refusal is checked twice: by the toast the screen shows and by the
 * backend collection staying empty. Each test first serves a workbench that holds only the one
 * menu entry it opens, then follows that screen's add button to the form.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCQungSendActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCSendHistoryActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCYaoPingNODataActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCYongYaoNoActivity;

import org.junit.Test;

/** The studio's refusals: a group send without text, an empty adverse reaction report. */
public class StudioRulesTest extends WorkbenchRun {

    @Test
    public void aGroupSendNeedsItsText() throws Exception {
        serveWorkbench(new String[]{"AN-D-M1-002", "群发助手"}, "");
        QBCSendHistoryActivity history = openMenu("群发助手", QBCSendHistoryActivity.class);
        click(history.findViewById(R.id.qf_fs));
        QBCQungSendActivity send = follow(QBCQungSendActivity.class);

        // Sending with the text blank must stop on the screen. The toast asks for the content, and
        // "[]" shows that no message record reached the backend.
        click(send.findViewById(R.id.qf_ok));
        assertEquals("请填写发送内容", lastToast());
        assertEquals("[]", backend.records("urm-edu/send/messages"));
    }

    @Test
    public void anEmptyAdverseReactionReportIsRefused() throws Exception {
        serveWorkbench(new String[]{"AN-D-M3-007", "药品不良反应"}, "");
        QBCYongYaoNoActivity reports = openMenu("药品不良反应", QBCYongYaoNoActivity.class);
        click(reports.findViewById(R.id.yyno_add));
        QBCYaoPingNODataActivity report = follow(QBCYaoPingNODataActivity.class);

        // The blank report is refused on its first required field, the information source, so the
        // toast names that field and no report is stored.
        click(report.findViewById(R.id.tijiao_tv));
        assertEquals("信息来源不能为空", lastToast());
        assertEquals("[]", backend.records("urm-special/drug/report"));
    }
}
