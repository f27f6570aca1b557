/*
 * Works two jobs from the workbench against a seeded backend: sending a courier order from 物流配送,
 * and answering a patient's appraisal from 服务评价. Each test seeds the workbench menu and the server
 * paths it needs with serveWorkbench, then opens the menu entry. It moves from screen to screen
 * with follow(), checks what each shows, and ends with what the backend recorded. The courier
 * tests borrow an order from PharmacyOrderJobTest and rewrite its delivery mode from 2 to 1,
 * adding the receiver's name, phone and address. Sending is signed with a certificate seeded
 * through EsignRun and its password.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCLogisticsActivity;
import com.ak.zjjk.zjjkqbc.activity.logistics.QBCWuSendActivity;
import com.ak.zjjk.zjjkqbc.activity.pingjia.QBCPinJiaActivity;
import com.ak.zjjk.zjjkqbc.activity.pingjia.QBCPinJiaDataActivity;

import org.junit.Test;

/** Logistics and evaluations, from the workbench: an order sent by courier, and a patient's appraisal answered. */
public class LogisticsJobTest extends WorkbenchRun {

    @Test
    public void anOrderIsSentByCourierWithTheCertificate() throws Exception {
        // The seed is a run of JSON members: the order, a courier dictionary with a single
        // EXPRESS_TYPE entry, the certificate for doc-7, and the org's sender settings. The
        // replace only takes effect while PharmacyOrderJobTest.order writes "deliveryMode":"2"
        // exactly; otherwise the order keeps its old mode.
        serveWorkbench(new String[]{"AN-D-M3-004", "物流配送"},
                "\"commerce-ms/order/pageByDrugStoreCode\":[" + PharmacyOrderJobTest.order("o-5", "WL-005", "121").replace("\"deliveryMode\":\"2\"",
                        "\"deliveryMode\":\"1\",\"receiveName\":\"吴用\",\"receivePhone\":\"13700000005\",\"receiveAddress\":\"杭州市西湖区文三路5号\"") + "],"
                        + "\"zj-infra/std/basic/dict/list\":[{\"dictName\":\"EXPRESS_TYPE\",\"dictCode\":\"SF\",\"dictValue\":\"顺丰速运\"}]," + EsignRun.ca("doc-7") + ","
                        + "\"zj-infra/external/app/dict/org/manage/get\":[{\"sysStdOrgDictResp\":{\"orgCode\":\"ORG-1\",\"senderName\":\"第一医院药房\","
                        + "\"senderPhone\":\"057188880001\",\"senderAddress\":\"杭州市上城区解放路1号\"}}]");
        openMenu("物流配送", QBCLogisticsActivity.class);

        waitFor("the order to send", () -> screenTexts().toString().contains("订单编号：WL-005"));
        // The row is found by the order-number text, and the tap goes to the button inside it.
        click(row("订单编号：WL-005").findViewById(R.id.onv));
        QBCWuSendActivity send = follow(QBCWuSendActivity.class);

        waitFor("the order", () -> "WL-005".equals(((TextView) send.findViewById(R.id.dd_tv5)).getText().toString()));
        // The item count and the total are not in this seed; they come from the borrowed order.
        assertEquals("共3件商品，总金额：", ((TextView) send.findViewById(R.id.dd_tv4_1)).getText().toString());
        assertEquals("¥56.00", ((TextView) send.findViewById(R.id.dd_tv4_2)).getText().toString());
        assertEquals("杭州市西湖区文三路5号", ((TextView) send.findViewById(R.id.dd_shr_tv3)).getText().toString());

        // Sending is signed with the doctor's certificate password, then the courier and its number are given.
        click(send.findViewById(R.id.ddfs_ok));
        // The doctor signs first; only then does the courier popup fill with the dictionary's
        // entries.
        EsignRun.enterCaPassword("112233");
        waitFor("the couriers", () -> screenTexts().toString().contains("顺丰速运"));
        // The popup is the top window, kept so that its fields can be read and filled.
        View pop = windows().get(windows().size() - 1);
        // The sender is the org's, as its settings keep it.
        waitFor("the sender", () -> "第一医院药房".equals(((TextView) pop.findViewById(R.id.yfxx_tv1)).getText().toString()));
        assertEquals("杭州市上城区解放路1号", ((TextView) pop.findViewById(R.id.yfxx_tv3)).getText().toString());
        // The only courier in the dictionary is chosen; its name is what the order records below.
        click(row("顺丰速运").findViewById(R.id.ly));
        ((TextView) pop.findViewById(R.id.qbc_kd_ddh)).setText("SF1234567890");
        click(pop.findViewById(R.id.queding));
        // The send screen closing is the sign that the order went out.
        waitFor("the order to be sent", send::isFinishing);
        assertEquals("已发货", lastToast());
        // The requests the backend kept under this path, as text. Both the typed number and the
        // courier's name must be among them, and the text is the failure message.
        String kept = backend.records("commerce-ms/order");
        assertTrue(kept, kept.contains("\"expressDeliveryNo\":\"SF1234567890\"") && kept.contains("\"expressDeliveryName\":\"顺丰速运\""));
    }

    @Test
    public void aPickupTappedWhenTheOrgKeepsNoSenderLeavesTheNumberToBeTyped() throws Exception {
        // Same kind of order, but no org sender settings are seeded and receiveData is an empty
        // object.
        serveWorkbench(new String[]{"AN-D-M3-004", "物流配送"},
                "\"commerce-ms/order/pageByDrugStoreCode\":[" + PharmacyOrderJobTest.order("o-6", "WL-006", "121").replace("\"deliveryMode\":\"2\"",
                        "\"deliveryMode\":\"1\",\"receiveName\":\"吴用\",\"receivePhone\":\"13700000005\",\"receiveAddress\":\"杭州市西湖区文三路5号\",\"receiveData\":\"{}\"") + "],"
                        + "\"zj-infra/std/basic/dict/list\":[{\"dictName\":\"EXPRESS_TYPE\",\"dictCode\":\"SF\",\"dictValue\":\"顺丰速运\"}]," + EsignRun.ca("doc-7"));
        openMenu("物流配送", QBCLogisticsActivity.class);
        waitFor("the order to send", () -> screenTexts().toString().contains("订单编号：WL-006"));
        click(row("订单编号：WL-006").findViewById(R.id.onv));
        QBCWuSendActivity send = follow(QBCWuSendActivity.class);
        waitFor("the order", () -> "WL-006".equals(((TextView) send.findViewById(R.id.dd_tv5)).getText().toString()));

        click(send.findViewById(R.id.ddfs_ok));
        EsignRun.enterCaPassword("112233");
        waitFor("the couriers", () -> screenTexts().toString().contains("顺丰速运"));
        View pop = windows().get(windows().size() - 1);
        click(row("顺丰速运").findViewById(R.id.ly));
        // No sender is known, so no pickup can be ordered; the number is typed instead.
        click(pop.findViewById(R.id.qbc_xd));
        ((TextView) pop.findViewById(R.id.qbc_kd_ddh)).setText("SF1234567891");
        click(pop.findViewById(R.id.queding));
        waitFor("the order to be sent", send::isFinishing);
        // Only the typed number is checked here.
        assertTrue(backend.records("commerce-ms/order").contains("\"expressDeliveryNo\":\"SF1234567891\""));
    }

    @Test
    public void theDoctorAnswersAPatientsAppraisal() throws Exception {
        // An appraised consultation (appraiseStatus 2, score 4). It serves as one of the list's
        // entries and as the detail; the list also holds an unappraised one (status 1).
        String appraisal = "{\"id\":\"ap-1\",\"consultId\":\"c-5\",\"doctorUid\":\"doc-7\",\"appraiseStatus\":\"2\",\"serviceCode\":\"GRAPHIC_CONSULT\",\"appraiseScore\":\"4\","
                + "\"appraiseDescribe\":\"医生很耐心\",\"applyRealname\":\"郑女士\",\"patientName\":\"郑女士\",\"illnessDescribe\":\"咳嗽一周\"}";
        serveWorkbench(new String[]{"AN-D-M2-011", "服务评价"},
                "\"urm-consult/consult/appraise/doctor/list\":[" + appraisal + ",{\"id\":\"ap-0\",\"doctorUid\":\"doc-7\",\"appraiseStatus\":\"1\",\"serviceCode\":\"GRAPHIC_CONSULT\","
                        + "\"illnessDescribe\":\"头晕\"}],\"urm-consult/consult/appraise/get\":[" + appraisal + "]");
        QBCPinJiaActivity appraisals = openMenu("服务评价", QBCPinJiaActivity.class);

        // The list opens on the consultations not yet appraised; the appraised ones are the other tab.
        waitFor("the unappraised consultation", () -> screenTexts().toString().contains("问题描述：头晕"));
        // The tabs stand side by side over the list, the shown one in the chosen tab's colour.
        assertEquals(appraisals.findViewById(R.id.pj_wpj).getTop(), appraisals.findViewById(R.id.pj_ypj).getTop());
        // The first tab's text is in the chosen colour, so the list opened on the unappraised tab.
        assertEquals(appraisals.getResources().getColor(R.color.blue_4785ff), textView("未评价").getCurrentTextColor());
        tap("已评价");
        // Each switch checks that the tab shows its own consultation and not the other's. Going
        // back and forth also catches lists that pile up across switches.
        waitFor("the appraised consultation", () -> screenTexts().toString().contains("问题描述：咳嗽一周") && !screenTexts().toString().contains("问题描述：头晕"));
        tap("未评价");
        waitFor("the unappraised again", () -> screenTexts().toString().contains("问题描述：头晕") && !screenTexts().toString().contains("问题描述：咳嗽一周"));
        tap("已评价");
        waitFor("the appraised consultation", () -> screenTexts().toString().contains("问题描述：咳嗽一周"));
        click(row("问题描述：咳嗽一周").findViewById(R.id.qbc_pj_ck));
        QBCPinJiaDataActivity appraisal1 = follow(QBCPinJiaDataActivity.class);
        waitFor("the appraisal", () -> "医生很耐心".equals(((TextView) appraisal1.findViewById(R.id.hzpj_tv)).getText().toString()));
        // A score of 4 reads as 很满意.
        assertEquals("很满意", ((TextView) appraisal1.findViewById(R.id.qbc_mianyi)).getText().toString());
        // Four stars lit; the fifth keeps its grey placeholder.
        assertTrue(((ImageView) appraisal1.findViewById(R.id.hp_4)).getDrawable() instanceof BitmapDrawable
                && ((ImageView) appraisal1.findViewById(R.id.hp_5)).getDrawable() instanceof ColorDrawable);

        // The reply is typed into the detail screen and confirmed. It must then show as the
        // doctor's reply and be sent as doctorReply.
        type(appraisal1, R.id.sr_EditText, "谢谢您的认可，按时服药");
        click(appraisal1.findViewById(R.id.yshf_qr));
        waitFor("the reply", () -> "谢谢您的认可，按时服药".equals(((TextView) appraisal1.findViewById(R.id.yshf_tv)).getText().toString()));
        assertTrue(backend.records("urm-consult/consult/appraise").contains("\"doctorReply\":\"谢谢您的认可，按时服药\""));
    }
}
