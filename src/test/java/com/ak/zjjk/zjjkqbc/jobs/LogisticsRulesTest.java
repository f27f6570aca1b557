/*
 * Seeds one unappraised consultation (status 1), served both in the 服务评价 list and as its detail,
 * and opens it. It then taps the reply button with nothing typed. The screen must refuse with a
 * toast, and no request carrying doctorReply may reach the backend.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.pingjia.QBCPinJiaActivity;
import com.ak.zjjk.zjjkqbc.activity.pingjia.QBCPinJiaDataActivity;

import org.junit.Test;

/** Evaluations' refusals: an empty reply to an appraisal. */
public class LogisticsRulesTest extends WorkbenchRun {

    @Test
    public void anEmptyReplyIsRefused() throws Exception {
        String appraisal = "{\"id\":\"ap-2\",\"consultId\":\"c-6\",\"doctorUid\":\"doc-7\",\"appraiseStatus\":\"1\",\"serviceCode\":\"GRAPHIC_CONSULT\","
                + "\"applyRealname\":\"韩先生\",\"patientName\":\"韩先生\",\"illnessDescribe\":\"腰痛\"}";
        serveWorkbench(new String[]{"AN-D-M2-011", "服务评价"},
                "\"urm-consult/consult/appraise/doctor/list\":[" + appraisal + "],\"urm-consult/consult/appraise/get\":[" + appraisal + "]");
        openMenu("服务评价", QBCPinJiaActivity.class);
        waitFor("the appraisal", () -> screenTexts().toString().contains("问题描述：腰痛"));
        click(row("问题描述：腰痛").findViewById(R.id.qbc_pj_ck));
        QBCPinJiaDataActivity appraisal1 = follow(QBCPinJiaDataActivity.class);
        // The reply button being shown marks the detail as loaded.
        waitFor("the appraisal", () -> appraisal1.findViewById(R.id.yshf_qr).isShown());

        click(appraisal1.findViewById(R.id.yshf_qr));
        // The toast is read at once, since the refusal happens on the screen without a request.
        assertEquals("请输入回复", lastToast());
        assertFalse(backend.records("urm-consult/consult/appraise").contains("doctorReply"));
    }
}
