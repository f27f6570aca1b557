/*
 * Checks that the outpatient schedule, opened from the workbench menu, lists each clinic day of a
 * department with booked over offered slots for each half-day. The seed given to enterMain holds
 * the 门诊排班 menu resource and one department with two work days. The test opens the workbench, taps
 * that row, follows into the schedule screen and reads the texts of the topmost window.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertTrue;

import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.setpaiban.QBCSETPaiBanActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Scheduling: the workbench's schedule entry shows the doctor's clinic days per department, with booked and open slots. */
public class SchedulingJobTest extends MainRun {

    @Test
    public void theWorkbenchOpensTheDoctorsSchedule() throws Exception {
        QBCMainActivity main = enterMain("{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M9", "门诊", "AN-D-M9-001", "门诊排班") + "],"
                + "\"urm-convenient/outpatient/scheduling\":[{\"deptCode\":\"D01\",\"deptName\":\"心内科\",\"details\":["
                + "{\"workDate\":\"2026-12-15\",\"dateOfWeek\":\"周二\",\"amAppointSum\":\"20\",\"amAppontUsedCount\":\"3\",\"pmAppointSum\":\"10\",\"pmAppontUsedCount\":\"0\"},"
                + "{\"workDate\":\"2026-12-17\",\"dateOfWeek\":\"周四\",\"amAppointSum\":\"15\",\"amAppontUsedCount\":\"15\",\"pmAppointSum\":\"0\",\"pmAppontUsedCount\":\"0\"}]}]}");
        openWorkbench(main);
        waitFor("the workbench menu", () -> screenTexts().toString().contains("门诊排班"));
        clickRow("门诊排班");

        follow(QBCSETPaiBanActivity.class);
        waitFor("the schedule", () -> screenTexts().toString().contains("心内科"));
        // Only the last window's texts are read, so the match is made against the schedule screen
        // alone.
        List<String> shown = screenTexts().get(windows().size() - 1);
        // Each half-day is shown as used/sum, and the date is shown without its year. The first
        // day's morning gives 3/20 from amAppontUsedCount 3 and amAppointSum 20. The second day's
        // afternoon has both values at 0 and gives 0/0.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("12-15", "周二", "3/20", "0/10", "12-17", "周四", "15/15", "0/0")));
    }
}
