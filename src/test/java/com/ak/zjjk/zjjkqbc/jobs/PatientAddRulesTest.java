package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ak.commonlibrary.rxandroid.HttpResultFunc;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientBaseInfoActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The rules adding a patient rests on: the check-in form refuses an archive without a mobile, and
 * a save the server never answers leaves the form open to be saved again.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class PatientAddRulesTest extends MainRun {

    @Test
    public void aMissingMobileIsRefusedAndAnUnreachableServerLeavesTheFormToSaveAgain() throws Exception {
        QBCPatientBaseInfoActivity form = PatientAddJobTest.openForm(PatientAddJobTest.SEED);
        click(form.findViewById(R.id.baocunly));
        assertEquals("手机号不允许为空", lastToast());

        type(form, R.id.shouji_name, "13700000009");
        String kept = backend.records("urm-special/user/patient");
        backend.stop();
        backend = null;
        click(form.findViewById(R.id.baocunly));
        waitFor("the failure shown", () -> HttpResultFunc.CONNECT_FAIL_MSG.equals(lastToast()));
        assertEquals("[]", kept);
        assertEquals(View.VISIBLE, form.findViewById(R.id.baocunly).getVisibility());
        assertTrue(form.findViewById(R.id.shouji_name).isEnabled());
    }
}
