package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.moban.QBCChufang_MobanActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.moban.QBCMoban_Xiyao_Add_Activity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;


/**
 * Western prescription templates from the workbench: the doctor's templates are listed; a new one
 * is made from a drug picked in the hospital's catalogue, whose dose, frequency and days give the
 * amount to dispense, and saved under its name.
 */
public class TemplateJobTest extends PrescribeRun {

    /** The menu with the templates entry and the western-prescribing right, the org (in-hospital only), the catalogue. */
    static final String SEED = "{" + menus("AN-D-M2-004", "处方模板") + ","
            + "\"zj-infra/external/app/dict/org/manage/get\":[{\"sysStdOrgDictResp\":{\"preTenantId\":\"\"}}],"
            + "\"urm-prescribe/api/collected/recipe\":[{\"id\":\"tpl-1\",\"doctorUid\":\"doc-7\",\"recipeMasterTemplateName\":\"上感常用\",\"recipeClass\":\"A\",\"recipeType\":\"1\"}],"
            + "\"zj-infra/external/physic/list\":[{\"physicCode\":\"Y001\",\"physicName\":\"阿莫西林胶囊\",\"physicSpec\":\"0.25g*24粒\","
            + "\"packSpec\":\"24\",\"minDose\":\"0.25\",\"doseUnitName\":\"g\",\"physicUnitName\":\"盒\",\"packUnitName\":\"盒\","
            + "\"outpatientDefaultDosage\":\"0.25\",\"outpatientDefaultDosageUnitName\":\"g\",\"outpatientDefaultFrequency\":\"tid\","
            + "\"outpatientDefaultUsage\":\"po\",\"outpatientDefaultUsageName\":\"口服\",\"outpatientDefaultDay\":\"7\","
            + "\"physicPrice\":\"12.5\",\"sysStdPhysicDictResp\":{\"physicCode\":\"P-Y001\"}}],"
            + "\"zj-infra/external/app/dict/frequency\":[{\"freqDescribeCode\":\"qd\",\"freqMemo\":\"一日一次\",\"freqCount\":\"1\",\"freqInterval\":\"1\"},"
            + "{\"freqDescribeCode\":\"tid\",\"freqMemo\":\"一日三次\",\"freqCount\":\"3\",\"freqInterval\":\"1\"}]}";

    @Test
    public void aTemplateIsMadeFromACatalogueDrugAndSaved() throws Exception {
        serveDoctor(SEED);
        QBCChufang_MobanActivity templates = openMenu("处方模板", QBCChufang_MobanActivity.class);
        waitFor("the doctor's templates", () -> screenTexts().toString().contains("上感常用"));

        click(templates.findViewById(R.id.bottom_ly));
        QBCMoban_Xiyao_Add_Activity add = follow(QBCMoban_Xiyao_Add_Activity.class);
        click(add.findViewById(R.id.content_tv));
        QBCKaichufang_yaopinxiangqingActivity drug = pickFirstDrug();
        type(drug, R.id.cijilianget, "0.5");
        click(drug.findViewById(R.id.tianjiaqueding));
        waitFor("the drug in the template", () -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) add.findViewById(R.id.yaopinrv)).getAdapter()).getData().size() == 1);

        type(add, R.id.serach_et, "阿莫西林一周");
        click(add.findViewById(R.id.bottom_ly));
        waitFor("the template saved", add::isFinishing);
        assertEquals("处方保存成功", lastToast());

        // Kept with the doctor's templates, and listed with them.
        JsonArray kept = new JsonParser().parse(backend.records("urm-prescribe/api/collected/add")).getAsJsonArray();
        assertEquals(2, kept.size());
        JsonObject template = kept.get(1).getAsJsonObject();
        assertEquals("阿莫西林一周", template.get("recipeMasterTemplateName").getAsString());
        assertEquals("1", template.get("recipeType").getAsString());
        JsonObject item = template.getAsJsonArray("prescriptionRecipeDetailReqs").get(0).getAsJsonObject();
        assertEquals("Y001", item.get("itemCode").getAsString());
        assertEquals("tid", item.get("frequencyCode").getAsString());
        assertEquals("po", item.get("usageCode").getAsString());
        assertEquals("7", item.get("dayCount").getAsString());
        // 0.5 g three times a day for 7 days is 10.5 g: 42 capsules of 0.25 g, 2 boxes of 24.
        assertEquals("2", item.get("drugAmount").getAsString());
        waitFor("the new template listed", () -> screenTexts().toString().contains("阿莫西林一周"));
        assertTrue(screenTexts().toString().contains("上感常用"));
    }
}
