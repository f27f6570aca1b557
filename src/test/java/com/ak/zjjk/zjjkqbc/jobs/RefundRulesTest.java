package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationActivity;

import org.junit.Test;

/** Refunds from the consultation list: an application needs its reason; a withdrawal is not made while the server is down. */
public class RefundRulesTest extends WorkbenchRun {

    /** A finished consultation c-61 in its refund window, with this refund audit state (or none), on the consultation list. */
    private static void openConsultations(String auditStatus) throws Exception {
        String consult = "{\"id\":\"c-61\",\"consultNo\":\"NO61\",\"serviceCode\":\"GRAPHIC_CONSULT\",\"consultStatus\":\"4\",\"applyRealname\":\"朱七\","
                + "\"illnessDescribe\":\"腰痛\",\"withInRefundRange\":\"true\"" + (auditStatus == null ? "" : ",\"auditStatus\":\"" + auditStatus + "\"") + "}";
        serveWorkbench(new String[]{"AN-D-M2-001", "图文问诊"},
                "\"urm-consult/consult/details/doctor/order\":[" + consult + "],\"urm-consult/consult/details/get\":[" + consult + "],"
                        + "\"zj-infra/external/parm/get\":[{\"parameterCode\":\"RefundConfig\",\"parameterValue\":\"1\"}],"
                        + "\"zj-infra/std/basic/dict/list\":[{\"dictName\":\"CONSULT_REFUND\",\"dictCode\":\"R2\",\"dictValue\":\"患者未得到回复\"}]"
                        + (auditStatus == null ? "" : ",\"urm-consult/refund/apply\":[{\"consultId\":\"c-61\",\"auditStatus\":\"" + auditStatus + "\"}]"));
        openMenu("图文问诊", QBCInterrogationActivity.class);
        waitFor("the consultation", () -> screenTexts().toString().contains("病情描述：腰痛"));
    }

    @Test
    public void aRefundIsNotAppliedForWithoutAReason() throws Exception {
        openConsultations(null);
        click(row("病情描述：腰痛").findViewById(R.id.tuifei));
        waitFor("the reasons", () -> screenTexts().toString().contains("患者未得到回复"));
        click(windows().get(windows().size() - 1).findViewById(R.id.queding));
        assertEquals("请选择退费原因", lastToast());
        assertEquals("[]", backend.records("urm-consult/refund/apply"));
    }

    @Test
    public void aRefundIsNotWithdrawnWhileTheServerIsDown() throws Exception {
        openConsultations("0");
        click(row("病情描述：腰痛").findViewById(R.id.tuifei));
        TextView button = follow(QBCInterrogationDetailsActivity.class).findViewById(R.id.tuifei);
        waitFor("the withdrawal offer", () -> "撤销申请".equals(button.getText().toString()));

        backend.stop();
        click(button);
        waitFor("the refusal", () -> HttpResultFunc.CONNECT_FAIL_MSG.equals(lastToast()));
        assertEquals("撤销申请", button.getText().toString());
        assertTrue(backend.records("urm-consult/refund/apply").contains("\"auditStatus\":\"0\""));
    }
}
