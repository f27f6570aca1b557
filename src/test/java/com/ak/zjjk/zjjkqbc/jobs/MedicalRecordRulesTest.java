/*
 * Opens a record from the chat with only the write-record right and tries to submit it twice. The
 * first try, with the record empty, must fail for lack of a complaint. The second, filled from the
 * template but with its main diagnosis cleared, must fail for lack of any diagnosis. Nothing may
 * reach the backend.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The record written from the chat is not submitted without its complaint or without a diagnosis. */
// A tall screen, as the home screen's generated layout needs (see ChatJobTest).
@Config(qualifiers = "h1280dp")
public class MedicalRecordRulesTest extends PrescribeRun {

    @Test
    public void aRecordWithoutItsComplaintOrADiagnosisIsNotSubmitted() throws Exception {
        String seed = PrescribeJobTest.SEED.replace(menus(),
                "\"uaa/auth/resource/app/get\":[" + menu("AN-D-BTN", "按钮", "AN-D-BTN-007", "写病历") + "]");
        QBCKaichufangActivity record = PrescribeJobTest.openFromChat(seed, R.id.tianxiebingli_tv);
        click(record.findViewById(R.id.xiayibu_tv));
        assertEquals("主诉不能为空", lastToast());

        // Filled from a template, then the main diagnosis removed: no diagnosis at all.
        PrescribeJobTest.fillRecordFromTemplate(record);
        // Taps the clear button in the first row of the diagnosis list.
        tapChild(record.findViewById(R.id.qbc_RecyclerView), 0, R.id.zhenduan_clear_1);
        click(record.findViewById(R.id.xiayibu_tv));
        assertEquals("主诊断和中医诊断、证型请任意填写一项", lastToast());
        // A second of idling gives any late submission time to show. Only then do the checks
        // confirm that the screen stayed open and the backend kept an empty array.
        idleFor(1000);
        assertFalse(record.isFinishing());
        assertEquals("[]", backend.records("urm-prescribe/api/diagnosis/add/diagnosis"));
    }
}
