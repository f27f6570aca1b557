/*
 * Drives the prescription template screens against a seeded catalogue. A western template is built
 * from the catalogue's one drug and checked for its required dose and the amount to dispense. A
 * Chinese template is built from a herb under a dosage-form tab and checked for its required name.
 * Both are saved through the collected/add path, whose kept list then holds the seeded template
 * followed by the new one. Each test then reopens its new template, renames it, and checks that
 * the kept entry changed in place. SEED is shared by both tests; the Chinese test splices an extra
 * herb in front of the catalogue drug.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCKaichufang_Zhongyao_AddyaopinActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCZhongyao_ALLBean;
import com.ak.zjjk.zjjkqbc.activity.chat.moban.QBCChufang_MobanActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.moban.QBCMoban_Xiyao_Add_Activity;
import com.ak.zjjk.zjjkqbc.utils.QBCZhongyaoAddEditTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;


/**
 * Prescription templates from the workbench: the doctor's templates are listed; a new western one
 * is made from a drug picked in the hospital's catalogue, whose dose, frequency and days give the
 * amount to dispense, and saved under its name; a Chinese one from a herb of a dosage form. Each
 * opens again with its drugs and its edit is kept.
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
        // The list is ready once the seeded template tpl-1 shows by name.
        waitFor("the doctor's templates", () -> screenTexts().toString().contains("上感常用"));

        // On the template list, the bottom bar starts a new western template.
        click(templates.findViewById(R.id.bottom_ly));
        QBCMoban_Xiyao_Add_Activity add = follow(QBCMoban_Xiyao_Add_Activity.class);
        click(add.findViewById(R.id.content_tv));
        // The content field leads to the catalogue and the detail screen of its first drug. The
        // frequency, usage and days kept later come from that drug's outpatient defaults.
        QBCKaichufang_yaopinxiangqingActivity drug = pickFirstDrug();
        // The doctor clears the catalogue's default dose and taps add: no dose, so nothing is added.
        type(drug, R.id.cijilianget, "");
        click(drug.findViewById(R.id.tianjiaqueding));
        // With no dose the add is refused: the toast says the single dose may not be empty, the
        // detail screen stays open and the template's drug list stays empty.
        assertEquals("次剂量不能为空", lastToast());
        assertFalse(drug.isFinishing());
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) add.findViewById(R.id.yaopinrv)).getAdapter()).getData().size());
        // A dose of 0.5 g replaces the catalogue's default of 0.25 g, and the add then puts one
        // drug into the template.
        type(drug, R.id.cijilianget, "0.5");
        click(drug.findViewById(R.id.tianjiaqueding));
        waitFor("the drug in the template", () -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) add.findViewById(R.id.yaopinrv)).getAdapter()).getData().size() == 1);

        // Text typed into serach_et is saved as the template's recipeMasterTemplateName.
        type(add, R.id.serach_et, "阿莫西林一周");
        click(add.findViewById(R.id.bottom_ly));
        // Saving closes the screen, so the wait ends when the activity is finishing.
        waitFor("the template saved", add::isFinishing);
        assertEquals("处方保存成功", lastToast());

        // Kept with the doctor's templates, and listed with them.
        JsonArray kept = new JsonParser().parse(backend.records("urm-prescribe/api/collected/add")).getAsJsonArray();
        // The kept list has two entries: the seeded tpl-1 and the new template at index 1.
        assertEquals(2, kept.size());
        JsonObject template = kept.get(1).getAsJsonObject();
        assertEquals("阿莫西林一周", template.get("recipeMasterTemplateName").getAsString());
        // recipeType is "1", the same as on the seeded western template.
        assertEquals("1", template.get("recipeType").getAsString());
        JsonObject item = template.getAsJsonArray("prescriptionRecipeDetailReqs").get(0).getAsJsonObject();
        assertEquals("Y001", item.get("itemCode").getAsString());
        assertEquals("tid", item.get("frequencyCode").getAsString());
        assertEquals("po", item.get("usageCode").getAsString());
        // Frequency tid, usage po and 7 days are the catalogue's defaults, which the template
        // keeps because only the dose was changed.
        assertEquals("7", item.get("dayCount").getAsString());
        // 0.5 g three times a day for 7 days is 10.5 g: 42 capsules of 0.25 g, 2 boxes of 24.
        assertEquals("2", item.get("drugAmount").getAsString());
        waitFor("the new template listed", () -> screenTexts().toString().contains("阿莫西林一周"));
        assertTrue(screenTexts().toString().contains("上感常用"));

        // The new template opens with its drug, and its edit is kept on it.
        click(row("阿莫西林一周").findViewById(R.id.yaopinxiangqing_xiugai));
        QBCMoban_Xiyao_Add_Activity edit = follow(QBCMoban_Xiyao_Add_Activity.class);
        RecyclerView drugs = edit.findViewById(R.id.yaopinrv);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) drugs.getAdapter()).getData().size());
        type(edit, R.id.serach_et, "阿莫西林十日");
        click(edit.findViewById(R.id.bottom_ly));
        waitFor("the edit saved", edit::isFinishing);
        assertEquals("处方保存成功", lastToast());
        kept = new JsonParser().parse(backend.records("urm-prescribe/api/collected/add")).getAsJsonArray();
        // The list still has two entries after the rename, so the edit replaced the template at
        // index 1 instead of adding a third one.
        assertEquals(2, kept.size());
        assertEquals("阿莫西林十日", kept.get(1).getAsJsonObject().get("recipeMasterTemplateName").getAsString());
        assertEquals("Y001", kept.get(1).getAsJsonObject().getAsJsonArray("prescriptionRecipeDetailReqs").get(0).getAsJsonObject().get("itemCode").getAsString());
    }

    @Test
    public void aChineseTemplateIsMadeFromAHerbAndOpensWithIt() throws Exception {
        // The replace inserts herb Z011, with its own class, unit and 10 g per bag spec, ahead of
        // Y001 in the catalogue list.
        serveDoctor(SEED.replace("\"zj-infra/external/physic/list\":[", "\"zj-infra/external/physic/list\":[{\"physicCode\":\"Z011\",\"physicName\":\"党参颗粒\","
                + "\"physicClass\":\"C02\",\"doseUnitName\":\"g\",\"physicSpec\":\"10g/袋\",\"physicPrice\":\"0.6\",\"sysStdPhysicDictResp\":{\"physicCode\":\"P-Z011\"}},"));
        QBCChufang_MobanActivity templates = openMenu("处方模板", QBCChufang_MobanActivity.class);
        // The pager's adapter is set only after the screen loads. Waiting for it comes before
        // switching to page 1, the Chinese tab.
        waitFor("the Chinese tab", () -> ((android.support.v4.view.ViewPager) templates.findViewById(R.id.qbc_moban_ViewPager)).getAdapter() != null);
        ((android.support.v4.view.ViewPager) templates.findViewById(R.id.qbc_moban_ViewPager)).setCurrentItem(1);
        idle();
        // The row with this text opens the quick-prescribing list for that dosage form, where
        // templates of that form are listed.
        click(row("神威颗粒"));
        QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity list = follow(QBCKaichufang_Zhongyao_KuaisuKaifang_ListActivity.class);

        click(list.findViewById(R.id.bottom_ly));
        QBCKaichufang_Zhongyao_AddyaopinActivity add = follow(QBCKaichufang_Zhongyao_AddyaopinActivity.class);
        type(add, R.id.yaopin_et, "党参");
        RecyclerView found = add.findViewById(R.id.RecyclerView_changyongyaopin);
        // The search text narrows the catalogue to the one matching herb.
        waitFor("the herb found", () -> ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size() == 1);
        // Tapping the found herb adds it as the first row of yp_all_ly. Its dose field is then set
        // to 12, which the saved herb later shows as drugDosage.
        tapRow(found, 0);
        ((QBCZhongyaoAddEditTextView) ((android.view.ViewGroup) add.findViewById(R.id.yp_all_ly)).getChildAt(0).findViewById(R.id.QBCAddEditTextView_ts)).getmEditText().setText("12");
        // Saved with no name: the doctor is told, and the herbs stay on screen to be named.
        click(add.findViewById(R.id.quedingly));
        // Saving without a name is refused with a toast that the template name may not be empty,
        // and the screen stays open.
        assertEquals("模板名称不能为空", lastToast());
        assertFalse(add.isFinishing());
        type(add, R.id.serach_et, "党参补气方");
        click(add.findViewById(R.id.quedingly));
        // The save is confirmed by polling the backend for the new name, not by the screen
        // closing.
        waitFor("the template saved", () -> backend.records("urm-prescribe/api/collected/add").contains("党参补气方"));

        // Listed under its dosage form with its herb, it opens with the herb, and its edit is kept.
        RecyclerView rows = list.findViewById(R.id.qbc_RecyclerView);
        // The wait yields null while the list is empty and retries. Once filled, it returns the
        // first template bean for its name and herbs to be checked.
        QBCZhongyao_ALLBean template = waitFor("the template listed", () -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().isEmpty() ? null
                : (QBCZhongyao_ALLBean) ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().get(0));
        assertEquals("党参补气方", template.getMoban_content());
        assertEquals("党参颗粒", template.getYaopinList().get(0).getPhysicName());
        tapChild(rows, 0, R.id.yaopinxiangqing_xiugai);
        QBCKaichufang_Zhongyao_AddyaopinActivity edit = follow(QBCKaichufang_Zhongyao_AddyaopinActivity.class);
        // The edit screen reopens with exactly one herb row, the saved herb.
        assertEquals(1, ((android.view.ViewGroup) edit.findViewById(R.id.yp_all_ly)).getChildCount());
        type(edit, R.id.serach_et, "党参益气方");
        click(edit.findViewById(R.id.quedingly));
        waitFor("the edit kept", () -> backend.records("urm-prescribe/api/collected/add").contains("党参益气方"));
        JsonArray kept = new JsonParser().parse(backend.records("urm-prescribe/api/collected/add")).getAsJsonArray();
        // Still two entries after the rename, so the Chinese edit also replaced the template in
        // place.
        assertEquals(2, kept.size());
        JsonObject herb = kept.get(1).getAsJsonObject().getAsJsonArray("prescriptionRecipeDetailReqs").get(0).getAsJsonObject();
        assertEquals("Z011", herb.get("itemCode").getAsString());
        // The dose of 12 typed when the template was made survives both the first save and the
        // renaming edit.
        assertEquals("12", herb.get("drugDosage").getAsString());
    }
}
