/*
 * Checks one rule of the check-in form: saving it without a mobile number is refused with a toast.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientBaseInfoActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The rule adding a patient rests on: the check-in form refuses an archive without a mobile.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class PatientAddRulesTest extends MainRun {

    @Test
    public void aMissingMobileIsRefused() throws Exception {
        QBCPatientBaseInfoActivity form = PatientAddJobTest.openForm(PatientAddJobTest.SEED);
        // SEED's ward patient has no mobile number and none is typed, so the toast is there as
        // soon as the click returns.
        click(form.findViewById(R.id.baocunly));
        assertEquals("手机号不允许为空", lastToast());
    }
}
