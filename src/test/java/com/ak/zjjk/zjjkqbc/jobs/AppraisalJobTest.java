package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.logistics.pingjia.QBCPinJIaActivity;
import com.ak.zjjk.zjjkqbc.activity.logistics.pingjia.QBCYaopinPinJiaDataActivity;
import com.ak.zjjk.zjjkqbc.activity.mypinjia.QBCMyPinJiaActivity;
import com.ak.zjjk.zjjkqbc.activity.mypinjia.QBCMyPinJiaDataActivity;

import org.junit.Test;

/** Evaluations, from the workbench: the residents' evaluations of the doctor's own services, and the patients' of the drug store's orders. */
public class AppraisalJobTest extends WorkbenchRun {

    @Test
    public void theDoctorAnswersAResidentsEvaluationOfAService() throws Exception {
        serveWorkbench(new String[]{"AN-D-M7-016", "我的评价"},
                "\"urm-familysign/fdsPerformeRec/findPage\":[{\"bizId\":\"ev-1\",\"doctorUid\":\"doc-7\",\"evaluationStatus\":\"1\",\"patientName\":\"冯阿婆\","
                        + "\"servicePackItemName\":\"上门随访\",\"performeOrgName\":\"第一医院\",\"executeName\":\"周医生\",\"performeDate\":\"2026-12-01\"},"
                        + "{\"bizId\":\"ev-0\",\"doctorUid\":\"doc-7\",\"evaluationStatus\":\"0\",\"patientName\":\"陈大伯\",\"servicePackItemName\":\"血压测量\"}],"
                        + "\"urm-familysign/fdsPerformeEvaluationRec/findByPerformeId\":[{\"id\":\"ev-1\",\"patientName\":\"冯阿婆\",\"evaluationStatus\":\"1\","
                        + "\"satisfaction\":\"4\",\"patientEvaluation\":\"随访很细致\"}]");
        QBCMyPinJiaActivity list = openMenu("我的评价", QBCMyPinJiaActivity.class);

        // The list opens on the services not yet evaluated; the evaluated ones are the other tab.
        waitFor("the unevaluated service", () -> screenTexts().toString().contains("服务内容：血压测量"));
        // The tabs stand side by side over the list, the shown one in the chosen tab's colour.
        assertEquals(list.findViewById(R.id.pj_wpj).getTop(), list.findViewById(R.id.pj_ypj).getTop());
        assertEquals(list.getResources().getColor(R.color.blue_4785ff), textView("未评价").getCurrentTextColor());
        tap("已评价");
        waitFor("the evaluated service", () -> screenTexts().toString().contains("服务内容：上门随访") && !screenTexts().toString().contains("服务内容：血压测量"));
        tap("未评价");
        waitFor("the unevaluated again", () -> screenTexts().toString().contains("服务内容：血压测量") && !screenTexts().toString().contains("服务内容：上门随访"));
        tap("已评价");
        waitFor("the evaluated service", () -> screenTexts().toString().contains("服务内容：上门随访"));
        click(row("服务内容：上门随访").findViewById(R.id.qbc_pj_ck));
        QBCMyPinJiaDataActivity evaluation = follow(QBCMyPinJiaDataActivity.class);

        waitFor("the evaluation", () -> "随访很细致".equals(((TextView) evaluation.findViewById(R.id.hzpj_tv)).getText().toString()));
        assertEquals("很满意", ((TextView) evaluation.findViewById(R.id.qbc_mianyi)).getText().toString());
        // Four stars lit; the fifth keeps its grey placeholder.
        assertTrue(((ImageView) evaluation.findViewById(R.id.hp_4)).getDrawable() instanceof BitmapDrawable
                && ((ImageView) evaluation.findViewById(R.id.hp_5)).getDrawable() instanceof ColorDrawable);
        type(evaluation, R.id.sr_EditText, "感谢认可，下月再来随访");
        click(evaluation.findViewById(R.id.yshf_qr));
        waitFor("the reply to be kept", () -> backend.records("urm-familysign/fdsPerformeEvaluationRec").contains("\"evaluation\":\"感谢认可，下月再来随访\""));
        assertTrue(backend.records("urm-familysign/fdsPerformeEvaluationRec").contains("\"id\":\"ev-1\""));
    }

    @Test
    public void theDrugStoreAnswersAnOrdersAppraisal() throws Exception {
        // The appraisal carries its order as JSON text, each line's prescription again as JSON text.
        String line = "{\"prescriptionId\":\"p-9\",\"prescriptionNo\":\"CF-9\",\"patientName\":\"韩女士\",\"icdName\":\"急性咽炎\",\"doctorName\":\"周医生\","
                + "\"doctorTitle\":\"主治医师\",\"deptName\":\"全科\",\"prescribeTime\":\"2026-12-10 09:00:00\",\"factoryName\":\"联邦制药\",\"itemSpec\":\"%s\"}";
        String order = "[{\"orderCode\":\"YD-9\",\"orderStatus\":\"190\",\"appraise\":\"1\",\"amount\":\"36000\",\"detail\":["
                + "{\"productName\":\"阿莫西林胶囊\",\"productQuantity\":\"2\",\"productPrice\":\"12000\",\"businessData\":" + new com.google.gson.JsonPrimitive(String.format(line, "0.25g*24粒")) + "},"
                + "{\"productName\":\"布洛芬缓释胶囊\",\"productQuantity\":\"1\",\"productPrice\":\"12000\",\"businessData\":" + new com.google.gson.JsonPrimitive(String.format(line, "0.3g*20粒")) + "}]}]";
        String appraisal = "{\"id\":\"ya-1\",\"consultId\":\"c-9\",\"businessType\":\"1\",\"replyStatus\":\"0\",\"appraiseName\":\"韩女士\",\"satisfaction\":\"2\","
                + "\"appraiseDescribe\":\"送药很快\",\"businessContent\":" + new com.google.gson.JsonPrimitive(order) + "}";
        // The other appraisal's order is herbal (recipe class C): one herb, its doses and usage.
        String herb = "{\"prescriptionId\":\"p-8\",\"prescriptionNo\":\"CF-8\",\"recipeClass\":\"C\",\"drugDosage\":\"15\",\"usageName\":\"先煎\",\"tcmUsageQuantityName\":\"7剂\",\"tcmMedicineUsage\":\"水煎服\"}";
        String herbal = "[{\"orderCode\":\"YD-8\",\"orderStatus\":\"190\",\"appraise\":\"1\",\"amount\":\"5000\",\"detail\":["
                + "{\"productName\":\"黄芪\",\"productQuantity\":\"1\",\"businessData\":" + new com.google.gson.JsonPrimitive(herb) + "}]}]";
        serveWorkbench(new String[]{"AN-D-M3-009", "药店评价"},
                "\"zj-infra/external/appraiseRecord/findPage\":[" + appraisal + "," + appraisal.replace(new com.google.gson.JsonPrimitive(order).toString(), new com.google.gson.JsonPrimitive(herbal).toString())
                        .replace("ya-1", "ya-2").replace("韩女士", "秦先生") + "],"
                        + "\"urm-consult/consult/details\":[{\"id\":\"c-9\",\"dialogueId\":\"dlg-9\",\"applyRealname\":\"韩女士\"}]");
        openMenu("药店评价", QBCPinJIaActivity.class);

        waitFor("the appraised order", () -> screenTexts().toString().contains("订单编号：YD-9"));
        // A western order's row shows its drugs and no herbal line; scrolled on, the herbal one its herb, 剂付 and 用法.
        // 展开, tapped at its word, unfolds the prescription's four lines, hidden before.
        String western = shownTexts(row("订单编号：YD-9"));
        assertTrue(western, western.contains("阿莫西林胶囊") && !western.contains("null") && !western.contains("剂付") && !western.contains("就  诊  人"));
        dragUp((android.view.View) row("订单编号：YD-9").getParent());
        String herbs = shownTexts(row("订单编号：YD-8"));
        assertTrue(herbs, herbs.contains("黄芪") && herbs.contains("剂付:7剂") && herbs.contains("用法:水煎服") && !herbs.contains("就  诊  人"));
        tap("展开");
        String unfolded = shownTexts(row("订单编号：YD-9"));
        assertTrue(unfolded, unfolded.contains("就  诊  人：韩女士") && unfolded.contains("主诊断：急性咽炎")
                && unfolded.contains("开单医生：周医生  主治医师  全科") && unfolded.contains("开单时间：2026-12-10 09:00:00"));
        android.view.View row = row("订单编号：YD-9");
        assertEquals("共3件商品，合计：￥36.00", ((TextView) row.findViewById(R.id.yddy_ddje)).getText().toString());
        assertEquals("回复评价", ((TextView) row.findViewById(R.id.yddy_smfy)).getText().toString());
        click(row.findViewById(R.id.onv));
        QBCYaopinPinJiaDataActivity appraisal1 = follow(QBCYaopinPinJiaDataActivity.class);

        waitFor("the appraisal", () -> "送药很快".equals(((TextView) appraisal1.findViewById(R.id.hzpj_tv)).getText().toString()));
        assertEquals("一般", ((TextView) appraisal1.findViewById(R.id.qbc_mianyi)).getText().toString());
        // The appraisal's consultation opens its chat with the patient.
        click(appraisal1.findViewById(R.id.qbc_liaotian));
        assertEquals("dlg-9", started(QBCChatActivity.class).getStringExtra("INTENT_DIALOGULEID"));
        // Two stars lit; the other three keep their grey placeholder.
        assertTrue(((ImageView) appraisal1.findViewById(R.id.hp_2)).getDrawable() instanceof BitmapDrawable
                && ((ImageView) appraisal1.findViewById(R.id.hp_3)).getDrawable() instanceof ColorDrawable);
        type(appraisal1, R.id.sr_EditText, "感谢支持，祝早日康复");
        click(appraisal1.findViewById(R.id.yshf_qr));
        waitFor("the reply", appraisal1::isFinishing);
        assertTrue(backend.records("zj-infra/external/appraiseRecord").contains("\"appraiseReply\":\"感谢支持，祝早日康复\""));
        // Pulled again, the replied appraisal has left 待回复 (the other stays) for 已回复, where its
        // button reads 查看评价 and its details name the doctor's organisation before 回复. (The list was
        // scrolled on: the first drag takes it back to its top.)
        dragDown(shown(R.id.qbc_wl_ViewPager));
        dragDown(shown(R.id.qbc_wl_ViewPager));
        waitFor("the pending without it", () -> screenTexts().toString().contains("订单编号：YD-8") && !screenTexts().toString().contains("订单编号：YD-9"));
        tap("已回复");
        frame();
        dragDown(shown(R.id.qbc_wl_ViewPager));
        waitFor("the replied", () -> screenTexts().toString().contains("订单编号：YD-9"));
        dragUp(shown(R.id.qbc_wl_ViewPager));
        dragUp(shown(R.id.qbc_wl_ViewPager));
        tap("查看评价");
        follow(QBCYaopinPinJiaDataActivity.class);
        waitFor("the reply's header", () -> screenTexts().toString().contains("第一医院回复"));
    }

    /** The texts of the shown views of a row. */
    private static String shownTexts(android.view.View v) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        collect(v, texts);
        return texts.toString();
    }
}
