/*
 * Drives prescribing end to end against the seeded backend. The record is filled from a template,
 * the drug page's quick-prescribe menu opens the collected prescriptions, and one template's
 * single drug is taken through its detail screen. The prescription is then signed. The assertions
 * read what the app posted to the add endpoint and check that the drug keeps the template's code,
 * day count and usage code.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCKuaisukaifangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCKuaisukaifang_ChufangYaopinActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Fast prescribing: on the drug page the doctor opens the common prescriptions, takes a drug of
 * one with its dose, frequency, usage and days, and sends the prescription.
 */
@Config(qualifiers = "h1280dp")
public class FastPrescribeJobTest extends PrescribeRun {

    /**
     * Adds one collected template to the shared seed, holding a single drug detail. That one
     * detail is why its row reads 上感常用(1), and its Y001, 5 and po are the values expected back in
     * the sent prescription.
     */
    static final String SEED = PrescribeJobTest.SEED + ","
            + "\"urm-prescribe/api/collected/recipe\":[{\"id\":\"tpl-1\",\"recipeMasterTemplateName\":\"上感常用\",\"recipeClass\":\"A\","
            + "\"recipeDetailRecOneRespList\":[{\"itemName\":\"阿莫西林胶囊\",\"itemCode\":\"Y001\",\"frequency\":\"一日两次\",\"frequencyCode\":\"bid\","
            + "\"usageCode\":\"po\",\"usageName\":\"口服\",\"dayCount\":\"5\",\"drugDosage\":\"0.25\",\"drugDosageUnit\":\"g\"}]}]";

    @Test
    public void aDrugOfACommonPrescriptionIsPrescribedWithItsUsage() throws Exception {
        QBCKaichufangActivity rx = PrescribeJobTest.openPrescribing(SEED);
        PrescribeJobTest.fillRecordFromTemplate(rx);
        click(rx.findViewById(R.id.xiayibu_tv));

        View drugs = PrescribeJobTest.drugPage(rx).getView();
        tapChild(drugs.findViewById(R.id.qbc_RecyclerView), 0, R.id.kuaisukaifang);
        // The quick-prescribe choice appears in a popup window, so the newest window, the last in
        // the list, is the one searched.
        List<View> w = windows();
        click(w.get(w.size() - 1).findViewById(R.id.kuaisukaifangtv));
        follow(QBCKuaisukaifangActivity.class);
        waitFor("the common prescriptions", () -> screenTexts().toString().contains("上感常用"));
        click(row("上感常用(1)"));
        QBCKuaisukaifang_ChufangYaopinActivity common = follow(QBCKuaisukaifang_ChufangYaopinActivity.class);
        tapRow(common.findViewById(R.id.qbc_RecyclerView), 0);
        QBCKaichufang_yaopinxiangqingActivity drug = follow(QBCKaichufang_yaopinxiangqingActivity.class);
        waitFor("the prescription's usage", () -> screenTexts().toString().contains("口服"));
        click(drug.findViewById(R.id.tianjiaqueding));
        // Confirming the drug must close both the detail screen and the template's drug list
        // before the drug page can be signed.
        waitFor("the drug in the prescription", () -> drug.isFinishing() && common.isFinishing());

        click(drugs.findViewById(R.id.shenhe_tv));
        // A non-empty record at the CA endpoint marks signing as done; only then is the posted
        // prescription read, so it is complete.
        waitFor("the prescription signed", () -> !backend.records("urm-prescribe/ca/state/new/modify").equals("[]"));
        String sent = backend.records(PrescribeJobTest.PRESCRIPTION_ADD);
        JsonObject item = PrescribeJobTest.findItem(new JsonParser().parse(sent).getAsJsonArray().get(0).getAsJsonObject());
        assertEquals(sent, "Y001", item.get("itemCode").getAsString());
        assertEquals(sent, "5", item.get("dayCount").getAsString());
        assertEquals(sent, "po", item.get("usageCode").getAsString());
    }
}
