/*
 * Drives the workbench's 图文问诊 menu against a seeded backend: one consultation with status 4 that
 * is still within its refund range, refunds switched on through RefundConfig "1", one
 * CONSULT_REFUND reason, and two patient archives. From the list, the test opens the
 * consultation's detail and checks which phone it shows. It then applies for a refund with the
 * seeded reason and reads what the backend recorded at refund/apply. Each step waits on the screen
 * or the backend before the next, because the answers arrive asynchronously.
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

/** A studio consultation, from the workbench: a finished one opened on its detail and refunded for a reason. */
public class ConsultationJobTest extends WorkbenchRun {

    @Test
    public void aFinishedConsultationIsRefundedForTheChosenReason() throws Exception {
        String consult = "{\"id\":\"c-41\",\"consultNo\":\"NO41\",\"dialogueId\":\"dlg-41\",\"serviceCode\":\"GRAPHIC_CONSULT\",\"consultStatus\":\"4\","
                + "\"applyRealname\":\"秦五\",\"patientName\":\"秦五\",\"illnessDescribe\":\"胃痛两天\",\"withInRefundRange\":\"true\","
                + "\"patientIdCardNo\":\"3301**********0012\",\"patientPhone\":\"139****0041\"}";
        // The first array is the menu code and title that the workbench grants. The second string
        // maps each backend path to the records it answers with. Both archives' ID numbers fit the
        // masked 3301**********0012, but only arch-41's mobile, 13900000041, fits 139****0041, so
        // that is the phone the detail must show.
        serveWorkbench(new String[]{"AN-D-M2-001", "图文问诊"},
                "\"urm-consult/consult/details\":[" + consult + "],"
                        + "\"zj-infra/external/parm/get\":[{\"parameterCode\":\"RefundConfig\",\"parameterValue\":\"1\"}],"
                        + "\"zj-infra/std/basic/dict/list\":[{\"dictName\":\"CONSULT_REFUND\",\"dictCode\":\"R2\",\"dictValue\":\"患者未得到回复\"}],"
                        + "\"urm-special/user/patient\":[{\"id\":\"arch-42\",\"idCardNo\":\"330102199905050012\",\"mobile\":\"13900000042\"},"
                        + "{\"id\":\"arch-41\",\"idCardNo\":\"330102198805050012\",\"mobile\":\"13900000041\"}]");
        openMenu("图文问诊", QBCInterrogationActivity.class);

        // The row exists only after the list request answers, so it is looked up once its text is
        // on screen.
        waitFor("the finished consultation", () -> screenTexts().toString().contains("病情描述：胃痛两天"));
        click(row("病情描述：胃痛两天").findViewById(R.id.onv));
        QBCInterrogationDetailsActivity detail = follow(QBCInterrogationDetailsActivity.class);
        // The patient's masked phone is shown in full: that of the patient's archive it fits.
        waitFor("the patient's phone", () -> "13900000041".equals(((TextView) detail.findViewById(R.id.qbc_fz_data_dianhua)).getText().toString()));

        // A finished consultation still within its refund window offers a refund when refunds are on.
        TextView refund = detail.findViewById(R.id.tuifei);
        waitFor("the refund offer", () -> refund.isShown() && "申请退费".equals(refund.getText().toString()));
        click(refund);
        waitFor("the reasons", () -> screenTexts().toString().contains("患者未得到回复"));
        // The reasons popup is the topmost window, and 确定 is looked up there rather than in the
        // activity.
        View pop = windows().get(windows().size() - 1);
        click(row("患者未得到回复").findViewById(R.id.ly));
        click(pop.findViewById(R.id.queding));

        // The apply request is sent asynchronously after 确定. The test therefore polls the recorded
        // bodies for this consultation's id before it asserts the reason key R2 and its text.
        waitFor("the refund to be applied", () -> backend.records("urm-consult/refund/apply").contains("\"consultId\":\"c-41\""));
        String kept = backend.records("urm-consult/refund/apply");
        assertTrue(kept, kept.contains("\"applyKey\":\"R2\"") && kept.contains("\"applyReason\":\"患者未得到回复\""));
    }
}
