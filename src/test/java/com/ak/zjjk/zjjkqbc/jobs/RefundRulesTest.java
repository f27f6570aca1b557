/*
 * Checks that confirming the refund popup with no reason chosen only shows a toast and sends
 * nothing.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationActivity;

import org.junit.Test;

/** Refunds from the consultation list: an application needs its reason. */
public class RefundRulesTest extends WorkbenchRun {

    /** A finished consultation c-61 in its refund window, with no refund audit yet, on the consultation list. */
    private static void openConsultations() throws Exception {
        // The same conditions as the refund job: consultStatus 4, within the refund range,
        // RefundConfig 1 and one dictionary reason.
        String consult = "{\"id\":\"c-61\",\"consultNo\":\"NO61\",\"serviceCode\":\"GRAPHIC_CONSULT\",\"consultStatus\":\"4\",\"applyRealname\":\"朱七\","
                + "\"illnessDescribe\":\"腰痛\",\"withInRefundRange\":\"true\"}";
        serveWorkbench(new String[]{"AN-D-M2-001", "图文问诊"},
                "\"urm-consult/consult/details\":[" + consult + "],"
                        + "\"zj-infra/external/parm/get\":[{\"parameterCode\":\"RefundConfig\",\"parameterValue\":\"1\"}],"
                        + "\"zj-infra/std/basic/dict/list\":[{\"dictName\":\"CONSULT_REFUND\",\"dictCode\":\"R2\",\"dictValue\":\"患者未得到回复\"}]");
        openMenu("图文问诊", QBCInterrogationActivity.class);
        waitFor("the consultation", () -> screenTexts().toString().contains("病情描述：腰痛"));
    }

    @Test
    public void aRefundIsNotAppliedForWithoutAReason() throws Exception {
        openConsultations();
        click(row("病情描述：腰痛").findViewById(R.id.tuifei));
        waitFor("the reasons", () -> screenTexts().toString().contains("患者未得到回复"));
        // 确定 is tapped straight after the reasons load, with no reason clicked.
        tap(windows().get(windows().size() - 1).findViewById(R.id.queding));
        assertEquals("请选择退费原因", lastToast());
        // "[]" means the backend recorded nothing for the apply path.
        assertEquals("[]", backend.records("urm-consult/refund/apply"));
    }
}
