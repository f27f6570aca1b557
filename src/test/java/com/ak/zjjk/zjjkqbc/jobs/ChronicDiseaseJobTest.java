/*
 * Serves the chronic-patient calls behind the workbench menu and checks on screen how patients are
 * placed in disease groups and found by search, and that a chosen row opens the patient's details
 * with the right archive id. The list page takes group membership from each patient's
 * comma-separated labelCodeGroup. The search page takes it from the labelGroupCode of each scene.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.manbing.qbcmb.QBCMbPatientListActivity_New;
import com.ak.zjjk.zjjkqbc.activity.manbing.qbcmb.QBCMbPatientSearchActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * Chronic disease management from the workbench: the doctor's chronic patients sorted into the
 * disease groups by their labels, and a patient's details from a group.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class ChronicDiseaseJobTest extends WorkbenchRun {

    @Test
    public void patientsAreGroupedByTheirDiseaseLabels() throws Exception {
        // 张三 carries both label codes and 李四 only the second, so 张三 should show in two groups and
        // 李四 in one. Gender 1 and 2 are expected to show as 男 and 女, with the age followed by 岁.
        serveWorkbench(new String[]{"AN-D-M5-002", "慢病管理"},
                "\"urm-special/shared/chronic/disease/all/patients\":["
                        + "{\"archiveId\":\"arch-1\",\"patientName\":\"张三\",\"gender\":\"1\",\"age\":\"61\",\"labelCodeGroup\":\"0030001,0030002\"},"
                        + "{\"archiveId\":\"arch-2\",\"patientName\":\"李四\",\"gender\":\"2\",\"age\":\"45\",\"labelCodeGroup\":\"0030002\",\"activeStatus\":\"1\"}]");
        openMenu("慢病管理", QBCMbPatientListActivity_New.class);

        waitFor("the disease groups", () -> screenTexts().toString().contains("慢性肾病"));
        click(textView("高血压"));
        String shown = screenTexts().toString();
        assertTrue(shown, shown.contains("张三") && shown.contains("男 61岁") && !shown.contains("李四"));
        // The second tap on 高血压 toggles that group before 糖尿病 is opened.
        click(textView("高血压"));
        click(textView("糖尿病"));
        shown = screenTexts().toString();
        // Only 李四 has activeStatus 1, which shows as 已激活.
        assertTrue(shown, shown.contains("张三") && shown.contains("李四") && shown.contains("女 45岁") && shown.contains("已激活"));

        clickRow("李四");
        QBCPatientInfoActivity info = follow(QBCPatientInfoActivity.class);
        // The details page receives the archiveId as its id extra.
        assertEquals("arch-2", info.getIntent().getStringExtra("id"));
    }

    @Test
    public void aSearchByNameFindsTheChronicPatientsOfTheDoctorsGroups() throws Exception {
        // The chronic groups (label group 003) and a high-risk one (002), as the chronic patient list reads them.
        serveWorkbench(new String[]{"AN-D-M5-002", "慢病管理"},
                "\"urm-special/shared/chronic/disease/all/patients\":["
                        + "{\"archiveId\":\"arch-41\",\"patientName\":\"王芳\",\"gender\":\"2\",\"age\":\"58\",\"labelCodeGroup\":\"0030001\"}],"
                        + "\"urm-special/chronic/patient/app/list\":["
                        + "{\"labelGroupCode\":\"003\",\"sceneName\":\"高血压随访\",\"patientList\":["
                        + "{\"serviceObjectId\":\"arch-41\",\"serviceObjectName\":\"王芳\"},{\"serviceObjectId\":\"arch-42\",\"serviceObjectName\":\"李明\"}]},"
                        + "{\"labelGroupCode\":\"002\",\"sceneName\":\"高危随访\",\"patientList\":[{\"serviceObjectId\":\"arch-43\",\"serviceObjectName\":\"王强\"}]}]");
        openMenu("慢病管理", QBCMbPatientListActivity_New.class);
        waitFor("the disease groups", () -> screenTexts().toString().contains("慢性肾病"));
        tap("搜索患者");

        QBCMbPatientSearchActivity search = follow(QBCMbPatientSearchActivity.class);
        // The search page first lists every patient of the 003 groups, so 李明 shows and 王强 of the
        // 002 group does not.
        waitFor("the group's patients", () -> screenTexts().toString().contains("李明"));
        assertTrue(!screenTexts().toString().contains("王强"));
        type(search, R.id.et_search, "王");
        // 李明 disappearing is the sign that the name filter has run.
        waitFor("the match", () -> !screenTexts().toString().contains("李明"));
        String shown = screenTexts().toString();
        // A match shows its scene name after @.
        assertTrue(shown, shown.contains("王芳") && shown.contains("@高血压随访") && !shown.contains("王强"));
        clickRow("王芳");
        // On this page the id comes from serviceObjectId.
        assertEquals("arch-41", follow(QBCPatientInfoActivity.class).getIntent().getStringExtra("id"));
    }
}
