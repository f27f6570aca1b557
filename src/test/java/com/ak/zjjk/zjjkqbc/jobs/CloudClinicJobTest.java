/*
 * Logs a doctor in against a served backend and walks the cloud clinic from the home card into the
 * workbench page. It checks which consultations are counted and listed, the head counts and the
 * online switch, then accepts one waiting consultation and cancels another. The data mixes doc-7's
 * consultations with one of doc-9 and has one patient with two consultations, so the checks show
 * filtering by doctor, status and service, and distinct counting.
 */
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
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.QBCYunZhenShiActivity;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.QBCYunZhenShiFragment;
import com.ak.zjjk.zjjkqbc.activity.main.yungzhenshi.ZhenShi_DataAdapter;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCWenzhenlistBean;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;

import org.junit.Test;

/**
 * The cloud clinic, from the home and the workbench: the doctor's consultations by status and service, each kept once, the
 * doctor's counts, the online switch, and a waiting consultation accepted or cancelled from its details.
 */
public class CloudClinicJobTest extends WorkbenchRun {

    /**
     * Builds one consultation record. consultNo and dialogueId are derived from the id, so c-51
     * gives NO-c-51 and dlg-c-51. Callers change the fixed applyTime with replace to order
     * consultations in time.
     */
    private static String consult(String id, String doctor, String service, String status, String patient, String name, String illness) {
        return "{\"id\":\"" + id + "\",\"consultNo\":\"NO-" + id + "\",\"doctorUid\":\"" + doctor + "\",\"serviceCode\":\"" + service + "\",\"consultStatus\":\"" + status
                + "\",\"dialogueId\":\"dlg-" + id + "\",\"applyUid\":\"" + patient + "\",\"applyRealname\":\"" + name + "\",\"illnessDescribe\":\"" + illness + "\",\"applyTime\":\"2027-03-01 09:00:00\"}";
    }

    @Test
    public void theClinicListsTheDoctorsConsultationsAndKeepsTheOnlineSwitch() throws Exception {
        // replaceFirst adds deptName to the first object of the tenant JSON. Of the five
        // consultations, c-51, c-52 and c-55 are doc-7's waiting ones (status 2), c-53 is doc-7's
        // one in progress (status 3) and c-54 belongs to doc-9.
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-7", "周医生", tenant("doc-7", T1, "示范医院", "第一医院").replaceFirst("\\{", "{\"deptName\":\"全科\",")) + "]",
                "{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M2", "工作室", "AN-D-M2-009", "云诊室") + "],\"urm-consult/consult/details\":[" + consult("c-51", "doc-7", "GRAPHIC_CONSULT", "2", "p-51", "沈一", "咳嗽一周") + "," + consult("c-52", "doc-7", "GRAPHIC_CONSULT", "2", "p-52", "韩二", "头晕三天") + ","
                        + consult("c-55", "doc-7", "MEDICATION_CONSULT", "2", "p-55", "朱五", "手臂皮疹").replace("03-01 09:00", "03-02 10:30") + "," + consult("c-53", "doc-7", "GRAPHIC_CONSULT", "3", "p-51", "沈一", "复诊咨询") + ","
                        + consult("c-54", "doc-9", "GRAPHIC_CONSULT", "2", "p-54", "杨四", "腹泻").replace("03-01", "03-03") + "],"
                        + "\"urm-consult/doctor/config/list/uid\":[{\"id\":\"sv-51\",\"doctorUid\":\"doc-7\",\"serviceCode\":\"GRAPHIC_CONSULT\",\"serviceName\":\"图文问诊\",\"enabledFlag\":\"1\"},"
                        + "{\"id\":\"sv-52\",\"doctorUid\":\"doc-7\",\"serviceCode\":\"MEDICATION_CONSULT\",\"serviceName\":\"用药咨询\",\"enabledFlag\":\"1\"}],"
                        + "\"urm-consult/room/config\":[{\"id\":\"room-7\",\"doctorUid\":\"doc-7\",\"showFlag\":\"1\"}],"
                        + "\"zj-infra/std/basic/dict/list\":[{\"dictName\":\"CONSULT_CANCEL\",\"dictCode\":\"2\",\"dictValue\":\"建议线下就诊\"}],"
                        + "\"urm-consult/consult/appraise/doctor/list\":[{\"doctorUid\":\"doc-7\",\"appraiseScore\":\"5\"},{\"doctorUid\":\"doc-7\",\"appraiseScore\":\"3\"},{\"doctorUid\":\"doc-9\",\"appraiseScore\":\"5\"}],"
                        + "\"urm-prescribe/add/recipe/add\":[{\"visitDoctorUid\":\"doc-7\"},{\"visitDoctorUid\":\"doc-7\"},{\"visitDoctorUid\":\"doc-9\"}]}");
        logIn(toLogin(), PHONE, "Yisheng2024");
        QBCMainActivity main = follow(QBCMainActivity.class);

        // The home lists the clinic (its room shown) with its waiting count, dated by the doctor's latest waiting consultation.
        waitFor("the clinic on the home", () -> screenTexts().toString().contains("您的专属移动诊室"));
        // c-54 is later but belongs to doc-9, so the time shown is that of c-55, the latest of
        // doc-7's waiting consultations.
        assertEquals("2027-03-02 10:30", ((TextView) row("您的专属移动诊室").findViewById(R.id.tv_time)).getText().toString());
        // Three waiting consultations of doc-7: c-51, c-52 and c-55.
        assertEquals("3", ((TextView) row("您的专属移动诊室").findViewById(R.id.iv_red_hint)).getText().toString());
        openWorkbench(main);
        waitFor("the menu", () -> screenTexts().toString().contains("云诊室"));
        clickRow("云诊室");
        QBCYunZhenShiActivity clinic = follow(QBCYunZhenShiActivity.class);

        // Each status tab lists the doctor's own consultations, with their counts by service.
        waitFor("the counts", () -> screenTexts().toString().contains("待接诊(3)") && screenTexts().toString().contains("进行中(1)"));
        waitFor("the waiting consultations", () -> page(clinic, "2").contains("咳嗽一周") && page(clinic, "2").contains("手臂皮疹"));
        // The status-2 tab counts 3 in all and 1 medication, and leaves out c-53, which has status
        // 3.
        assertTrue(page(clinic, "2"), page(clinic, "2").contains("全部(3)") && page(clinic, "2").contains("用药(1)") && !page(clinic, "2").contains("复诊咨询"));
        // A row shows the patient's name followed by the serviceName, matched from the doctor's
        // service config by serviceCode.
        assertTrue(page(clinic, "2"), page(clinic, "2").contains("沈一|图文问诊|"));
        waitFor("the consultation in progress", () -> page(clinic, "3").contains("复诊咨询"));
        assertFalse(screenTexts().toString().contains("腹泻"));
        tap("图文(2)");
        // Filtering to graphic drops the medication c-55 and keeps c-51 and c-52.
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
        // The new state is sent back to the room config and recorded with onlineFlag 1.
        waitFor("the clinic online", () -> backend.records("urm-consult/room/config").contains("\"onlineFlag\":\"1\""));
        tap("返回");
        clickRow("云诊室");
        QBCYunZhenShiActivity again = follow(QBCYunZhenShiActivity.class);
        // The reopened page reads the online state, so its switch now offers 下线.
        waitFor("the state read", () -> again.findViewById(R.id.yzs_zt).hasOnClickListeners());
        tap("下线");
        waitFor("the clinic offline", () -> backend.records("urm-consult/room/config").contains("\"onlineFlag\":\"0\""));

        // A waiting graphic consultation opens on its details; 接诊 there moves it to 进行中 and opens its chat.
        waitFor("the waiting list", () -> screenTexts().toString().contains("咳嗽一周"));
        tap(row("咳嗽一周").findViewById(R.id.yun_data_name));
        QBCInterrogationDetailsActivity detail = follow(QBCInterrogationDetailsActivity.class);
        // The details page gets the consultation id, not its consultNo, as getId.
        assertEquals("c-51", detail.getIntent().getStringExtra("getId"));
        // Only the last list from screenTexts is searched, so the clinic page's own 咳嗽一周 row does
        // not satisfy this wait.
        waitFor("the details", () -> screenTexts().get(screenTexts().size() - 1).toString().contains("咳嗽一周"));
        // The buttons are below the fold: the doctor scrolls down to them.
        dragUp(detail.findViewById(R.id.title_view).getRootView());
        dragUp(detail.findViewById(R.id.title_view).getRootView());
        // Waiting, it offers only 接诊 and 取消问诊.
        java.util.List<String> waiting = screenTexts().get(screenTexts().size() - 1);
        assertTrue(waiting.toString(), waiting.contains("取消问诊") && !waiting.contains("进入诊室") && !waiting.contains("电子病历"));
        tap("接诊");
        // The chat opens on the dialogueId built by consult, which is dlg-c-51.
        assertEquals("dlg-c-51", started(QBCChatActivity.class).getStringExtra("INTENT_DIALOGULEID"));
        backTo(again);
        // c-51 moves from waiting to in progress, so 3 becomes 2 and 1 becomes 2.
        waitFor("the counts after 接诊", () -> screenTexts().toString().contains("待接诊(2)") && screenTexts().toString().contains("进行中(2)"));

        // The medication consultation opens on its own details; cancelled there for a reason, it is listed under 已取消 with it.
        tap("用药(1)");
        waitFor("the waiting medication consultation", () -> screenTexts().toString().contains("手臂皮疹"));
        tap(row("手臂皮疹").findViewById(R.id.yun_data_name));
        QBCInterrogationDetailsActivity other = follow(QBCInterrogationDetailsActivity.class);
        waitFor("its details", () -> screenTexts().get(screenTexts().size() - 1).contains("问题描述：手臂皮疹"));
        dragUp(other.findViewById(R.id.title_view).getRootView());
        dragUp(other.findViewById(R.id.title_view).getRootView());
        tap("取消问诊");
        // The reasons come from the CONSULT_CANCEL dictionary entry served above.
        waitFor("the reasons", () -> screenTexts().toString().contains("建议线下就诊"));
        // The reason is chosen by tapping the ly view of its row, and 确定 then confirms it.
        tap(row("建议线下就诊").findViewById(R.id.ly));
        tap("确定");
        waitFor("the cancelled details", () -> screenTexts().get(screenTexts().size() - 1).contains("已取消"));
        assertEquals("建议线下就诊", text(other, R.id.qbc_wz_data_qxyi));
        other.onBackPressed();
        backTo(again);
        waitFor("the counts after the cancel", () -> screenTexts().toString().contains("待接诊(1)"));
        tap("已取消");
        // Cancelled consultations are on the status-5 page, which shows the reason after a 取消原因
        // prefix.
        waitFor("the cancelled consultation", () -> page(again, "5").contains("取消原因：建议线下就诊|"));
    }

    /**
     * Reads the text of a TextView by id; a view of another type fails the cast.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown texts of the clinic's page of this status, and the illnesses its list holds (also those below the screen). */
    private static String page(QBCYunZhenShiActivity clinic, String status) {
        // Looks for the clinic's fragment whose TYPE argument equals the status and whose view
        // exists. If none matches, the empty string is returned, so waits keep polling until the
        // tab is built.
        for (Fragment f : clinic.getSupportFragmentManager().getFragments()) {
            if (f instanceof QBCYunZhenShiFragment && status.equals(f.getArguments().getString("TYPE")) && f.getView() != null) {
                StringBuilder out = texts(f.getView(), new StringBuilder());
                // Illnesses come from the adapter's data rather than from the views, so rows the
                // RecyclerView has not laid out are included. Each entry ends in |.
                for (QBCWenzhenlistBean.ListBean c : ((ZhenShi_DataAdapter) ((RecyclerView) f.getView().findViewById(R.id.RecyclerView_data)).getAdapter()).getData()) {
                    out.append(c.getIllnessDescribe()).append('|');
                }
                return out.toString();
            }
        }
        return "";
    }

    /**
     * Walks the view tree depth first and appends the text of each shown TextView followed by |.
     * This lets a check match texts together with their neighbours, as in 沈一|图文问诊|.
     */
    private static StringBuilder texts(View v, StringBuilder out) {
        if (v instanceof TextView && v.isShown()) {
            out.append(((TextView) v).getText()).append('|');
        }
        // The instanceof check in the condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
