/*
 * Runs a lab order from the chat entry. The record is filled from a template, the lab page offers
 * the single campus, and one test is picked from a popup while its detail screen sets specimen and
 * count. The confirmed test is returned to the prescribing screen before it is signed. The
 * assertions read the one order the fake backend kept and check its class, diagnosis code, item,
 * specimen, quantity and cost.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCAddJianchaFragment_srm;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCKaiJianYanmActivity_srm;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * A lab order from the chat with a patient: with the record filled, the doctor picks a lab test of
 * the hospital's campus, chooses its specimen and the number of times, and sends the order, which
 * the server keeps (with its cost, times by price) and the CA signs.
 */
@Config(qualifiers = "h1280dp")
public class LabOrderJobTest extends PrescribeRun {

    /** The campus, its lab tests (subject class D) and the specimens. */
    static final String SEED = PrescribeJobTest.SEED + ","
            + "\"urm-convenient/dept/standard/findPage\":[{\"subOrgCode\":\"Y1\",\"deptClassName\":\"本院区\"}],"
            + "\"urm-prescribe/check/recipe/check/list\":[{\"itemCode\":\"JY01\",\"itemName\":\"血常规\",\"subjectClass\":\"D\","
            + "\"exDeptCode\":\"JYK\",\"exDeptName\":\"检验科\",\"price\":\"35\"}],"
            + "\"urm-prescribe/check/recipe/sample/list\":[{\"sampleCode\":\"B01\",\"sampleName\":\"静脉血\"}]";

    @Test
    public void aLabTestIsOrderedWithItsSpecimenAndSigned() throws Exception {
        QBCKaichufangActivity rx = PrescribeJobTest.openFromChat(SEED, R.id.jianyan_tv);
        PrescribeJobTest.fillRecordFromTemplate(rx);
        click(rx.findViewById(R.id.xiayibu_tv));

        View labs = PrescribeJobTest.page(rx, QBCAddJianchaFragment_srm.class).getView();
        waitFor("the campus", () -> screenTexts().toString().contains("本院区"));
        click(labs.findViewById(R.id.add_jc_EditText));
        tapChild(popupList(), 0, R.id.onv);
        QBCKaiJianYanmActivity_srm lab = follow(QBCKaiJianYanmActivity_srm.class);
        click(lab.findViewById(R.id.jianca_tv3_biaoben));
        tapChild(popupList(), 0, R.id.onv);
        // One tap on common_jia raises the count from 1 to 2, which gives the expected
        // itemQuantity of 2 and a cost of 70, twice the seeded price of 35.
        click(lab.findViewById(R.id.common_jia));
        click(lab.findViewById(R.id.queding));
        waitFor("the lab test confirmed", lab::isFinishing);
        // The system hands the confirmed test back to the screen that asked for it.
        shadowOf(rx).receiveResult(lab.getIntent(), 622, shadowOf(lab).getResultIntent());
        idle();

        click(labs.findViewById(R.id.shenhe_tv));
        waitFor("the order signed", () -> !backend.records("urm-prescribe/check/recipe/ca/modify").equals("[]"));
        // The prescribing screen closes after the CA record, which shows the whole send has
        // finished, so the add record is complete when read.
        waitFor("the prescribing screen to close", rx::isFinishing);
        JsonArray kept = new JsonParser().parse(backend.records("urm-prescribe/check/recipe/add")).getAsJsonArray();
        assertEquals(1, kept.size());
        JsonObject order = kept.get(0).getAsJsonObject();
        String sent = order.toString();
        assertEquals(sent, "D", order.get("recipeClass").getAsString());
        assertEquals(sent, "J06.9", order.get("icdCode").getAsString());
        // The item sits two lists deep: the first detail of the first recipe info.
        JsonObject item = order.getAsJsonArray("recipeInfoDTOList").get(0).getAsJsonObject()
                .getAsJsonArray("recipeDetailDTOLinkedList").get(0).getAsJsonObject();
        assertEquals(sent, "JY01", item.get("itemCode").getAsString());
        assertEquals(sent, "B01", item.get("sampleCode").getAsString());
        assertEquals(sent, 2, item.get("itemQuantity").getAsInt());
        assertEquals(sent, "70", item.get("cost").getAsString());
    }
}
