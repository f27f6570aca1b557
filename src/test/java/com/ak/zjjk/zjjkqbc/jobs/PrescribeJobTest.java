/*
 * Drives the doctor's prescribing flow end to end under Robolectric against a seeded fake backend.
 * openFromChat serves the doctor, a consult and its dialogue, then logs in and reaches the
 * prescribing screen from the chat. fillRecordFromTemplate fills the record page, and the drug
 * page adds catalogue or past drugs and sends them. The seed strings are fragments of one JSON
 * object that maps endpoint paths to answers; each starts with a comma so it can be appended after
 * the consult entries. Assertions read backend.records, the bodies posted to an endpoint, as a
 * JSON array string, and PrescribeRulesTest reuses the static helpers.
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
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCTianjiayaopinFragment;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_yaopinxiangqing.QBCKaichufang_yaopinxiangqingActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.moban.QBCBingli_MobanActivity;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsBlActivity;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsBlDataActivity;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCLsYyActivity;
import com.ak.zjjk.zjjkqbc.activity.main.lieshibingli.QBCYyDataActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.myim.QBCImSingleBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;


/**
 * A western prescription from the chat with a patient: the doctor (with a CA certificate that signs
 * without a password) fills the record from a record template, adds a drug from the hospital's
 * catalogue, and sends the prescription, which the server keeps and the CA signs; or carries the
 * drugs of a past prescription into it (历史用药, 复用).
 */
// A tall screen, as the home screen's generated layout needs (see ChatJobTest).
@Config(qualifiers = "h1280dp")
public class PrescribeJobTest extends PrescribeRun {

    /** Prescribing rights, the CA certificate, the org (in-hospital only), a record template, the catalogue. */
    static final String SEED = "," + menus() + ","
            + "\"zj-infra/external/ca/doctor/getByUser\":[{\"uid\":\"doc-1\",\"certSubjectId\":\"cert-1\",\"sealInfo\":\"seal-1\",\"signNoSecret\":\"1\"}],"
            + "\"zj-infra/external/app/dict/org/manage/get\":[{\"sysStdOrgDictResp\":{\"preTenantId\":\"\"}}],"
            + "\"urm-prescribe/typical/diagnosis/template/list\":[{\"id\":\"bl-1\",\"templateName\":\"上呼吸道感染\",\"icdCode\":\"J06.9\","
            + "\"icdName\":\"急性上呼吸道感染\",\"mainDescribe\":\"咽痛三天\",\"nowIllRecord\":\"咽痛伴低热\",\"pastIllRecord\":\"无\","
            + "\"allergyHistory\":\"否认\",\"healthCure\":\"抗感染治疗\"}],"
            + "\"zj-infra/external/physic/list\":[{\"physicCode\":\"Y001\",\"physicName\":\"阿莫西林胶囊\",\"physicSpec\":\"0.25g*24粒\","
            + "\"packSpec\":\"24\",\"minDose\":\"0.25\",\"doseUnitName\":\"g\",\"physicUnitName\":\"盒\",\"packUnitName\":\"盒\","
            + "\"outpatientDefaultDosage\":\"0.5\",\"outpatientDefaultDosageUnitName\":\"g\",\"outpatientDefaultFrequency\":\"tid\","
            + "\"outpatientDefaultUsage\":\"po\",\"outpatientDefaultUsageName\":\"口服\",\"outpatientDefaultDay\":\"3\","
            + "\"physicPrice\":\"12.5\",\"sysStdPhysicDictResp\":{\"physicCode\":\"P-Y001\"}}],"
            + "\"zj-infra/external/app/dict/frequency\":[{\"freqDescribeCode\":\"tid\",\"freqMemo\":\"一日三次\",\"freqCount\":\"3\",\"freqInterval\":\"1\"}]";

    /**
     * Sends one prescription and checks the kept body. It then checks that the CA signature and
     * the signed-state update both carry the id the add answer gave.
     */
    @Test
    public void aWesternPrescriptionIsWrittenFromTheChatAndSigned() throws Exception {
        QBCKaichufangActivity rx = openPrescribing(SEED);
        fillRecordFromTemplate(rx);
        // xiayibu_tv leaves the record page for the drug page. The record must be filled first, or
        // the screen refuses with a toast (see PrescribeRulesTest).
        click(rx.findViewById(R.id.xiayibu_tv));
        // Once each page has slid in: the drug page's 上一步 shows the record again, whose 下一步 comes back.
        frame();
        tap("上一步");
        frame();
        tap("下一步");

        View drugs = drugPage(rx).getView();
        // Row 0's content_tv opens the catalogue popup that pickFirstDrug chooses from.
        tapChild(drugs.findViewById(R.id.qbc_RecyclerView), 0, R.id.content_tv);
        QBCKaichufang_yaopinxiangqingActivity drug = pickFirstDrug();
        // tianjiaqueding accepts the drug with the defaults the details screen took from the
        // catalogue entry. Once the drug is added, the details screen finishes.
        click(drug.findViewById(R.id.tianjiaqueding));
        waitFor("the drug in the prescription", drug::isFinishing);

        // shenhe_tv sends the prescription: it is posted to PRESCRIPTION_ADD and then signed
        // through the CA endpoints.
        click(drugs.findViewById(R.id.shenhe_tv));
        // records answers "[]" for an endpoint nothing was posted to, so this waits until the
        // signed-state update has been posted.
        waitFor("the prescription signed", () -> !backend.records("urm-prescribe/ca/state/new/modify").equals("[]"));
        // Lets two seconds of idle time pass, because the screen is only expected to be finishing
        // after that.
        idleFor(2000);
        waitFor("the prescribing screen to close", rx::isFinishing);

        // Exactly one recorded add means the prescription was sent once and not repeated.
        JsonArray kept = new JsonParser().parse(backend.records(PRESCRIPTION_ADD)).getAsJsonArray();
        assertEquals(1, kept.size());
        // The whole body serves as the failure message of the asserts below, so a mismatch shows
        // what was sent.
        String sent = kept.get(0).toString();
        JsonObject item = findItem(kept.get(0).getAsJsonObject());
        // This is the catalogue's physicCode, not the platform code P-Y001 held in
        // sysStdPhysicDictResp.
        assertEquals(sent, "Y001", item.get("itemCode").getAsString());
        // 0.5 g three times a day for 3 days: 4.5 g, 18 capsules of 0.25 g, one box of 24.
        assertEquals(sent, "1", item.get("drugAmount").getAsString());
        // J06.9 comes from the template's icdCode, so the record's diagnosis travelled with the
        // prescription.
        assertTrue(sent, sent.contains("J06.9"));
        // The CA signature and the signed state name the kept prescription (its id, as the answer gave it).
        String id = "[\"" + kept.get(0).getAsJsonObject().get("id").getAsString() + "\"]";
        JsonObject signature = new JsonParser().parse(backend.records("urm-prescribe/ca/sign/recipe")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(signature.toString(), id, signature.get("recipeMasterIds").toString());
        // diagnosisId is a plain string, so it is wrapped the same way and must equal the same id.
        assertEquals(signature.toString(), id, "[\"" + signature.get("diagnosisId").getAsString() + "\"]");
        JsonObject state = new JsonParser().parse(backend.records("urm-prescribe/ca/state/new/modify")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(state.toString(), id, state.get("recipeMasterIds").toString());
        assertEquals(state.toString(), id, state.get("prescriptionMasterIds").toString());
    }

    @Test
    public void theChronicDiseaseChosenForTheTenantGoesWithThePrescription() throws Exception {
        // The tenant whose western prescriptions name the patient's chronic or special disease.
        QBCKaichufangActivity rx = openFromChat(SEED + ",\"urm-prescribe/check/recipe/opsp/dise\":[{\"idCardNo\":\"330102198003150013\","
                + "\"opspDiseCode\":\"M00100\",\"opspDiseName\":\"高血压\"}]", R.id.kaichufang_tv, "250e0f5b264435b88a1da297ab5c9173");
        fillRecordFromTemplate(rx);
        click(rx.findViewById(R.id.xiayibu_tv));
        View drugs = drugPage(rx).getView();
        // mantebingly opens the list of the patient's diseases, answered by the extra opsp/dise
        // entry of the seed.
        click(drugs.findViewById(R.id.mantebingly));
        tapRow(waitFor("the patient's diseases", () -> {
            // The list sits in the topmost window. The supplier answers null until the list has
            // rows, which keeps waitFor polling.
            RecyclerView rv = windows().get(windows().size() - 1).findViewById(R.id.recycleview);
            return rv != null && rv.getAdapter().getItemCount() > 0 ? rv : null;
        }), 0);
        // The chosen disease's name now shows on the drug page.
        assertEquals("高血压", ((TextView) drugs.findViewById(R.id.mantebing_neirong)).getText().toString());

        tapChild(drugs.findViewById(R.id.qbc_RecyclerView), 0, R.id.content_tv);
        QBCKaichufang_yaopinxiangqingActivity drug = pickFirstDrug();
        click(drug.findViewById(R.id.tianjiaqueding));
        waitFor("the drug in the prescription", drug::isFinishing);
        click(drugs.findViewById(R.id.shenhe_tv));
        // Waits only for the add body, since the disease code is checked in it and the signing
        // steps are not asserted here.
        waitFor("the prescription", () -> !backend.records(PRESCRIPTION_ADD).equals("[]"));
        String sent = backend.records(PRESCRIPTION_ADD);
        assertTrue(sent, sent.contains("\"opspDiseCode\":\"M00100\""));
    }

    @Test
    public void thePatientsPastPrescriptionsShowTheirSecondPageWhenTheListIsDraggedToItsEnd() throws Exception {
        // 25 past prescriptions of the patient: a page of 20, then 5 more.
        StringBuilder past = new StringBuilder(",\"urm-prescribe/history/records/getMasterList\":[");
        // Builds 25 comma-separated entries. Each carries its index in the id and in the diagnosis
        // name, and a zero-padded day in visitTime.
        for (int i = 1; i <= 25; i++) {
            past.append(i > 1 ? "," : "").append(String.format(Locale.ROOT, "{\"id\":\"past-rx-%d\",\"patientIdCardNo\":\"330102198003150013\","
                    + "\"visitTime\":\"2025-02-%02d\",\"icdName\":\"旧方诊断%d\"}", i, i, i));
        }
        // The closing bracket ends the array the builder began.
        QBCKaichufangActivity rx = openPrescribing(SEED + past + "]");
        fillRecordFromTemplate(rx);
        click(rx.findViewById(R.id.xiayibu_tv));
        tap("历史用药");
        QBCLsYyActivity history = follow(QBCLsYyActivity.class);
        RecyclerView list = history.findViewById(R.id.lsbl_RecyclerView);
        // The 1、 prefix does not count rows: the 25th row shows it too, as checked below.
        waitFor("the first page", () -> screenTexts().toString().contains("诊断名称：1、旧方诊断1"));

        // Dragging the list up past its end asks for the next page.
        dragUp(list);
        // 20 rows of the first page plus 5 of the second make 25.
        waitFor("the second page", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 25);
        // A second drag scrolls the 25th row into view so its text is on screen.
        dragUp(list);
        waitFor("the last row shown", () -> screenTexts().toString().contains("诊断名称：1、旧方诊断25"));
    }

    /** A past record of the patient, and a past prescription (胃溃疡) with its two drugs. */
    static final String HISTORY = ",\"urm-prescribe/history/records/getList\":[{\"id\":\"his-31\",\"visitTime\":\"2026-02-11\",\"icdName\":\"慢性胃炎\"}],"
            + "\"urm-prescribe/history/records/getMasterList\":[{\"id\":\"hrx-31\",\"visitTime\":\"2026-03-02\",\"icdName\":\"胃溃疡\"}],"
            + "\"urm-prescribe/history/records/getPrescribeDetail\":[" + pastDrug("Y101", "奥美拉唑肠溶胶囊", "20mg*14粒", "20", "mg", "18.6") + ","
            + pastDrug("Y102", "铝碳酸镁咀嚼片", "0.5g*20片", "1", "g", "9.8") + "]";

    /**
     * Builds one detail row of past prescription hrx-31, which ties the drug to the master entry
     * HISTORY serves. The name fills both itemName and drugName, and the code fills itemCode and,
     * with P- ahead, platDrugCode. Every drug is one box, oral (po), twice a day for 5 days.
     */
    static String pastDrug(String code, String name, String spec, String dose, String unit, String price) {
        return "{\"prescriptionId\":\"hrx-31\",\"itemCode\":\"" + code + "\",\"itemName\":\"" + name + "\",\"drugName\":\"" + name
                + "\",\"itemSpec\":\"" + spec + "\",\"itemQuantity\":\"1\",\"itemUnit\":\"盒\",\"itemPrice\":\"" + price + "\",\"drugDosage\":\"" + dose
                + "\",\"drugDosageUnit\":\"" + unit + "\",\"drugAmount\":\"1\",\"drugAmountUnit\":\"盒\",\"usageCode\":\"po\",\"usageName\":\"口服\","
                + "\"frequencyCode\":\"bid\",\"frequencyName\":\"一日两次\",\"frequency\":\"一日两次\",\"dayCount\":\"5\",\"platDrugCode\":\"P-" + code + "\"}";
    }

    /**
     * Reuses past prescription hrx-31: its two drugs come into the prescription with their doses
     * and prices. The record history and the prescription history stay apart.
     */
    @Test
    public void aPastPrescriptionsDrugsAreReusedWithTheirNamesDosesAndPrices() throws Exception {
        QBCKaichufangActivity rx = openPrescribing(SEED + HISTORY);
        fillRecordFromTemplate(rx);
        click(rx.findViewById(R.id.xiayibu_tv));
        tap("历史用药");
        follow(QBCLsYyActivity.class);
        waitFor("the past prescription", () -> screenTexts().toString().contains("诊断名称：1、胃溃疡"));
        // Tapping the row opens the prescription's drugs.
        tap("诊断名称：1、胃溃疡");
        // The drug history lists prescriptions only, not the past record answered by getList.
        assertFalse(screenTexts().toString(), screenTexts().toString().contains("慢性胃炎"));
        QBCYyDataActivity drugs = follow(QBCYyDataActivity.class);
        // A row shows the drug's name, then its spec, quantity and units in parentheses.
        waitFor("its drugs", () -> screenTexts().toString().contains("铝碳酸镁咀嚼片(0.5g*20片*1盒/盒)"));
        assertEquals(2, ((RecyclerView) drugs.findViewById(R.id.recycleview)).getAdapter().getItemCount());
        // 复用 carries both drugs into the prescription and returns to the drug page.
        tap("复用");

        waitFor("the drugs in the prescription", () -> screenTexts().toString().contains("铝碳酸镁咀嚼片"));
        // The line is built from dayCount, usageName, drugDosage with its unit, and the frequency
        // text of the past detail.
        assertTrue(screenTexts().toString(), screenTexts().toString().contains("奥美拉唑肠溶胶囊, 用药5天, 口服   20mg/次   一日两次"));

        // Back on the record page, 历史病历 lists the past records alone.
        View page = drugPage(rx).getView();
        click(page.findViewById(R.id.shangyibu_tv));
        tap("历史病历");
        QBCLsBlActivity records = follow(QBCLsBlActivity.class);
        waitFor("the past record", () -> screenTexts().toString().contains("诊断名称：1、慢性胃炎"));
        // The past prescription stays out of the record history.
        assertFalse(screenTexts().toString(), screenTexts().toString().contains("胃溃疡"));
        // Closing the history returns to the record page without choosing a record.
        records.finish();

        // Returns to the drug page. The view read above is the same fragment's, so its send button
        // still works after the round trip.
        click(rx.findViewById(R.id.xiayibu_tv));
        click(page.findViewById(R.id.shenhe_tv));
        waitFor("the prescription signed", () -> !backend.records("urm-prescribe/ca/state/new/modify").equals("[]"));
        String sent = backend.records(PRESCRIPTION_ADD);
        // The names, prices and Y102's code in the posted body are those of the past
        // prescription's details, not of the catalogue.
        assertTrue(sent, sent.contains("\"itemName\":\"奥美拉唑肠溶胶囊\"") && sent.contains("\"itemPrice\":\"18.6\"")
                && sent.contains("\"itemName\":\"铝碳酸镁咀嚼片\"") && sent.contains("\"itemPrice\":\"9.8\"") && sent.contains("\"itemCode\":\"Y102\""));
    }

    /** The tenant audits prescriptions with the rational-use engine, which finds this about the drug (severity 9 blocks). */
    static String engineFinds(String severity) {
        // RationalDrugUse marks the tenant as auditing with the engine. The engine's answer is one
        // string holding escaped JSON, hence the doubled escapes, and it carries the severity
        // passed in.
        return ",\"zj-infra/external/parm/get\":[{\"parameterCode\":\"RationalDrugUse\",\"parameterValue\":\"0\"}],"
                + "\"urm-prescribe/pharmary/engine/asyncengine\":[\"{\\\"drug_name\\\":\\\"阿莫西林胶囊\\\",\\\"error_info\\\":\\\"青霉素类，需皮试\\\","
                + "\\\"advice\\\":\\\"皮试阴性后使用\\\",\\\"severity\\\":\\\"" + severity + "\\\"}\"]";
    }

    /**
     * Severity 1 only warns: the doctor continues past the finding, and the prescription is sent
     * and signed.
     */
    @Test
    public void theRationalUseEngineWarnsAndTheDoctorSendsThePrescriptionOn() throws Exception {
        QBCKaichufangActivity rx = openPrescribing(SEED + engineFinds("1"));
        fillRecordFromTemplate(rx);
        click(rx.findViewById(R.id.xiayibu_tv));
        View drugs = drugPage(rx).getView();
        tapChild(drugs.findViewById(R.id.qbc_RecyclerView), 0, R.id.content_tv);
        QBCKaichufang_yaopinxiangqingActivity drug = pickFirstDrug();
        click(drug.findViewById(R.id.tianjiaqueding));
        waitFor("the drug in the prescription", drug::isFinishing);

        click(drugs.findViewById(R.id.shenhe_tv));
        waitFor("the engine's warning", () -> screenTexts().toString().contains("青霉素类，需皮试"));
        // 继续发送审核 is offered here but not for severity 9 (see PrescribeRulesTest).
        click(textView("继续发送审核"));
        waitFor("the prescription signed", () -> !backend.records("urm-prescribe/ca/state/new/modify").equals("[]"));
        String sent = backend.records(PRESCRIPTION_ADD);
        // The engine's finding goes into the posted body along with the prescription.
        assertTrue(sent, sent.contains("需皮试"));
    }

    /** The doctor opens the consult's chat from the home screen and starts a western prescription. */
    static QBCKaichufangActivity openPrescribing(String seed) throws Exception {
        // kaichufang_tv is the chat's western prescription entry.
        return openFromChat(seed, R.id.kaichufang_tv);
    }

    /**
     * One dialogue id ties together the served dialogue, the consult details and the patient's IM
     * message.
     */
    static final String DIALOGUE = "dlg-rx";

    /**
     * The doctor has a consult in progress with patient pat-1, who has written; the doctor logs in,
     * opens the dialogue from the home screen and taps the chat's entry (prescription, exam, lab ...).
     */
    static QBCKaichufangActivity openFromChat(String seed, int entry) throws Exception {
        // T1 is the terminal of the workbench jobs' tenant.
        return openFromChat(seed, entry, T1);
    }

    /** As above, for a doctor of the tenant with this terminal (the key the tenant's blocks in QBCMainActivity name). */
    static QBCKaichufangActivity openFromChat(String seed, int entry, String terminal) throws Exception {
        // Sets the consult's endTime one hour after the current time, in the format the consult
        // answer uses, so it lies ahead while the test runs.
        String end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(System.currentTimeMillis() + 3600_000L));
        // The doctor's profile names its tenant, which the prescribing screen reads.
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-1", "李医生",
                        tenant("doc-1", terminal, "示范医院", "第一医院").replaceFirst("\\{", "{\"tenantId\":\"t-1\",")) + "]",
                "{\"ums/im/dialogue\":[{\"dialogueId\":\"" + DIALOGUE + "\",\"type\":1,\"scene\":\"GRAPHIC_CONSULT\",\"name\":\"张三\","
                        + "\"dialogueMembers\":[{\"uid\":\"doc-1\"},{\"uid\":\"pat-1\"}]}],"
                        + "\"urm-consult/consult/details/get/dialogue\":[{\"id\":\"c-200001\",\"dialogueId\":\"" + DIALOGUE
                        + "\",\"serviceCode\":\"GRAPHIC_CONSULT\",\"consultStatus\":\"3\",\"applyUid\":\"pat-1\",\"applyRealname\":\"张三\",\"patientIdCardNo\":\"330102198003150013\","
                        + "\"endTime\":\"" + end + "\"}]" + seed + "}");
        // The patient's message is sent before login, so the sync after login brings it and the
        // dialogue can show on the home list.
        backend.imSend("pat-1", DIALOGUE, 1, "{\"text\":\"医生，我咽痛三天了\"}");
        logIn(toLogin(), PHONE, "Yisheng2024");
        QBCMainActivity main = follow(QBCMainActivity.class);
        // The home list can show the dialogue only once the IM store holds it.
        waitFor("the message synced", () -> QBCImSingleBean.getInstance().getOneDialogue(DIALOGUE) != null);
        // The home list drops a refresh that comes less than a second after the last one.
        Thread.sleep(1000);
        ((SmartRefreshLayout) main.findViewById(R.id.easy_refresh_layout)).autoRefresh();
        RecyclerView home = main.findViewById(R.id.rv_content);
        // waitFor polls until rowShowing answers a row, then returns that row's position.
        int row = waitFor("the dialogue on the home screen", () -> rowShowing(home, "医生，我咽痛三天了"));
        // Tapping the row's content child opens the chat.
        tapChild(home, row, R.id.content);
        QBCChatActivity chat = follow(QBCChatActivity.class);
        // The entry is clicked only once it is visible.
        waitFor("the chat's entry", () -> chat.findViewById(entry).getVisibility() == View.VISIBLE);
        click(chat.findViewById(entry));
        return follow(QBCKaichufangActivity.class);
    }

    /** The position of the list's row that shows this text, or null. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static Integer rowShowing(RecyclerView list, String text) {
        // Each row is bound into a new, unattached holder, so rows count even when the list has no
        // room to lay them out. The first row whose texts contain the text wins.
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            BaseViewHolder holder = (BaseViewHolder) adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (texts(holder.itemView).contains(text)) {
                return i;
            }
        }
        // No row matched.
        return null;
    }

    static String texts(View v) {
        // Works depth first: every TextView, including buttons and fields, adds its text and a
        // newline. Groups add their children's texts in order.
        StringBuilder sb = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "\n" : "");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Fills the record of the prescribing screen from the record template 上呼吸道感染. */
    static void fillRecordFromTemplate(QBCKaichufangActivity rx) throws Exception {
        // mobantoply opens the record templates.
        click(rx.findViewById(R.id.mobantoply));
        follow(QBCBingli_MobanActivity.class);
        waitFor("the record templates", () -> screenTexts().toString().contains("上呼吸道感染"));
        click(row("上呼吸道感染"));
        // The template's record opens, and fuyong carries it into the prescribing screen.
        QBCLsBlDataActivity record = follow(QBCLsBlDataActivity.class);
        click(record.findViewById(R.id.fuyong));
        // Once filled, the first record row holds the diagnosis, which is the template's icdName.
        waitFor("the record filled", () -> "急性上呼吸道感染".equals(rx.mQBCTianxiebingliBeanList.get(0).content));
    }

    /**
     * The endpoint the prescription body is posted to. Its records hold every send, so "[]" means
     * nothing was sent.
     */
    static final String PRESCRIPTION_ADD = "urm-prescribe/add/recipe/add";

    static Fragment drugPage(QBCKaichufangActivity rx) {
        return page(rx, QBCTianjiayaopinFragment.class);
    }

    /** The prescribing screen's page of this class. */
    static Fragment page(QBCKaichufangActivity rx, Class<? extends Fragment> cls) {
        // The first fragment of the class among the screen's fragments wins. If none is found, the
        // test fails with the page's name.
        for (Fragment f : rx.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    /** The first drug of the prescription body: of its first prescription. */
    static JsonObject findItem(JsonObject body) {
        // The body holds a list of prescriptions, each with its own list of detail rows, and only
        // the first of each is read.
        return body.getAsJsonArray("prescriptionInfoNewReqs").get(0).getAsJsonObject()
                .getAsJsonArray("prescriptionRecipeDetailReqs").get(0).getAsJsonObject();
    }
}
