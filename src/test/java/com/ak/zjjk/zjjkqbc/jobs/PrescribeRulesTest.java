/*
 * Checks what the prescribing screens refuse, each by the toast it shows and by nothing going on.
 * The cases are the drug lookup, a new western template, the prescription's record and drugs, a
 * lab order, and a severity 9 engine finding. Each test starts from a job test's seed, altered by
 * string replacement, and uses the helpers of PrescribeJobTest and PrescribeRun.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.moban.QBCChufang_MobanActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.moban.QBCMoban_Xiyao_Add_Activity;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCAddJianchaFragment_srm;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCKaiJianYanmActivity_srm;
import com.ak.zjjk.zjjkqbc.activity.main.yaopin.QBCFuzhujueceActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The rules the prescribing jobs rest on: what the drug lookup, a template, a prescription, the
 * rational-use engine and a lab order refuse.
 */
@Config(qualifiers = "h1280dp")
public class PrescribeRulesTest extends PrescribeRun {

    @Test
    public void theDrugLookupRefusesABlankQueryAndReportsAnUnknownDrug() throws Exception {
        serveDoctor(YaopinJobTest.SEED);
        QBCFuzhujueceActivity search = openMenu("药品查询", QBCFuzhujueceActivity.class);
        // A blank query is refused at once with a toast.
        click(search.findViewById(R.id.serach));
        assertEquals("查询内容不允许为空", lastToast());

        type(search, R.id.et_content, "布洛芬");
        click(search.findViewById(R.id.serach));
        // The lookup's answer arrives later, so its toast is awaited. No drug screen opens for it.
        waitFor("the answer", () -> "未查询药品".equals(lastToast()));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aTemplateNeedsADrugADoseAndAName() throws Exception {
        // A catalogue drug without a default dose.
        serveDoctor(TemplateJobTest.SEED.replace("\"outpatientDefaultDosage\":\"0.25\",", ""));
        QBCChufang_MobanActivity templates = openMenu("处方模板", QBCChufang_MobanActivity.class);
        waitFor("the doctor's templates", () -> screenTexts().toString().contains("上感常用"));
        click(templates.findViewById(R.id.bottom_ly));
        QBCMoban_Xiyao_Add_Activity add = follow(QBCMoban_Xiyao_Add_Activity.class);

        // Saving a template with no drugs is refused first.
        click(add.findViewById(R.id.bottom_ly));
        assertEquals("请添加药品", lastToast());

        click(add.findViewById(R.id.content_tv));
        QBCKaichufang_yaopinxiangqingActivity drug = pickFirstDrug();
        click(drug.findViewById(R.id.tianjiaqueding));
        // Without the default, the drug's dose field is empty, so adding the drug is refused.
        assertEquals("次剂量不能为空", lastToast());
        // Once a dose is typed, the drug is added and the details screen finishes.
        type(drug, R.id.cijilianget, "0.5");
        click(drug.findViewById(R.id.tianjiaqueding));
        waitFor("the drug in the template", drug::isFinishing);

        click(add.findViewById(R.id.bottom_ly));
        // The template's name is checked only after its drugs.
        assertEquals("请输入模板名称", lastToast());
    }

    @Test
    public void aPrescriptionNeedsADiagnosisAndANoteForAWeekOrMore() throws Exception {
        // Seven default days instead of three make the prescription need a supplementary note.
        QBCKaichufangActivity rx = PrescribeJobTest.openPrescribing(
                PrescribeJobTest.SEED.replace("\"outpatientDefaultDay\":\"3\"", "\"outpatientDefaultDay\":\"7\""));
        click(rx.findViewById(R.id.xiayibu_tv));
        // The record rows are checked after the diagnosis; the last failing check speaks.
        assertEquals("主诉不能为空", lastToast());

        PrescribeJobTest.fillRecordFromTemplate(rx);
        click(rx.findViewById(R.id.xiayibu_tv));
        View drugs = PrescribeJobTest.drugPage(rx).getView();
        click(drugs.findViewById(R.id.shenhe_tv));
        // With the record filled, the page moves on, and sending with no drugs is refused.
        assertEquals("请添加药品", lastToast());

        tapChild(drugs.findViewById(R.id.qbc_RecyclerView), 0, R.id.content_tv);
        QBCKaichufang_yaopinxiangqingActivity drug = pickFirstDrug();
        click(drug.findViewById(R.id.tianjiaqueding));
        waitFor("the drug in the prescription", drug::isFinishing);
        click(drugs.findViewById(R.id.shenhe_tv));
        // The seven-day drug is refused for want of a note, and nothing has been posted.
        assertEquals("请填写补充说明", lastToast());
        assertEquals("[]", backend.records(PrescribeJobTest.PRESCRIPTION_ADD));
    }

    @Test
    public void aLabItemNeedsASpecimen() throws Exception {
        // The replacement puts the lab item 血常规 first in the seed's exam list, and jianyan_tv
        // opens the lab page.
        QBCKaichufangActivity rx = PrescribeJobTest.openFromChat(ExamJobTest.SEED.replace("\"urm-prescribe/check/recipe/check/list\":[",
                "\"urm-prescribe/check/recipe/check/list\":[{\"itemCode\":\"JY01\",\"itemName\":\"血常规\",\"subjectClass\":\"D\",\"exDeptName\":\"检验科\"},"),
                R.id.jianyan_tv);
        PrescribeJobTest.fillRecordFromTemplate(rx);
        click(rx.findViewById(R.id.xiayibu_tv));
        View labs = PrescribeJobTest.page(rx, QBCAddJianchaFragment_srm.class).getView();
        // Waits for the campus to show, so the page has loaded before it is used.
        waitFor("the campus", () -> screenTexts().toString().contains("本院区"));
        click(labs.findViewById(R.id.shenhe_tv));
        assertEquals("请添加检验项目", lastToast());

        // add_jc_EditText opens the item popup, and row 0's onv opens the item's order screen.
        click(labs.findViewById(R.id.add_jc_EditText));
        RecyclerView items = popupList();
        tapChild(items, 0, R.id.onv);
        QBCKaiJianYanmActivity_srm lab = follow(QBCKaiJianYanmActivity_srm.class);
        // Confirming without a specimen is refused, and the lab screen stays open.
        click(lab.findViewById(R.id.queding));
        assertEquals("请选择标本", lastToast());
        assertFalse(lab.isFinishing());
    }

    /**
     * Severity 9 blocks: the finding shows, no way on is offered, and nothing is posted.
     */
    @Test
    public void aPrescriptionTheEngineRatesSeverity9CannotBeSentOn() throws Exception {
        QBCKaichufangActivity rx = PrescribeJobTest.openPrescribing(PrescribeJobTest.SEED + PrescribeJobTest.engineFinds("9"));
        PrescribeJobTest.fillRecordFromTemplate(rx);
        click(rx.findViewById(R.id.xiayibu_tv));
        View drugs = PrescribeJobTest.drugPage(rx).getView();
        tapChild(drugs.findViewById(R.id.qbc_RecyclerView), 0, R.id.content_tv);
        QBCKaichufang_yaopinxiangqingActivity drug = pickFirstDrug();
        click(drug.findViewById(R.id.tianjiaqueding));
        waitFor("the drug in the prescription", drug::isFinishing);

        click(drugs.findViewById(R.id.shenhe_tv));
        waitFor("the engine's finding", () -> screenTexts().toString().contains("青霉素类，需皮试"));
        assertFalse(screenTexts().toString().contains("继续发送审核"));
        assertEquals("[]", backend.records(PrescribeJobTest.PRESCRIPTION_ADD));
    }
}
