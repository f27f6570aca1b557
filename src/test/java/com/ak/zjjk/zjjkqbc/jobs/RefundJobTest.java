package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationActivity;

import org.junit.Test;

/** A refund the doctor applied for, from the workbench's consultations: its record shown, then the application withdrawn. */
public class RefundJobTest extends WorkbenchRun {

    @Test
    public void aPendingRefundIsWithdrawnAndCanBeAppliedForAgain() throws Exception {
        String consult = "{\"id\":\"c-51\",\"consultNo\":\"NO51\",\"dialogueId\":\"dlg-51\",\"serviceCode\":\"GRAPHIC_CONSULT\",\"consultStatus\":\"4\","
                + "\"applyRealname\":\"韩六\",\"patientName\":\"韩六\",\"illnessDescribe\":\"咳嗽一周\",\"withInRefundRange\":\"true\",\"auditStatus\":\"0\"}";
        serveWorkbench(new String[]{"AN-D-M2-001", "图文问诊"},
                "\"urm-consult/consult/details/doctor/order\":[" + consult + "],\"urm-consult/consult/details/get\":[" + consult + "],"
                        + "\"zj-infra/external/parm/get\":[{\"parameterCode\":\"RefundConfig\",\"parameterValue\":\"1\"}],"
                        + "\"urm-consult/refund/apply/listSimpleRec\":[{\"consultId\":\"c-51\",\"auditStatus\":\"0\",\"patientName\":\"韩六\","
                        + "\"nodeDesc\":\"申请退费：患者未得到回复\",\"nodeTimeDesc\":\"申请时间\",\"nodeTime\":\"2026-12-10 09:00\"}]");
        openMenu("图文问诊", QBCInterrogationActivity.class);

        waitFor("the consultation", () -> screenTexts().toString().contains("病情描述：咳嗽一周"));
        View row = row("病情描述：咳嗽一周");
        assertEquals("退费待审核", ((TextView) row.findViewById(R.id.qbc_wz_zt)).getText().toString());
        click(row.findViewById(R.id.tuifei));
        QBCInterrogationDetailsActivity detail = follow(QBCInterrogationDetailsActivity.class);

        // The refund view lists the application's steps and offers its withdrawal.
        waitFor("the refund record", () -> screenTexts().toString().contains("申请时间:2026-12-10 09:00"));
        TextView button = detail.findViewById(R.id.tuifei);
        waitFor("the withdrawal offer", () -> "撤销申请".equals(button.getText().toString()));
        click(button);

        waitFor("the application to be withdrawn", () -> backend.records("urm-consult/refund/apply").contains("\"auditStatus\":\"-1\""));
        assertTrue(backend.records("urm-consult/refund/apply").contains("\"consultId\":\"c-51\""));
        waitFor("a new application offered", () -> "申请退费".equals(button.getText().toString()));
    }
}
