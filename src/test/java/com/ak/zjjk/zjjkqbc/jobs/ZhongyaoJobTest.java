/*
 * Drives the prescribing screen from the chat through the record, the herb page and the
 * herb-adding screen, then reads back what the backend recorded. The shared seed feeds the
 * catalogue the search runs on. The steps must run in screen order, since each screen is reached
 * from the one before it.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCKaichufang_ZhongyaoFragment;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao.QBCKaichufang_Zhongyao_AddyaopinActivity;
import com.ak.zjjk.zjjkqbc.utils.QBCZhongyaoAddEditTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * A Chinese-medicine prescription from the chat with a patient: with the record filled, the doctor
 * picks a dosage form, adds a herb from the catalogue with its dose, keeps the default usage and
 * sends the prescription, which the server keeps and the CA signs.
 */
@Config(qualifiers = "h1280dp")
public class ZhongyaoJobTest extends PrescribeRun {

    /**
     * Inserts two catalogue entries right after the list's opening bracket, so the seed's own
     * entries follow them after the trailing comma. Z001 carries a class and Y009 carries none. If
     * the key text differs from the seed even slightly, the replace changes nothing.
     */
    static final String SEED = PrescribeJobTest.SEED.replace("\"zj-infra/external/physic/list\":[",
            "\"zj-infra/external/physic/list\":[{\"physicCode\":\"Z001\",\"physicName\":\"黄芪颗粒\",\"physicClass\":\"C02\","
                    + "\"doseUnitName\":\"g\",\"physicSpec\":\"10g/袋\",\"physicPrice\":\"0.8\",\"sysStdPhysicDictResp\":{\"physicCode\":\"P-Z001\"}},"
                    + "{\"physicCode\":\"Y009\",\"physicName\":\"黄芪注射液\",\"physicSpec\":\"10ml/支\"},");

    @Test
    public void aChineseMedicinePrescriptionIsWrittenFromTheChatAndSigned() throws Exception {
        // Opens the prescribing screen from the chat through the Chinese-medicine prescription
        // button.
        QBCKaichufangActivity rx = PrescribeJobTest.openFromChat(SEED, R.id.kaichufangzhongyao_tv);
        PrescribeJobTest.fillRecordFromTemplate(rx);
        click(rx.findViewById(R.id.xiayibu_tv));

        View herbs = PrescribeJobTest.page(rx, QBCKaichufang_ZhongyaoFragment.class).getView();
        click(herbs.findViewById(R.id.ly_tianjia));
        // Choosing this row is what opens the herb-adding screen, which is reached next.
        click(row("神威颗粒"));
        QBCKaichufang_Zhongyao_AddyaopinActivity add = follow(QBCKaichufang_Zhongyao_AddyaopinActivity.class);
        type(add, R.id.yaopin_et, "黄芪");
        RecyclerView found = add.findViewById(R.id.RecyclerView_changyongyaopin);
        // The herb of the dosage form's class; the western drug of a like name (no class) is not offered.
        waitFor("the herb found", () -> ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size() == 1);
        // Only one result is shown, so tapping position 0 can only pick the Z001 herb.
        tapRow(found, 0);
        ViewGroup chosen = add.findViewById(R.id.yp_all_ly);
        // Exactly one row in the chosen list shows that the tap added the herb once and added
        // nothing else.
        assertEquals(1, chosen.getChildCount());
        ((QBCZhongyaoAddEditTextView) chosen.getChildAt(0).findViewById(R.id.QBCAddEditTextView_ts)).getmEditText().setText("15");
        // Confirming hands the chosen herbs back and closes the adding screen; the wait keeps the
        // next steps from running early.
        click(add.findViewById(R.id.quedingly));
        waitFor("the herbs in the prescription", add::isFinishing);

        // Submits from the herb page. The backend then records the prescription and the CA state
        // change.
        click(herbs.findViewById(R.id.shenhe_tv));
        // The recorded requests come back as JSON text, so "[]" means no signing request has
        // arrived yet.
        waitFor("the prescription signed", () -> !backend.records("urm-prescribe/ca/state/new/modify").equals("[]"));
        // Gives 2000 ms of idle time so work queued after signing can run before the close is
        // checked.
        idleFor(2000);
        waitFor("the prescribing screen to close", rx::isFinishing);

        String sent = backend.records(PrescribeJobTest.PRESCRIPTION_ADD);
        // Walks down to the first prescription inside the first recorded request body.
        JsonObject rp = new JsonParser().parse(sent).getAsJsonArray().get(0).getAsJsonObject()
                .getAsJsonArray("prescriptionInfoNewReqs").get(0).getAsJsonObject();
        JsonObject herb = rp.getAsJsonArray("prescriptionRecipeDetailReqs").get(0).getAsJsonObject();
        // The whole body is the failure message, so a mismatch shows what was sent.
        assertEquals(sent, "Z001", herb.get("itemCode").getAsString());
        // A plain text search over the whole body finds the kept default usage and the typed dose
        // of 15.
        assertTrue(sent, sent.contains("每日一剂") && sent.contains("15"));
    }
}
