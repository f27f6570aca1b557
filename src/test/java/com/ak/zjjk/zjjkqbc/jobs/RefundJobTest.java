/*
 * Applies for a refund from the 图文问诊 list, then withdraws it from the consultation's details.
 * Along the way it checks the row's state text, the details button's label and what the backend
 * records for the refund-apply path.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationActivity;

import org.junit.Test;

/** A refund the doctor applies for, from the workbench's consultations: pending on the list, then withdrawn on its record. */
public class RefundJobTest extends WorkbenchRun {

    @Test
    public void aRefundAppliedForIsPendingAndIsWithdrawnOnItsRecord() throws Exception {
        // The consultation is in consultStatus 4 and within its refund range, and RefundConfig is
        // served as 1. These are the conditions under which the row offers the tuifei refund
        // button.
        String consult = "{\"id\":\"c-51\",\"consultNo\":\"NO51\",\"dialogueId\":\"dlg-51\",\"serviceCode\":\"GRAPHIC_CONSULT\",\"consultStatus\":\"4\","
                + "\"applyRealname\":\"韩六\",\"patientName\":\"韩六\",\"illnessDescribe\":\"咳嗽一周\",\"withInRefundRange\":\"true\"}";
        serveWorkbench(new String[]{"AN-D-M2-001", "图文问诊"},
                "\"urm-consult/consult/details\":[" + consult + "],"
                        + "\"zj-infra/external/parm/get\":[{\"parameterCode\":\"RefundConfig\",\"parameterValue\":\"1\"}],"
                        + "\"zj-infra/std/basic/dict/list\":[{\"dictName\":\"CONSULT_REFUND\",\"dictCode\":\"R2\",\"dictValue\":\"患者未得到回复\"}]");
        openMenu("图文问诊", QBCInterrogationActivity.class);

        waitFor("the consultation", () -> screenTexts().toString().contains("病情描述：咳嗽一周"));
        click(row("病情描述：咳嗽一周").findViewById(R.id.tuifei));
        waitFor("the reasons", () -> screenTexts().toString().contains("患者未得到回复"));
        // The reasons popup is the newest window; its 确定 is looked up there after the reason row
        // is clicked.
        View pop = windows().get(windows().size() - 1);
        click(row("患者未得到回复").findViewById(R.id.ly));
        // 确定 shows below the remark and takes a touch.
        tap(pop.findViewById(R.id.queding));

        // The list, reloaded, shows the refund waiting for its audit.
        waitFor("the pending refund", () -> "退费待审核".equals(((TextView) row("病情描述：咳嗽一周").findViewById(R.id.qbc_wz_zt)).getText().toString()));
        // On a row whose refund is pending, the same tuifei button opens the consultation's
        // details instead of the popup.
        click(row("病情描述：咳嗽一周").findViewById(R.id.tuifei));
        QBCInterrogationDetailsActivity detail = follow(QBCInterrogationDetailsActivity.class);
        TextView button = detail.findViewById(R.id.tuifei);
        waitFor("the withdrawal offer", () -> "撤销申请".equals(button.getText().toString()));
        click(button);

        // The withdrawal is recorded with auditStatus -1 and the consultation's id.
        waitFor("the application to be withdrawn", () -> backend.records("urm-consult/refund/apply").contains("\"auditStatus\":\"-1\""));
        assertTrue(backend.records("urm-consult/refund/apply").contains("\"consultId\":\"c-51\""));
        waitFor("a new application offered", () -> "申请退费".equals(button.getText().toString()));
        // After both the application and the withdrawal, exactly one entry is recorded for the
        // apply path.
        assertEquals(1, new com.google.gson.JsonParser().parse(backend.records("urm-consult/refund/apply")).getAsJsonArray().size());
    }
}
