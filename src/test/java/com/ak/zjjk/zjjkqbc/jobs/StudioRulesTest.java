package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCQungSendActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCSendHistoryActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCYaoPingNODataActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCYongYaoNoActivity;

import org.junit.Test;

/** The studio's refusals: a group send without text, an empty adverse reaction report, a consultation accepted while the server is down. */
public class StudioRulesTest extends WorkbenchRun {

    @Test
    public void aGroupSendNeedsItsText() throws Exception {
        serveWorkbench(new String[]{"AN-D-M1-002", "群发助手"}, "");
        QBCSendHistoryActivity history = openMenu("群发助手", QBCSendHistoryActivity.class);
        click(history.findViewById(R.id.qf_fs));
        QBCQungSendActivity send = follow(QBCQungSendActivity.class);

        click(send.findViewById(R.id.qf_ok));
        assertEquals("请填写发送内容", lastToast());
        assertEquals("[]", backend.records("urm-edu/send/messages"));
    }

    @Test
    public void aConsultationIsNotAcceptedWhileTheServerIsDown() throws Exception {
        serveWorkbench(new String[]{"AN-D-M2-001", "图文问诊"},
                "\"urm-consult/consult/details/doctor/order\":[{\"id\":\"c-41\",\"dialogueId\":\"dlg-41\",\"serviceCode\":\"GRAPHIC_CONSULT\","
                        + "\"consultStatus\":\"2\",\"applyRealname\":\"冯先生\",\"illnessDescribe\":\"胸闷\"}]");
        openMenu("图文问诊", QBCInterrogationActivity.class);
        waitFor("the consultation", () -> screenTexts().toString().contains("病情描述：胸闷"));

        backend.stop();
        click(row("病情描述：胸闷").findViewById(R.id.qbc_wz_ok));
        waitFor("the refusal", () -> HttpResultFunc.CONNECT_FAIL_MSG.equals(lastToast()));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void anEmptyAdverseReactionReportIsRefused() throws Exception {
        serveWorkbench(new String[]{"AN-D-M3-007", "药品不良反应"}, "");
        QBCYongYaoNoActivity reports = openMenu("药品不良反应", QBCYongYaoNoActivity.class);
        click(reports.findViewById(R.id.yyno_add));
        QBCYaoPingNODataActivity report = follow(QBCYaoPingNODataActivity.class);

        click(report.findViewById(R.id.tijiao_tv));
        assertEquals("信息来源不能为空", lastToast());
        assertEquals("[]", backend.records("urm-special/drug/report"));
    }
}
