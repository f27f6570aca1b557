/*
 * Checks that the plan settings screen withholds its save while a role of the scheme's team has no
 * doctor. The seed is ServicePlanJobTest.SEED with the scene's team widened to two roles, while
 * the configuration still names a doctor only for BASIC_DOCTOR. A staff list is added for the
 * doctor picker. The test picks a health manager for the empty role and expects both roles in the
 * posted doctorTeamList.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCShezhiFuwufanganActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The rules adding a service plan rests on: a role of the scheme's team that the configuration
 * leaves without a doctor holds the save back until one is picked for it.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class ServicePlanRulesTest extends MainRun {

    @Test
    public void aRoleWithoutADoctorHoldsTheSaveUntilOneIsPicked() throws Exception {
        QBCShezhiFuwufanganActivity set = ServicePlanJobTest.openScheme(ServicePlanJobTest.SEED
                .replace("\"team\":\"BASIC_DOCTOR\"", "\"team\":\"BASIC_DOCTOR,HEALTH_MANAGER\"")
                .replaceFirst("}$", ",\"uaa/manage/user/staff/listByStaffType\":["
                        + "{\"uid\":\"doc-21\",\"realName\":\"郑健康\",\"staffType\":\"HEALTH_MANAGER\"},"
                        + "{\"uid\":\"doc-22\",\"realName\":\"冯药师\",\"staffType\":\"PHARMACIST\"}]}"));
        // With HEALTH_MANAGER left unfilled, the save row is not clickable.
        assertFalse(set.findViewById(R.id.savely).isClickable());

        // The second child of mly_yisheng is tapped as the empty HEALTH_MANAGER role, so this
        // relies on the configured BASIC_DOCTOR being listed first.
        click(((ViewGroup) set.findViewById(R.id.mly_yisheng)).getChildAt(1));
        waitFor("the health managers", () -> screenTexts().toString().contains("郑健康"));
        // The picker lists only staff of the role's type, so the PHARMACIST entry must be missing.
        assertFalse(screenTexts().toString().contains("冯药师"));
        click(row("郑健康").findViewById(R.id.onv));
        waitFor("the save allowed", () -> set.findViewById(R.id.savely).isClickable());
        click(set.findViewById(R.id.savely));

        JsonArray team = waitFor("the plan kept", ServicePlanJobTest::added).getAsJsonArray("doctorTeamList");
        // Two members are expected: the configured BASIC_DOCTOR and the picked HEALTH_MANAGER with
        // uid doc-21.
        assertEquals(2, team.size());
        assertTrue(team.toString(), team.toString().contains("\"doctorId\":\"doc-21\"") && team.toString().contains("\"value\":\"HEALTH_MANAGER\""));
    }
}
