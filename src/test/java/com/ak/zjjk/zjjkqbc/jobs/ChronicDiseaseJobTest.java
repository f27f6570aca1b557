package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ak.zjjk.zjjkqbc.activity.manbing.qbcmb.QBCMbPatientListActivity_New;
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
        serveWorkbench(new String[]{"AN-D-M5-002", "慢病管理"},
                "\"urm-special/shared/chronic/disease/all/patients\":["
                        + "{\"archiveId\":\"arch-1\",\"patientName\":\"张三\",\"gender\":\"1\",\"age\":\"61\",\"labelCodeGroup\":\"0030001,0030002\"},"
                        + "{\"archiveId\":\"arch-2\",\"patientName\":\"李四\",\"gender\":\"2\",\"age\":\"45\",\"labelCodeGroup\":\"0030002\",\"activeStatus\":\"1\"}]");
        openMenu("慢病管理", QBCMbPatientListActivity_New.class);

        waitFor("the disease groups", () -> screenTexts().toString().contains("慢性肾病"));
        click(textView("高血压"));
        String shown = screenTexts().toString();
        assertTrue(shown, shown.contains("张三") && shown.contains("男 61岁") && !shown.contains("李四"));
        click(textView("高血压"));
        click(textView("糖尿病"));
        shown = screenTexts().toString();
        assertTrue(shown, shown.contains("张三") && shown.contains("李四") && shown.contains("女 45岁") && shown.contains("已激活"));

        clickRow("李四");
        QBCPatientInfoActivity info = follow(QBCPatientInfoActivity.class);
        assertEquals("arch-2", info.getIntent().getStringExtra("id"));
    }
}
