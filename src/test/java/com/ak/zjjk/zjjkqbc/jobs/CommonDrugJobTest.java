/*
 * Covers the favourite-drug path inside a prescription. The test opens prescribing, fills the
 * record from a template and moves to the drug page. From there it opens the common-drug screen
 * through the quick-prescribe menu and stars the catalogue drug Y002, then checks the favourite
 * kept on the server. It then finds that drug on the favourites tab, adds it through the drug
 * detail with its default usage, and signs the prescription to check the item sent.
 * openCommonDrugs, list and FAVOURITES are shared with CommonDrugRulesTest.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCChangyongyaopinActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCChangyongyaopinFragment;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCShoucangyaopinFragment;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Common and favourite drugs: on the drug page of a prescription the doctor opens the common
 * drugs, stars a drug of the catalogue (the server keeps it among the doctor's favourites), finds
 * it in the favourites and prescribes it from there with the catalogue's usage.
 */
@Config(qualifiers = "h1280dp")
public class CommonDrugJobTest extends PrescribeRun {

    /** A second catalogue drug besides the one of the prescribing jobs. */
    static final String SEED = PrescribeJobTest.SEED.replace("\"zj-infra/external/physic/list\":[",
            "\"zj-infra/external/physic/list\":[{\"physicCode\":\"Y002\",\"physicName\":\"布洛芬缓释胶囊\",\"physicSpec\":\"0.3g*20粒\","
                    + "\"packSpec\":\"20\",\"minDose\":\"0.3\",\"doseUnitName\":\"g\",\"physicUnitName\":\"盒\",\"packUnitName\":\"盒\","
                    + "\"outpatientDefaultDosage\":\"0.3\",\"outpatientDefaultDosageUnitName\":\"g\",\"outpatientDefaultFrequency\":\"tid\","
                    + "\"outpatientDefaultUsage\":\"po\",\"outpatientDefaultUsageName\":\"口服\",\"outpatientDefaultDay\":\"3\","
                    + "\"physicPrice\":\"20\",\"sysStdPhysicDictAppResp\":{\"physicCode\":\"P-Y002\"}},");

    /**
     * Server path where favourites are added; its kept records are the doctor's favourites, and
     * CommonDrugRulesTest seeds it by the same key.
     */
    static final String FAVOURITES = "urm-prescribe/api/collected/add/drug";

    @Test
    public void aStarredDrugIsPrescribedFromTheFavourites() throws Exception {
        QBCKaichufangActivity rx = PrescribeJobTest.openPrescribing(SEED);
        PrescribeJobTest.fillRecordFromTemplate(rx);
        // Moves from the record page to the drug page, where the quick-prescribe menu sits.
        click(rx.findViewById(R.id.xiayibu_tv));
        View drugs = PrescribeJobTest.drugPage(rx).getView();
        QBCChangyongyaopinActivity common = openCommonDrugs(drugs);

        RecyclerView all = list(common, QBCChangyongyaopinFragment.class);
        // waitFor returns the index of the row showing the drug once that row is on screen.
        int row = waitFor("the catalogue", () -> PrescribeJobTest.rowShowing(all, "布洛芬缓释胶囊"));
        // Tapping a catalogue row stars the drug, as the toast and the kept favourite below
        // confirm.
        tapRow(all, row);
        waitFor("the star kept", () -> "收藏成功".equals(lastToast()));
        // Only one favourite has been added, so the kept list holds exactly one record.
        JsonObject kept = new JsonParser().parse(backend.records(FAVOURITES)).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("Y002", kept.get("itemCode").getAsString());
        // platDrugCode is taken from the catalogue entry's sysStdPhysicDictAppResp.physicCode.
        assertEquals("P-Y002", kept.get("platDrugCode").getAsString());
        assertEquals("doc-1", kept.get("doctorUid").getAsString());

        // The favourites tab lists the drug that was just starred.
        RecyclerView starred = list(common, QBCShoucangyaopinFragment.class);
        int favourite = waitFor("the favourite listed", () -> PrescribeJobTest.rowShowing(starred, "布洛芬缓释胶囊"));
        // Tapping the row's content area opens the drug's detail.
        tapChild(starred, favourite, R.id.content);
        QBCKaichufang_yaopinxiangqingActivity drug = follow(QBCKaichufang_yaopinxiangqingActivity.class);
        // The default frequency tid is shown as 一日三次 once the detail has loaded.
        waitFor("the drug's default frequency", () -> screenTexts().toString().contains("一日三次"));
        click(drug.findViewById(R.id.tianjiaqueding));
        // The detail finishes itself after adding the drug to the prescription.
        waitFor("the drug in the prescription", drug::isFinishing);

        click(drugs.findViewById(R.id.shenhe_tv));
        // A non-empty signing record shows that the prescription was submitted and signed.
        waitFor("the prescription signed", () -> !backend.records("urm-prescribe/ca/state/new/modify").equals("[]"));
        JsonArray sent = new JsonParser().parse(backend.records(PrescribeJobTest.PRESCRIPTION_ADD)).getAsJsonArray();
        JsonObject item = PrescribeJobTest.findItem(sent.get(0).getAsJsonObject());
        assertEquals(sent.toString(), "Y002", item.get("itemCode").getAsString());
        // The usage code comes straight from the catalogue's outpatientDefaultUsage.
        assertEquals(sent.toString(), "po", item.get("usageCode").getAsString());
        // 0.3 g three times a day for 3 days: 2.7 g, 9 capsules of 0.3 g, one box of 20.
        assertEquals(sent.toString(), "1", item.get("drugAmount").getAsString());
    }

    /** Opens the common drugs from the drug page's menu (快速开方 row menu: 常用药品). */
    static QBCChangyongyaopinActivity openCommonDrugs(View drugs) throws Exception {
        // Row 0's kuaisukaifang button opens a popup menu, whose 常用药品 entry is the changyongyaopin
        // view.
        tapChild(drugs.findViewById(R.id.qbc_RecyclerView), 0, R.id.kuaisukaifang);
        List<View> w = windows();
        click(w.get(w.size() - 1).findViewById(R.id.changyongyaopin));
        return follow(QBCChangyongyaopinActivity.class);
    }

    /** The list of the common-drug screen's tab of this class. */
    static RecyclerView list(QBCChangyongyaopinActivity common, Class<? extends Fragment> tab) {
        // Returns the list of the first fragment of the given class; it fails when the screen has
        // none.
        for (Fragment f : common.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.qbc_RecyclerView);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }
}
