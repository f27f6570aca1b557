/*
 * Covers the rules for favourites seeded on the server. One favourite is in the catalogue and one
 * is not. Tapping the one off the catalogue is refused and opens nothing. The catalogue tab marks
 * its single drug as starred because that drug is a favourite. Removing that favourite asks for
 * confirmation, drops it on the server, takes it off the tab and unstars it in the catalogue.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCChangyongyaopinActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCChangyongyaopinFragment;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCShoucangyaopinFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The rules of the doctor's favourite drugs: a favourite the catalogue no longer has is refused,
 * the catalogue's favourites are starred, and removing a favourite asks first, drops it on the
 * server and unstars it.
 */
@Config(qualifiers = "h1280dp")
public class CommonDrugRulesTest extends PrescribeRun {

    /** The doctor's favourites: a catalogue drug and one taken off the catalogue. */
    static final String SEED = PrescribeJobTest.SEED + ",\"" + CommonDrugJobTest.FAVOURITES + "\":["
            + "{\"itemCode\":\"Y001\",\"itemName\":\"阿莫西林胶囊\",\"platDrugCode\":\"P-Y001\",\"doctorUid\":\"doc-1\"},"
            + "{\"itemCode\":\"Y009\",\"itemName\":\"复方甘草片\",\"platDrugCode\":\"P-Y009\",\"doctorUid\":\"doc-1\"}]";

    @Test
    public void aDrugOffTheCatalogueIsRefused_andARemovedFavouriteIsUnstarred() throws Exception {
        // Follows the same path as CommonDrugJobTest up to the common-drug screen.
        QBCKaichufangActivity rx = PrescribeJobTest.openPrescribing(SEED);
        PrescribeJobTest.fillRecordFromTemplate(rx);
        click(rx.findViewById(R.id.xiayibu_tv));
        QBCChangyongyaopinActivity common = CommonDrugJobTest.openCommonDrugs(PrescribeJobTest.drugPage(rx).getView());
        RecyclerView starred = CommonDrugJobTest.list(common, QBCShoucangyaopinFragment.class);
        RecyclerView all = CommonDrugJobTest.list(common, QBCChangyongyaopinFragment.class);

        // Y009 is a favourite but not in the catalogue of PrescribeJobTest.SEED.
        int gone = waitFor("the favourites", () -> PrescribeJobTest.rowShowing(starred, "复方甘草片"));
        tapChild(starred, gone, R.id.content);
        waitFor("the refusal", () -> "该药品已经下架，请重新选择".equals(lastToast()));
        // No activity was started, so the drug detail never opened.
        assertNull(shadowOf(app()).getNextStartedActivity());

        // The catalogue holds only Y001, which is starred because it is among the favourites.
        waitFor("the catalogue starred", () -> ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size() == 1 && drug(all).isIsshoucang());
        // The row's right view is its remove control, which first asks for confirmation.
        tapChild(starred, PrescribeJobTest.rowShowing(starred, "阿莫西林胶囊"), R.id.right);
        assertTrue(screenTexts().toString().contains("确定取消收藏该药品？"));
        confirm();
        waitFor("the favourite removed", () -> "已取消收藏".equals(lastToast()));
        String kept = backend.records(CommonDrugJobTest.FAVOURITES);
        // Only the Y001 favourite was removed; Y009 is still kept.
        assertTrue(kept, kept.contains("Y009") && !kept.contains("Y001"));
        // rowShowing returns null when no row shows the text.
        assertNull(PrescribeJobTest.rowShowing(starred, "阿莫西林胶囊"));
        // Removing the favourite also clears the star on the catalogue's copy of the drug.
        waitFor("the catalogue unstarred", () -> !drug(all).isIsshoucang());
    }

    /**
     * The first entry of the catalogue adapter, which here is the only drug in the catalogue.
     */
    private static QBCPhysiclistBean.ListBean drug(RecyclerView all) {
        return (QBCPhysiclistBean.ListBean) ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().get(0);
    }
}
