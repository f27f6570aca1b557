/*
 * Robolectric tests that drive the doctor studio's workbench screens. Each test first hands canned
 * JSON for a menu code and its backend endpoints to serveWorkbench, then opens that menu's
 * activity with openMenu. From there it taps through rows into the next activity, or checks what
 * the backend recorded. Screens fill asynchronously, so every read of rendered text or adapter
 * data sits behind a waitFor. Between screens the only shared state is what WorkbenchRun exposes:
 * the backend's records, started intents, toasts and the app's stored preferences.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.QBCChatActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.biangengtixing.QBCBiangengtixingActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.chufang.QBCPrescriptionActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCInterrogationDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.deathinfo.DeathinfoActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCQungSendActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCQungSendOkActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCSendHistoryActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.send.QBCSendPatientActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.wenzhen.QBCInterrogationActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCYaoPingNODataActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCYaoPingNOAdapter;
import com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang.QBCYongYaoNoActivity;
import com.ak.commonlibrary.utils.SPUtils;

import org.junit.Test;

/** The doctor's studio, from the workbench: consultations, prescriptions, group sends, reminders, adverse reactions, deaths. */
public class StudioJobTest extends WorkbenchRun {

    @Test
    public void aWaitingConsultationOpensOnItsDetailsIsAcceptedAndItsChatOpens() throws Exception {
        serveWorkbench(new String[]{"AN-D-M2-001", "图文问诊"},
                "\"urm-consult/consult/details\":[{\"id\":\"c-31\",\"doctorUid\":\"doc-7\",\"consultNo\":\"NO31\",\"dialogueId\":\"dlg-31\","
                        + "\"serviceCode\":\"GRAPHIC_CONSULT\",\"consultStatus\":\"2\",\"applyRealname\":\"张三\",\"patientName\":\"张三\",\"illnessDescribe\":\"头疼三天\"},"
                        + "{\"id\":\"c-34\",\"doctorUid\":\"doc-7\",\"dialogueId\":\"dlg-34\",\"serviceCode\":\"GRAPHIC_CONSULT\",\"consultStatus\":\"3\",\"applyRealname\":\"赵六\",\"patientName\":\"赵六\",\"illnessDescribe\":\"胸闷两天\"},"
                        + "{\"id\":\"c-32\",\"doctorUid\":\"doc-7\",\"serviceCode\":\"VIDEO_CONSULT\",\"consultStatus\":\"2\",\"applyRealname\":\"李四\"},"
                        + "{\"id\":\"c-33\",\"doctorUid\":\"doc-9\",\"serviceCode\":\"GRAPHIC_CONSULT\",\"consultStatus\":\"2\",\"applyRealname\":\"王五\"}]");
        QBCInterrogationActivity consults = openMenu("图文问诊", QBCInterrogationActivity.class);

        // The row on the shown 全部 page (the 待接诊 page beside it, off the screen, lists it too).
        waitFor("the consultation", () -> screenTexts().toString().contains("病情描述：头疼三天") && row("病情描述：头疼三天").getGlobalVisibleRect(new android.graphics.Rect()));
        // Checks the filtering across every page the list holds, not just the visible one.
        assertEquals(false, screenTexts().toString().contains("李四") || screenTexts().toString().contains("王五"));
        // The row opens on its own consultation's details.
        tap(row("病情描述：头疼三天").findViewById(R.id.onv));
        // The details screen loads its consultation separately, so its name field is polled until
        // it reads the served patient name.
        QBCInterrogationDetailsActivity detail = follow(QBCInterrogationDetailsActivity.class);
        waitFor("the details", () -> "张三".equals(((android.widget.TextView) detail.findViewById(R.id.qbc_wzdata_name)).getText().toString()));
        tap("返回");
        // Returning to the list activity is needed before its rows can be looked up again.
        backTo(consults);

        // The row is looked up afresh because the view found before the detour may have been
        // rebound.
        View row = row("病情描述：头疼三天");
        // consultStatus "2" is shown as 待接诊, and only in that state does the row's qbc_wz_ok
        // button accept.
        assertEquals("待接诊", ((android.widget.TextView) row.findViewById(R.id.qbc_wz_zt)).getText().toString());
        click(row.findViewById(R.id.qbc_wz_ok));

        Intent chat = started(QBCChatActivity.class);
        // The chat is keyed by the consultation's dialogueId, passed under the extra name exactly
        // as the app spells it.
        assertEquals("dlg-31", chat.getStringExtra("INTENT_DIALOGULEID"));
        // Accepted, the consultation is in progress.
        waitFor("the consultation in progress", () -> "进行中".equals(((android.widget.TextView) row("病情描述：头疼三天").findViewById(R.id.qbc_wz_zt)).getText().toString()));
        // Its details now offer only 进入诊室, which opens its chat again.
        tap(row("病情描述：头疼三天").findViewById(R.id.onv));
        QBCInterrogationDetailsActivity ongoing = follow(QBCInterrogationDetailsActivity.class);
        // The last list from screenTexts() holds the details screen's texts here. Waiting for 进行中
        // there shows the details reflect the accepted state.
        waitFor("the details in progress", () -> screenTexts().get(screenTexts().size() - 1).contains("进行中"));
        // Two drags bring the action buttons at the bottom of the details into view before the
        // screen's texts are read.
        dragUp(ongoing.findViewById(R.id.title_view).getRootView());
        dragUp(ongoing.findViewById(R.id.title_view).getRootView());
        java.util.List<String> buttons = screenTexts().get(screenTexts().size() - 1);
        // The message prints every text found, so a failure shows which leftover button appeared.
        assertEquals(buttons.toString(), false, buttons.contains("接诊") || buttons.contains("取消问诊") || buttons.contains("电子病历"));
        tap("进入诊室");
        assertEquals("dlg-31", started(QBCChatActivity.class).getStringExtra("INTENT_DIALOGULEID"));
    }

    @Test
    public void aConsultationAcceptedOnTheSecondPageReloadsTheListFromItsStart() throws Exception {
        StringBuilder consults = new StringBuilder();
        for (int i = 1; i <= 21; i++) {
            // The comma goes before every entry after the first. Entry i gets id c-(100+i) and
            // dialogue dlg-(100+i); for example i = 21 gives c-121, dlg-121 and 咳嗽21天.
            consults.append(i > 1 ? "," : "").append("{\"id\":\"c-").append(100 + i).append("\",\"doctorUid\":\"doc-7\",\"dialogueId\":\"dlg-").append(100 + i)
                    .append("\",\"serviceCode\":\"GRAPHIC_CONSULT\",\"consultStatus\":\"2\",\"applyRealname\":\"病人").append(i)
                    .append("\",\"patientName\":\"病人").append(i).append("\",\"illnessDescribe\":\"咳嗽").append(i).append("天\"}");
        }
        serveWorkbench(new String[]{"AN-D-M2-001", "图文问诊"}, "\"urm-consult/consult/details\":[" + consults + "]");
        QBCInterrogationActivity list = openMenu("图文问诊", QBCInterrogationActivity.class);
        // Item 0 of the pager's adapter is the 全部 page; its fragment view holds the list whose
        // adapter data is counted.
        android.support.v7.widget.RecyclerView all = ((android.support.v4.app.FragmentPagerAdapter) ((android.support.v4.view.ViewPager) list.findViewById(R.id.qbc_wz_ViewPager)).getAdapter())
                .getItem(0).getView().findViewById(R.id.qbc_wz_RecyclerView);
        // A Callable so that each call reads the adapter's current data rather than a snapshot.
        java.util.concurrent.Callable<java.util.List<?>> rows = () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) all.getAdapter()).getData();
        waitFor("the first page", () -> rows.call().size() == 20);

        // Scrolled to the list's end, the second page comes; its consultation is accepted.
        waitFor("the second page", () -> {
            // Each pass drags once more, because the second page is only requested once the list's
            // end is reached.
            dragUp(all);
            return rows.call().size() == 21 && screenTexts().toString().contains("病情描述：咳嗽21天");
        });
        click(row("病情描述：咳嗽21天").findViewById(R.id.qbc_wz_ok));
        // dlg-121 is the dialogue of entry 21, the only row on the second page.
        assertEquals("dlg-121", started(QBCChatActivity.class).getStringExtra("INTENT_DIALOGULEID"));

        // The list is loaded again from its first page: twenty consultations, each once.
        waitFor("the list reloaded", () -> rows.call().size() == 20);
        // After the count falls back to 20, a pause and a second check catch a late append that
        // would push it above 20 or repeat rows.
        idleFor(600);
        assertEquals(20, rows.call().size());
    }

    /**
     * Eight rows are served, seven finished (status "4") and the last waiting (status "2"). The
     * waiting row is scrolled into view in a recycled row view, so its state must be reset to
     * offer 接单.
     */
    @Test
    public void aWaitingConsultationScrolledIntoARowOfAFinishedOneOffersToBeAccepted() throws Exception {
        StringBuilder consults = new StringBuilder();
        for (int i = 1; i <= 8; i++) {
            // Entries 1 to 7 get status 4 and a trailing comma; entry 8 gets status 2 and none,
            // which keeps the JSON array well formed.
            consults.append("{\"id\":\"c-").append(200 + i).append("\",\"doctorUid\":\"doc-7\",\"serviceCode\":\"GRAPHIC_CONSULT\",\"consultStatus\":\"")
                    .append(i < 8 ? "4" : "2").append("\",\"applyRealname\":\"病人").append(i).append("\",\"illnessDescribe\":\"发热").append(i).append("天\"}").append(i < 8 ? "," : "");
        }
        serveWorkbench(new String[]{"AN-D-M2-001", "图文问诊"}, "\"urm-consult/consult/details\":[" + consults + "]");
        QBCInterrogationActivity list = openMenu("图文问诊", QBCInterrogationActivity.class);
        android.support.v7.widget.RecyclerView all = ((android.support.v4.app.FragmentPagerAdapter) ((android.support.v4.view.ViewPager) list.findViewById(R.id.qbc_wz_ViewPager)).getAdapter())
                .getItem(0).getView().findViewById(R.id.qbc_wz_RecyclerView);
        waitFor("the consultations", () -> all.getAdapter().getItemCount() == 8);

        // Scrolled down past the finished ones, the waiting consultation's row offers 接单.
        View waiting = waitFor("the waiting consultation", () -> {
            dragUp(all);
            // Position 7 is the eighth and waiting consultation. The returned View ends the wait,
            // while null keeps dragging.
            View last = all.getLayoutManager().findViewByPosition(7);
            return last != null && last.getGlobalVisibleRect(new android.graphics.Rect()) ? last : null;
        });
        assertEquals("待接诊", ((android.widget.TextView) waiting.findViewById(R.id.qbc_wz_zt)).getText().toString());
        assertEquals("接单", ((android.widget.TextView) waiting.findViewById(R.id.qbc_wz_ok)).getText().toString());
        // The second button, qbc_wz_off, must also be visible on the waiting row.
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.qbc_wz_off).getVisibility());
    }

    /**
     * Three residents are served; only a-1 and a-2 belong to doc-7, which gives the 共2人 count.
     */
    @Test
    public void theResidentsDueForACrowdChangeAreCountedAndOpenTheirRecords() throws Exception {
        serveWorkbench(new String[]{"AN-D-M7-009", "变更提醒"},
                "\"urm-familysign/fdsLabelCurrentRec/getAlternations\":[{\"doctorUid\":\"doc-7\",\"archiveId\":\"a-1\",\"patientName\":\"王小宝\",\"age\":\"7\"},"
                        + "{\"doctorUid\":\"doc-7\",\"archiveId\":\"a-2\",\"patientName\":\"赵大爷\",\"age\":\"65\"},"
                        + "{\"doctorUid\":\"doc-9\",\"archiveId\":\"a-3\",\"patientName\":\"钱阿姨\",\"age\":\"40\"}]");
        openMenu("变更提醒", QBCBiangengtixingActivity.class);

        // The first visit explains the list; "don't remind again" is kept for this doctor.
        idleFor(600);
        waitFor("the explanation", () -> screenTexts().toString().contains("本人签约居民过了生日需要手动变更人群分类"));
        // The explanation is taken to be the last window listed, so its checkbox and confirm
        // button are found inside it.
        View pop = windows().get(windows().size() - 1);
        click(pop.findViewById(R.id.tixingly));
        click(pop.findViewById(R.id.queding));
        // The flag read back under a key ending in doc-7 must be "1"; "0" is the default passed in
        // for when nothing is stored.
        assertEquals("1", SPUtils.get(app(), "BiangengZJJKtixingPop", "BiangengZJJKtixingPopdoc-7", "0"));

        // Two of the three residents are this doctor's.
        waitFor("the residents", () -> screenTexts().toString().contains("共2人"));
        click(row("王小宝"));
        // The patient record is opened with the resident's archiveId in the "id" extra.
        assertEquals("a-1", started(QBCPatientInfoActivity.class).getStringExtra("id"));
    }

    @Test
    public void theDeathsOfTheLastTwoMonthsAreListedAndSearched() throws Exception {
        // Forty days back falls inside the listed range; the third death, three months back, falls
        // outside it. That is why the count reads 共2人 with two of three served.
        String lately = java.time.LocalDate.now().minusDays(40).toString();
        serveWorkbench(new String[]{"AN-D-M7-010", "死亡信息"},
                "\"urm-familysign/fdsPatientDeathRec/findPage\":[{\"patientName\":\"孙老汉\",\"_idCardNo\":\"3301**********1234\",\"deathDate\":\"" + lately + "\",\"age\":\"88\",\"sex\":\"1\"},"
                        + "{\"patientName\":\"周奶奶\",\"_idCardNo\":\"3301**********5678\",\"deathDate\":\"" + java.time.LocalDate.now() + "\",\"age\":\"91\",\"sex\":\"2\"},"
                        + "{\"patientName\":\"钱老伯\",\"deathDate\":\"" + java.time.LocalDate.now().minusMonths(3) + "\",\"age\":\"79\",\"sex\":\"1\"}]");
        DeathinfoActivity deaths = openMenu("死亡信息", DeathinfoActivity.class);

        waitFor("the deaths", () -> screenTexts().toString().contains("孙老汉"));
        assertEquals("共2人", ((android.widget.TextView) deaths.findViewById(R.id.datasize)).getText().toString());
        View row = row("孙老汉");
        // The row shows the served date and masked ID number unchanged, behind their labels.
        assertEquals("死亡日期:" + lately, ((android.widget.TextView) row.findViewById(R.id.time)).getText().toString());
        assertEquals("身份证号:3301**********1234", ((android.widget.TextView) row.findViewById(R.id.shenfenzhenghao)).getText().toString());

        // A name typed in the search box, the list pulled down: only the matching deaths of the range.
        ((com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.search.CommonSearchViewWhtie) deaths.findViewById(R.id.search_view)).getEtSearch().setText("周");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) deaths.findViewById(R.id.easy_refresh_layout)).autoRefresh();
        waitFor("the search", () -> "共1人".equals(((android.widget.TextView) deaths.findViewById(R.id.datasize)).getText().toString()));
        assertEquals(false, screenTexts().toString().contains("孙老汉"));
    }

    /**
     * Twenty-three deaths make a first page of 20 and a second of 3, while the total 共23人 is shown
     * from the first load.
     */
    @Test
    public void theDeathsPageOnOnlyAtTheListsEndAndAPullAtItsTopReloads() throws Exception {
        StringBuilder deaths = new StringBuilder();
        for (int i = 1; i <= 23; i++) {
            // Each entry died i days ago, and its age is "9" followed by the last digit of i; for
            // example i = 12 gives "92".
            deaths.append(i > 1 ? "," : "").append("{\"patientName\":\"韩").append(i).append("\",\"deathDate\":\"")
                    .append(java.time.LocalDate.now().minusDays(i)).append("\",\"age\":\"9").append(i % 10).append("\",\"sex\":\"2\"}");
        }
        serveWorkbench(new String[]{"AN-D-M7-010", "死亡信息"}, "\"urm-familysign/fdsPatientDeathRec/findPage\":[" + deaths + "]");
        android.support.v7.widget.RecyclerView list = openMenu("死亡信息", DeathinfoActivity.class).findViewById(R.id.rv_content);
        java.util.concurrent.Callable<Integer> rows = () -> ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
        waitFor("the first page", () -> screenTexts().toString().contains("共23人"));

        // A drag up scrolls through the first twenty; the next page is asked for once the list's end is reached.
        dragUp(list);
        // After one drag the list can still scroll down and still holds 20 rows, so the next page
        // has not been requested before the end.
        assertEquals(true, list.canScrollVertically(1) && rows.call() == 20);
        // Drags repeat, at most 40 times, until the row count changes, so a load that never comes
        // ends the loop instead of hanging.
        for (int i = 0; i < 40 && rows.call() == 20; i++) {
            dragUp(list);
        }
        waitFor("the second page", () -> rows.call() == 23);
        // Dragged back down, the list scrolls; a pull at its top reloads the first page.
        dragDown(list);
        // A single drag down only scrolls; it must not reload and shrink the list.
        assertEquals(23, (int) rows.call());
        // Bounded like the loop above, until the pull at the top replaces the 23 rows with a fresh
        // first page.
        for (int i = 0; i < 40 && rows.call() == 23; i++) {
            dragDown(list);
        }
        waitFor("the first page again", () -> rows.call() == 20);
    }

    /**
     * The send screen is reached from the history screen, and the patient chooser from the send
     * screen. The chooser closes back into the send screen, which then shows the chosen names.
     */
    @Test
    public void aTextIsSentToTheChosenPatients() throws Exception {
        serveWorkbench(new String[]{"AN-D-M1-002", "群发助手"},
                "\"urm-special/doctor/pm/scan/list\":[{\"doctorUid\":\"doc-7\",\"patientUid\":\"pu-1\",\"patientArchiveId\":\"a-11\",\"patientName\":\"褚一\"},"
                        + "{\"doctorUid\":\"doc-7\",\"patientUid\":\"pu-2\",\"patientArchiveId\":\"a-12\",\"patientName\":\"卫二\"}]");
        QBCSendHistoryActivity history = openMenu("群发助手", QBCSendHistoryActivity.class);
        click(history.findViewById(R.id.qf_fs));
        QBCQungSendActivity send = follow(QBCQungSendActivity.class);

        click(send.findViewById(R.id.qbc_qf_xzrq));
        QBCSendPatientActivity choose = follow(QBCSendPatientActivity.class);
        // zhuyuan_tv_2 switches the chooser to the listing that shows the doctor's served
        // patients.
        click(choose.findViewById(R.id.zhuyuan_tv_2));
        waitFor("the doctor's patients", () -> screenTexts().toString().contains("褚一"));
        click(row("褚一"));
        // shown() picks the visible fasongtv among possibly several views with that id.
        click(shown(R.id.fasongtv));
        waitFor("the choice to close", choose::isFinishing);
        assertEquals("褚一", ((android.widget.TextView) send.findViewById(R.id.qbc_qf_Tv1)).getText().toString());

        type(send, R.id.editText, "周六上午社区义诊，欢迎参加");
        click(send.findViewById(R.id.qf_ok));
        started(QBCQungSendOkActivity.class);
        String kept = backend.records("urm-edu/send/messages");
        // Only pu-1 was chosen, so the recorded messages must carry its uid and no trace of pu-2.
        assertEquals(true, kept.contains("\"content\":\"周六上午社区义诊，欢迎参加\"")
                && kept.contains("\"receiverUid\":\"pu-1\"") && !kept.contains("pu-2"));
        // The send history, behind, lists the send with its patients.
        waitFor("the send in the history", () -> screenTexts().toString().contains("信息已分别发送给[1]位患者"));
        // The history row carries the count of receivers in its text and their names in
        // qfjl_t_tv2.
        assertEquals("褚一", ((android.widget.TextView) row("信息已分别发送给[1]位患者").findViewById(R.id.qfjl_t_tv2)).getText().toString());
    }

    @Test
    public void anAdverseReactionReportIsReviewedAndResubmittedWithItsNames() throws Exception {
        // A single served report, fully filled in, so the details screen can be submitted
        // unchanged.
        serveWorkbench(new String[]{"AN-D-M3-007", "药品不良反应"}, "\"urm-special/drug/report/app/list\":[{\"id\":\"r-3\",\"registerTime\":\"2026-12-02 10:00\","
                + "\"informationSource\":\"1\",\"reportType\":\"1\",\"severityLevel\":\"1\",\"patientName\":\"蒋三\",\"gender\":\"1\",\"birthday\":\"1960-05-01\","
                + "\"nationCode\":\"01\",\"nationName\":\"汉族\",\"weight\":\"60\",\"patientMobile\":\"13600000003\",\"caseNo\":\"MZ-3\",\"originalDisease\":\"高血压\","
                + "\"priorAdverseDrugEvent\":\"0\",\"familialAdverseEvent\":\"0\",\"relevantImportantInformation\":\"5\","
                + "\"suspectedDrugList\":[{\"name\":\"阿莫西林胶囊\"}],\"concomitantDrugList\":[{\"name\":\"硝苯地平片\"}],\"adverseEventReportName\":\"皮疹\","
                + "\"adverseEventDate\":\"2026-12-01\",\"adverseEventDesc\":\"服药后两小时全身皮疹\",\"adverseEventResult\":\"1\",\"drugWithdrawalResult\":\"1\","
                + "\"againDrug\":\"1\",\"effectOriginalDisease\":\"1\",\"reporterAppraise\":\"1\",\"reportUnitAppraise\":\"1\",\"reporterName\":\"周医生\","
                + "\"reporterMobile\":\"13900000021\",\"reporterOccupation\":\"0\",\"reporterEmail\":\"zhou@example.org\"}]");
        openMenu("药品不良反应", QBCYongYaoNoActivity.class);

        waitFor("the report", () -> screenTexts().toString().contains("患者：蒋三"));
        click(row("患者：蒋三"));
        QBCYaoPingNODataActivity report = follow(QBCYaoPingNODataActivity.class);
        // The list behind also shows the name: wait for the report's own rows to be filled.
        android.support.v7.widget.RecyclerView rows = report.findViewById(R.id.qbc_RecyclerView);
        // Polls the details adapter's rows for one whose intput_Content is the patient name, since
        // the list screen behind would satisfy a plain text check too early.
        waitFor("the report's rows", () -> ((QBCYaoPingNOAdapter) rows.getAdapter()).getData().stream().anyMatch(r -> "蒋三".equals(r.intput_Content)));
        click(report.findViewById(R.id.tijiao_tv));

        waitFor("the report to close", report::isFinishing);
        // A successful submit both closes the details and shows 提交成功.
        assertEquals("提交成功", lastToast());
        String kept = backend.records("urm-special/drug/report");
        // The names of the chosen report type and occupation are added from the app's dictionaries.
        assertEquals(true, kept.contains("\"reportTypeName\":\"跟踪报告\"") && kept.contains("\"reporterOccupationName\":\"医生\"")
                && kept.contains("\"adverseEventDesc\":\"服药后两小时全身皮疹\""));
    }

    @Test
    public void aPrescriptionInProgressOpensOnItsSlip() throws Exception {
        // The shared fields are reused by both the list endpoint and the details endpoint, so the
        // slip describes the same prescription as the row.
        String recipe = "\"id\":\"rc-1\",\"recipeId\":\"rc-1\",\"prescribeNo\":\"CF-1\",\"prescribeGroupNo\":\"G-1\",\"status\":\"1\",\"visitDoctorUid\":\"doc-7\","
                + "\"patientName\":\"孔明\",\"patientGender\":\"1\",\"patientAge\":\"45\",\"visitDeptName\":\"全科\",\"icdName\":\"上呼吸道感染\",\"orgName\":\"第一医院\"";
        serveWorkbench(new String[]{"AN-D-M2-002", "处方流转"},
                "\"urm-prescribe/recipe/master/doctor/recipe\":[{" + recipe + "}],\"urm-prescribe/drug/store/inside/prescribe/info\":[{" + recipe
                        + ",\"prescribeClass\":\"A\",\"prescribeSourceDetail\":\"A2\",\"prescribeApplySourceDetail\":\"\",\"orderValidityFlag\":\"1\","
                        + "\"prescriptionDetailRecResps\":[{\"itemName\":\"阿莫西林胶囊\",\"itemSpec\":\"0.25g*24粒\",\"drugAmount\":\"2\",\"drugAmountUnit\":\"盒\"}]}]");
        openMenu("处方流转", QBCPrescriptionActivity.class);

        // The row's text joins the department and diagnosis names with " | ".
        waitFor("the prescription", () -> screenTexts().toString().contains("全科 | 上呼吸道感染"));
        click(row("全科 | 上呼吸道感染").findViewById(R.id.onv));
        QBCPrescriptionDetailsActivity slip = follow(QBCPrescriptionDetailsActivity.class);

        // The slip's title is the served orgName followed by 处方笺.
        waitFor("the slip", () -> "第一医院处方笺".equals(((android.widget.TextView) slip.findViewById(R.id.cf_data_tv_1)).getText().toString()));
        assertEquals("姓名：孔明", ((android.widget.TextView) slip.findViewById(R.id.cfsh_data_tv3)).getText().toString());
        assertEquals("诊断：上呼吸道感染", ((android.widget.TextView) slip.findViewById(R.id.cfsh_data_tv7)).getText().toString());
    }
}
