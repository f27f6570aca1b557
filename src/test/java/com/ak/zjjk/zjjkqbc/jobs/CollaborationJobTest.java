package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_detialActivity;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat.QBCXiezuo_workplat_listActivity;
import com.evlalor.unifiedplatform.jobs.ShadowSdkSandboxActivityAuthority;
import com.tencent.liteav.tuiroom.ui.QBCRoomBaseCallActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Collaboration, from the workbench: the doctor cancels a collaboration that is waiting for its start, or starts it and opens its room. */
public class CollaborationJobTest extends WorkbenchRun {

    @Test
    public void aWaitingCollaborationIsCancelledWithItsReason() throws Exception {
        serveWorkbench(new String[]{"AN-D-M2-008", "协作工作台"},
                "\"zj-coop/coopDiagnosisRec/list\":[{\"id\":\"x-1\",\"status\":\"0\",\"applyUid\":\"doc-7\",\"patientName\":\"陈小明\","
                        + "\"acceptDoctorName\":\"林医生\",\"acceptOrgName\":\"第二医院\"}]");
        QBCXiezuo_workplat_listActivity work = openMenu("协作工作台", QBCXiezuo_workplat_listActivity.class);

        waitFor("the waiting collaboration", () -> screenTexts().toString().contains("林医生"));
        click(row("林医生").findViewById(R.id.qbc_wz_off));
        View pop = windows().get(windows().size() - 1);
        ((android.widget.TextView) pop.findViewById(R.id.sr_EditText)).setText("患者已转院");
        click(pop.findViewById(R.id.queding));

        waitFor("the cancellation", () -> backend.records("zj-coop/coopDiagnosisRec").contains("\"status\":\"3\""));
        String kept = backend.records("zj-coop/coopDiagnosisRec");
        assertTrue(kept, kept.contains("\"cancelReason\":\"患者已转院\"") && kept.contains("\"cancelBy\":\"周医生\""));
        ((ViewPager) work.findViewById(R.id.qbc_wz_ViewPager)).setCurrentItem(3);
        waitFor("the cancelled tab", () -> screenTexts().toString().contains("取消原因：患者已转院"));
        assertEquals("已取消", ((android.widget.TextView) row("取消原因：患者已转院").findViewById(R.id.qbc_wz_zt)).getText().toString());
    }

    /** A new application, booked for a slot that began ten minutes ago and ends in twenty, is started; its room stays open until the slot's end. */
    @Test
    @Config(shadows = ShadowSdkSandboxActivityAuthority.class)
    public void aWaitingCollaborationIsStartedInItsOwnDialogue() throws Exception {
        java.time.format.DateTimeFormatter time = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        serveWorkbench(new String[]{"AN-D-M2-008", "协作工作台"},
                "\"zj-coop/coopDiagnosisRec/list\":[{\"id\":\"x-2\",\"status\":\"0\",\"applyUid\":\"doc-7\",\"acceptUid\":\"doc-8\",\"patientName\":\"杨小红\","
                        + "\"applyDoctorName\":\"周医生\",\"acceptDoctorName\":\"许医生\",\"acceptOrgName\":\"第二医院\",\"sourceStartDate\":\""
                        + now.minusMinutes(10).format(time) + "\",\"sourceEndDate\":\"" + now.plusMinutes(20).format(time) + "\"}]");
        openMenu("协作工作台", QBCXiezuo_workplat_listActivity.class);

        waitFor("the waiting collaboration", () -> screenTexts().toString().contains("许医生"));
        click(row("许医生").findViewById(R.id.qbc_wz_ok));

        QBCXiezuo_workplat_detialActivity detail = follow(QBCXiezuo_workplat_detialActivity.class);
        assertEquals("x-2", detail.getIntent().getStringExtra("id"));
        String kept = backend.records("zj-coop/coopDiagnosisRec");
        assertTrue(kept, kept.contains("\"status\":\"1\"") && kept.matches("(?s).*\"sessionId\":\"[^\"]+\".*"));

        // The started collaboration has its video room, which the call screen opens by number.
        waitFor("the collaboration's details", () -> "结束问诊".equals(((com.ak.zjjk.zjjkqbc.utils.QBCTitleView) detail.findViewById(R.id.title_view)).getRightTv().getText().toString()));
        // The room counts down the time left to the slot's end, and stays open as it ticks.
        android.widget.TextView left = detail.findViewById(R.id.end_time);
        String first = waitFor("the time left", () -> "00:00:00".equals(left.getText().toString()) ? null : left.getText().toString());
        waitFor("the next tick", () -> !first.equals(left.getText().toString()));
        assertTrue(first, first.compareTo("00:19:00") > 0 && first.compareTo("00:20:00") < 0);
        assertTrue(screenTexts().toString(), !screenTexts().toString().contains("当前协作已结束"));
        click(detail.findViewById(R.id.goshipintv));
        QBCRoomBaseCallActivity call = follow(QBCRoomBaseCallActivity.class);
        String room = call.getIntent().getStringExtra("roomId");
        assertTrue(room + backend.records("zj-coop/coopDiagnosisRec"), room != null && Integer.parseInt(room) > 0);
        // This doctor has no video login, so the room refuses his entry: the screen says so and
        // closes, and he is not reported as having joined.
        waitFor("the refused room to close", call::isFinishing);
        assertEquals("进入房间失败", lastToast());
        assertTrue(backend.records("zj-coop/coopVideoClinicParticipant"), !backend.records("zj-coop/coopVideoClinicParticipant").contains("\"status\":\"1\""));
    }
}
