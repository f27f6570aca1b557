/*
 * Checks that the two workbench actions refuse and leave the record unchanged at status 0. A
 * cancel confirmed without a reason is refused, and a start pressed before the booked slot's day
 * is refused.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_listActivity;

import org.junit.Test;

/** Collaboration's refusals: a cancellation without its reason, a start before the booked slot. */
public class CollaborationRulesTest extends WorkbenchRun {

    @Test
    public void aCollaborationIsNotCancelledWithoutAReason() throws Exception {
        // The record has no slot dates, since cancelling does not depend on them.
        serveWorkbench(new String[]{"AN-D-M2-008", "协作工作台"},
                "\"zj-coop/coopDiagnosisRec/list\":[{\"id\":\"x-2\",\"status\":\"0\",\"applyUid\":\"doc-7\",\"patientName\":\"卫小红\","
                        + "\"acceptDoctorName\":\"蒋医生\",\"acceptOrgName\":\"第三医院\"}]");
        openMenu("协作工作台", QBCXiezuo_workplat_listActivity.class);
        waitFor("the waiting collaboration", () -> screenTexts().toString().contains("蒋医生"));

        click(row("蒋医生").findViewById(R.id.qbc_wz_off));
        View pop = windows().get(windows().size() - 1);
        // The reason field is left empty before confirming.
        click(pop.findViewById(R.id.queding));
        assertEquals("请填写取消原因", lastToast());
        // The popup stays open after the refusal, so the reason can still be typed.
        assertTrue(pop.isShown());
        assertTrue(backend.records("zj-coop/coopDiagnosisRec").contains("\"status\":\"0\""));
    }

    @Test
    public void aCollaborationDoesNotStartBeforeItsBookedSlot() throws Exception {
        // The slot is set for tomorrow, so it is in the future whenever the test runs.
        String tomorrow = java.time.LocalDate.now().plusDays(1).toString();
        serveWorkbench(new String[]{"AN-D-M2-008", "协作工作台"},
                "\"zj-coop/coopDiagnosisRec/list\":[{\"id\":\"x-3\",\"status\":\"0\",\"applyUid\":\"doc-7\",\"acceptUid\":\"doc-8\",\"patientName\":\"韦小明\","
                        + "\"acceptDoctorName\":\"韩医生\",\"acceptOrgName\":\"第三医院\",\"sourceStartDate\":\"" + tomorrow + " 09:00:00\",\"sourceEndDate\":\"" + tomorrow + " 09:30:00\"}]");
        openMenu("协作工作台", QBCXiezuo_workplat_listActivity.class);
        waitFor("the waiting collaboration", () -> screenTexts().toString().contains("韩医生"));

        click(row("韩医生").findViewById(R.id.qbc_wz_ok));
        // The refusal arrives as a toast after the server call, hence the wait.
        waitFor("the refusal", () -> "未到预约时间".equals(lastToast()));
        // The record keeps status 0, so it was not started.
        assertTrue(backend.records("zj-coop/coopDiagnosisRec").contains("\"status\":\"0\""));
    }
}
