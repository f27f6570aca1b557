/*
 * Adds a service plan to a patient through the plans list, the scheme chooser and the plan
 * settings screen, then checks the record the app posts and the refreshed list. SEED extends
 * PatientJobTest.SEED with the 添加服务方案 button grant, two plan scenes and the configuration of the
 * first scene. ServicePlanRulesTest reuses it through openScheme. added picks the app's new record
 * out of the backend's plan records so that both tests can inspect it.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPatientFuwufanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCShezhiFuwufanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCTianjiaFuwufanganActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

/**
 * A service plan added to a patient: from the patient's plans (with the add button the doctor is
 * granted), a scene of the department's service schemes, its configured team and start offset,
 * saved for the patient and listed with the patient's other plans.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class ServicePlanJobTest extends MainRun {

    /** PatientJobTest's records, the add button granted, two schemes and the configuration of the first. */
    static final String SEED = PatientJobTest.SEED.replace("\"uaa/auth/resource/app/get\":[",
            "\"uaa/auth/resource/app/get\":[{\"resourceCode\":\"AN-D-BTN-001\",\"name\":\"添加服务方案\",\"children\":[]},")
            .replaceFirst("}$", ",\"urm-special/plan/user/scene/list\":["
                    + "{\"scene\":\"SERVICE_SCHEME\",\"sceneId\":\"sc-1\",\"sceneName\":\"糖尿病随访方案\",\"count\":\"5\",\"team\":\"BASIC_DOCTOR\"},"
                    + "{\"scene\":\"CHRONIC\",\"sceneId\":\"sc-2\",\"sceneName\":\"慢病方案\"}],"
                    + "\"urm-special/plan/configure/scene/get\":[{\"scene\":\"SERVICE_SCHEME\",\"sceneId\":\"sc-1\",\"id\":\"cfg-1\",\"dateCount\":\"3\","
                    + "\"doctorTeamList\":[{\"label\":\"家庭医生\",\"value\":\"BASIC_DOCTOR\",\"doctorId\":\"doc-11\",\"doctorName\":\"吴医生\"}]}]}");

    @Test
    public void aSchemeChosenForThePatientIsKeptAndListedWithTheirPlans() throws Exception {
        // The configuration's dateCount of 3 is expected to put the start three days after today.
        // The expected date is derived the same way, so the test does not depend on the day it
        // runs.
        String start = LocalDate.now().plusDays(3).toString();
        QBCShezhiFuwufanganActivity set = openScheme(SEED);
        assertEquals(start, PatientJobTest.text(set, R.id.starttv));
        // This doctor comes from the configuration's doctorTeamList; the test makes no pick of its
        // own.
        assertTrue(screenTexts().toString().contains("吴医生"));
        click(set.findViewById(R.id.savely));

        // waitFor is given added, which returns null until the app has posted a plan. The record
        // must carry the patient's archive id and name from PatientJobTest's seed, and the chosen
        // scene sc-1.
        JsonObject kept = waitFor("the plan kept", ServicePlanJobTest::added);
        assertEquals("arch-1", kept.get("serviceObjectId").getAsString());
        assertEquals("张三", kept.get("serviceObjectName").getAsString());
        assertEquals("sc-1", kept.get("sceneId").getAsString());
        assertEquals(start, kept.get("startDate").getAsString());
        // Only the single configured team member is sent, with its configured doctorId.
        JsonArray team = kept.getAsJsonArray("doctorTeamList");
        assertEquals(1, team.size());
        assertEquals("doc-11", team.get(0).getAsJsonObject().get("doctorId").getAsString());

        // The list is read once the new plan's start date appears in it. The seeded plan's
        // 高血压管理(1/3) must still be listed beside the new one.
        waitFor("the plan listed", () -> screenTexts().toString().contains("开始服务日期: " + start));
        String shown = screenTexts().toString();
        assertTrue(shown, shown.contains("糖尿病随访方案") && shown.contains("家庭医生: 吴医生") && shown.contains("高血压管理(1/3)"));
        // The usage count 5人在用 comes from the scene list's count and is shown on the scheme
        // chooser. Its absence here shows the chooser's texts are no longer on screen.
        assertTrue(shown, !shown.contains("(5人在用)"));
    }

    /** The plan the app added (the seeded ones name no serviceObjectId), or null. */
    static JsonObject added() {
        // Scans the plan records in order and returns the first one that has a serviceObjectId.
        // The seeded plans lack that field, and only the first such record is ever returned.
        for (Object o : new JsonParser().parse(backend.records("urm-special/plan/user")).getAsJsonArray()) {
            if (((JsonObject) o).has("serviceObjectId")) {
                return (JsonObject) o;
            }
        }
        // Null while the app has not yet posted a plan.
        return null;
    }

    /** From the launcher: patient 张三's plans, 添加, and the first scheme (the department's schemes only). */
    static QBCShezhiFuwufanganActivity openScheme(String seed) throws Exception {
        // fuwufangananly on the patient screen leads to the patient's plans.
        click(PatientJobTest.openPatient(seed).findViewById(R.id.fuwufangananly));
        QBCPatientFuwufanganActivity plans = follow(QBCPatientFuwufanganActivity.class);
        // The seeded plan's progress text marks the list as loaded before 添加 is tapped.
        waitFor("the patient's plans", () -> screenTexts().toString().contains("高血压管理(1/3)"));
        click(plans.findViewById(R.id.tianjiafuwufangantv));

        follow(QBCTianjiaFuwufanganActivity.class);
        waitFor("the schemes", () -> screenTexts().toString().contains("糖尿病随访方案"));
        String shown = screenTexts().toString();
        // The chooser must show the first scene's usage count, taken from its count of 5. It must
        // leave out the CHRONIC scene, because only the SERVICE_SCHEME scene is expected there.
        assertTrue(shown, shown.contains("(5人在用)") && !shown.contains("慢病方案"));
        clickRow("糖尿病随访方案");
        return follow(QBCShezhiFuwufanganActivity.class);
    }
}
