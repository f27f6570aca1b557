package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.QBCYunZhenShiActivity;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.QBCYunZhenShiFragment;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.ZhenShi_DataAdapter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;

import org.junit.Test;

/** The cloud clinic, from the workbench: the doctor's consultations by status and service, the doctor's counts and the online switch. */
public class CloudClinicJobTest extends WorkbenchRun {

    private static String consult(String id, String doctor, String service, String status, String patient, String name, String illness) {
        return "{\"id\":\"" + id + "\",\"consultNo\":\"NO-" + id + "\",\"doctorUid\":\"" + doctor + "\",\"serviceCode\":\"" + service + "\",\"consultStatus\":\"" + status
                + "\",\"dialogueId\":\"dlg-" + id + "\",\"applyUid\":\"" + patient + "\",\"applyRealname\":\"" + name + "\",\"illnessDescribe\":\"" + illness + "\",\"applyTime\":\"2027-03-01 09:00:00\"}";
    }

    @Test
    public void theClinicListsTheDoctorsConsultationsAndKeepsTheOnlineSwitch() throws Exception {
        String waiting = consult("c-51", "doc-7", "GRAPHIC_CONSULT", "2", "p-51", "沈一", "咳嗽一周");
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-7", "周医生", tenant("doc-7", T1, "示范医院", "第一医院").replaceFirst("\\{", "{\"deptName\":\"全科\",")) + "]",
                "{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M2", "工作室", "AN-D-M2-009", "云诊室") + "],\"urm-consult/consult/details\":[" + waiting + "," + consult("c-52", "doc-7", "GRAPHIC_CONSULT", "2", "p-52", "韩二", "头晕三天") + ","
                        + consult("c-55", "doc-7", "VIDEO_CONSULT", "2", "p-55", "朱五", "手臂皮疹") + "," + consult("c-53", "doc-7", "GRAPHIC_CONSULT", "3", "p-51", "沈一", "复诊咨询") + ","
                        + consult("c-54", "doc-9", "GRAPHIC_CONSULT", "2", "p-54", "杨四", "腹泻") + "],"
                        + "\"urm-consult/doctor/config/list/uid\":[{\"id\":\"sv-51\",\"doctorUid\":\"doc-7\",\"serviceCode\":\"GRAPHIC_CONSULT\",\"serviceName\":\"图文问诊\",\"enabledFlag\":\"1\"},"
                        + "{\"id\":\"sv-52\",\"doctorUid\":\"doc-7\",\"serviceCode\":\"VIDEO_CONSULT\",\"serviceName\":\"视频问诊\",\"enabledFlag\":\"1\"}],"
                        + "\"urm-consult/consult/appraise/doctor/list\":[{\"doctorUid\":\"doc-7\",\"appraiseScore\":\"5\"},{\"doctorUid\":\"doc-7\",\"appraiseScore\":\"3\"},{\"doctorUid\":\"doc-9\",\"appraiseScore\":\"5\"}],"
                        + "\"urm-prescribe/add/recipe/add\":[{\"visitDoctorUid\":\"doc-7\"},{\"visitDoctorUid\":\"doc-7\"},{\"visitDoctorUid\":\"doc-9\"}]}");
        QBCYunZhenShiActivity clinic = openMenu("云诊室", QBCYunZhenShiActivity.class);

        // Each status tab lists the doctor's own consultations, with their counts by service.
        waitFor("the counts", () -> screenTexts().toString().contains("待接诊(3)") && screenTexts().toString().contains("进行中(1)"));
        waitFor("the waiting consultations", () -> page(clinic, "2").contains("咳嗽一周") && page(clinic, "2").contains("手臂皮疹"));
        assertTrue(page(clinic, "2"), page(clinic, "2").contains("全部(3)") && page(clinic, "2").contains("视频(1)") && !page(clinic, "2").contains("复诊咨询"));
        assertTrue(page(clinic, "2"), page(clinic, "2").contains("沈一|图文问诊|"));
        waitFor("the consultation in progress", () -> page(clinic, "3").contains("复诊咨询"));
        assertFalse(screenTexts().toString().contains("腹泻"));
        tap("图文(2)");
        waitFor("the graphic consultations", () -> !page(clinic, "2").contains("手臂皮疹"));
        assertTrue(page(clinic, "2").contains("头晕三天"));
        tap("进行中(1)");
        assertTrue(shown(R.id.ywz_tv2_v).isShown());

        // The doctor's distinct patients, prescriptions and share of good reviews.
        waitFor("the head counts", () -> "3".equals(text(clinic, R.id.yun_yishen_tv1)) && "2".equals(text(clinic, R.id.yun_yishen_tv2)));
        assertEquals("50%", text(clinic, R.id.yun_yishen_tv3));

        // Offline at first: the switch puts the clinic online after its notice, and reads it back when reopened.
        waitFor("the state read", () -> clinic.findViewById(R.id.yzs_zt).hasOnClickListeners());
        tap("上线");
        waitFor("the notice", () -> screenTexts().toString().contains("不再提示"));
        tap("关闭");
        waitFor("the clinic online", () -> backend.records("urm-consult/room/config").contains("\"onlineFlag\":\"1\""));
        tap("返回");
        clickRow("云诊室");
        QBCYunZhenShiActivity again = follow(QBCYunZhenShiActivity.class);
        waitFor("the state read", () -> again.findViewById(R.id.yzs_zt).hasOnClickListeners());
        tap("下线");
        waitFor("the clinic offline", () -> backend.records("urm-consult/room/config").contains("\"onlineFlag\":\"0\""));

        // A waiting consultation opens on its details.
        waitFor("the waiting list", () -> screenTexts().toString().contains("咳嗽一周"));
        tap(row("咳嗽一周").findViewById(R.id.yun_data_name));
        QBCInterrogationDetailsActivity detail = follow(QBCInterrogationDetailsActivity.class);
        assertEquals("c-51", detail.getIntent().getStringExtra("getId"));
        waitFor("the details", () -> screenTexts().get(screenTexts().size() - 1).toString().contains("咳嗽一周"));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown texts of the clinic's page of this status, and the illnesses its list holds (also those below the screen). */
    private static String page(QBCYunZhenShiActivity clinic, String status) {
        for (Fragment f : clinic.getSupportFragmentManager().getFragments()) {
            if (f instanceof QBCYunZhenShiFragment && status.equals(f.getArguments().getString("TYPE")) && f.getView() != null) {
                StringBuilder out = texts(f.getView(), new StringBuilder());
                for (QBCWenzhenlistBean.ListBean c : ((ZhenShi_DataAdapter) ((RecyclerView) f.getView().findViewById(R.id.RecyclerView_data)).getAdapter()).getData()) {
                    out.append(c.getIllnessDescribe()).append('|');
                }
                return out.toString();
            }
        }
        return "";
    }

    private static StringBuilder texts(View v, StringBuilder out) {
        if (v instanceof TextView && v.isShown()) {
            out.append(((TextView) v).getText()).append('|');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
