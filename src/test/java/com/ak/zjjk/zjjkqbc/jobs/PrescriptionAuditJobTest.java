/*
 * Checks the prescription-audit screen end to end on a served workbench. Each test serves canned
 * responses keyed by endpoint path, opens the audit menu and acts on rows and popups. It then
 * checks two things: what the backend recorded for the check path, and what the ViewPager's two
 * tabs list. The pending tab is the pager adapter's item 0 and the audited tab is item 1, each
 * read through its RecyclerView's BaseQuickAdapter data. The private builders key every id by one
 * number n (ck-n, rp-n, G-n), so the check list and the recipe details refer to the same
 * prescription.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.details.QBCPrescriptionDetailsActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCFauditActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.shenfang.QBCCFauditBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

/**
 * Prescription audit, from the workbench: a pending prescription refused with its reason, or passed
 * and signed with the doctor's certificate, leaves the pending tab for the audited one.
 */
public class PrescriptionAuditJobTest extends WorkbenchRun {

    @Test
    public void aRefusedPrescriptionIsAuditedAsNotPassed() throws Exception {
        // One pending western prescription (checkStatus 0) and one already audited (checkStatus 1)
        // are served. The audited one's checkTime is stamped with the current day, which the later
        // count of two audited rows relies on. The refuse reasons come from the
        // CHECK_REFUSE_REASON dictionary, and both patients' recipe details are served for the
        // group-number lookup.
        serveWorkbench(new String[]{"AN-D-M3-001", "处方审核"},
                "\"urm-prescribe/api/check/page/list\":[{\"id\":\"ck-31\",\"recipeId\":\"rp-31\",\"prescribeGroupNo\":\"G-31\",\"checkStatus\":\"0\",\"checkDoctorId\":\"doc-7\","
                        + "\"patientName\":\"秦小燕\",\"patientGender\":\"2\",\"patientAge\":\"46\",\"visitDeptName\":\"内科\",\"icdName\":\"高血压\",\"visitDoctorName\":\"钱医生\","
                        + "\"recipeTime\":\"2026-12-11 15:20:00\",\"drugTypeAmout\":\"1\",\"drugName\":\"苯磺酸氨氯地平片\",\"itemSpec\":\"5mg*28片\",\"drugAmount\":\"1\","
                        + "\"drugAmountUnit\":\"盒\",\"usageName\":\"口服\",\"drugDosage\":\"5\",\"drugDosageUnit\":\"mg\",\"frequency\":\"每日一次\",\"dayCount\":\"28\"},"
                        + "{\"id\":\"ck-32\",\"recipeId\":\"rp-32\",\"checkStatus\":\"1\",\"checkDoctorId\":\"doc-7\",\"patientName\":\"韦建国\",\"visitDeptName\":\"外科\",\"icdName\":\"痛风\",\"visitDoctorName\":\"孙医生\","
                        + "\"checkTime\":\"" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()) + " 09:10:00\"}],"
                        + "\"zj-infra/std/basic/dict/list\":[{\"dictName\":\"CHECK_REFUSE_REASON\",\"dictCode\":\"2\",\"dictValue\":\"用法用量不适宜\"}],"
                        + "\"urm-prescribe/recipe/prescribe/prescribeGroupNo\":[" + recipe("31", "秦小燕", "A", "苯磺酸氨氯地平片") + "," + recipe("32", "韦建国", "A", "别嘌醇片") + "]");
        QBCCFauditActivity audit = openMenu("处方审核", QBCCFauditActivity.class);

        waitFor("the pending prescription", () -> screenTexts().toString().contains("秦小燕"));
        // A western prescription's row shows its drugs, none of the herbal lines.
        String western = shownTexts(row("秦小燕"));
        // "null" would mean an unset field was rendered into the row, and 剂付 is the herbal dose
        // label, so neither may appear on a class-A row.
        assertFalse(western, western.contains("null") || western.contains("剂付"));
        // qbc_cfsh_btg is the row's refuse button; it opens the popup of reasons loaded from the
        // dictionary.
        tap(row("秦小燕").findViewById(R.id.qbc_cfsh_btg));
        waitFor("the reasons", () -> screenTexts().toString().contains("用法用量不适宜"));
        // The popup is the newest window and is captured before the reason is chosen, so its own
        // 确定 (queding) can be found in it.
        View pop = windows().get(windows().size() - 1);
        click(row("用法用量不适宜").findViewById(R.id.ly));
        tap(pop.findViewById(R.id.queding));

        // The wait ends only once the recorded check carries checkStatus 8, and the assertion then
        // requires the chosen reason's name in the same record.
        waitFor("the refusal", () -> backend.records("urm-prescribe/api/check").contains("\"checkStatus\":\"8\""));
        assertTrue(backend.records("urm-prescribe/api/check"), backend.records("urm-prescribe/api/check").contains("\"checkRefuseName\":\"用法用量不适宜\""));
        // The pending tab, reloaded, no longer holds it; the audited tab shows it not passed.
        ViewPager pager = audit.findViewById(R.id.qbc_wz_ViewPager);
        RecyclerView pending = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.qbc_wz_RecyclerView);
        // The wait is needed because the pending list empties only after its reload finishes, not
        // at the moment the refusal is recorded.
        waitFor("the pending tab emptied", () -> ((BaseQuickAdapter<?, ?>) pending.getAdapter()).getData().isEmpty());
        tap("已审核");
        // qbc_cfsh_zt is the row's state text; the refused prescription must read 不通过 there.
        waitFor("the audited prescription", () -> screenTexts().toString().contains("秦小燕")
                && "不通过".equals(((TextView) row("秦小燕").findViewById(R.id.qbc_cfsh_zt)).getText().toString()));
        RecyclerView audited = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.qbc_wz_RecyclerView);
        // The two rows are the one just refused plus the one served as already audited.
        assertTrue(((BaseQuickAdapter<?, ?>) audited.getAdapter()).getData().size() == 2); // with 韦建国's, passed before
        // The audited tab's date range reads from one date 至 the other.
        String range = PrescribeJobTest.texts((View) textView("至").getParent());
        // texts() ends every shown line with a newline, so the range must read as three lines, for
        // example "yyyy-MM-dd\n至\nyyyy-MM-dd\n", with a date on each side of 至.
        assertTrue(range, range.matches("\\d{4}-\\d\\d-\\d\\d\n至\n\\d{4}-\\d\\d-\\d\\d\n"));
        // Once the audited page has slid in and is scrolled to its end, the last row's 处方详情 (under its texts)
        // opens that prescription's details.
        frame();
        dragUp(audited);
        dragUp(audited);
        // The adapter position of the row holding 处方详情 is taken before the tap, so the expected
        // recipeId comes from that exact data entry.
        int shown = audited.getChildAdapterPosition(row("处方详情"));
        tap("处方详情");
        QBCPrescriptionDetailsActivity details = follow(QBCPrescriptionDetailsActivity.class);
        // The details activity receives the prescription's recipeId as its "ID" extra.
        assertEquals(((QBCCFauditBean.ListBean) ((BaseQuickAdapter<?, ?>) audited.getAdapter()).getData().get(shown)).getRecipeId(), details.getIntent().getStringExtra("ID"));
        // Audited, the details show the state's icon (this last row's: passed), a refused one's also its reason, and no 通过 or 不通过.
        auditedDetails(audit, details, "韦建国", R.mipmap.qbc_ico_cfsh_data_ok);
        dragDown(audited);
        dragDown(audited);
        // Two downward drags trigger a reload; waiting until 加载中 is gone keeps the next tap off
        // rows that are still loading.
        waitFor("the audited tab reloaded", () -> !screenTexts().toString().contains("加载中"));
        tap("秦小燕");
        String refused = auditedDetails(audit, follow(QBCPrescriptionDetailsActivity.class), "秦小燕", R.mipmap.qbc_ico_cfsh_data_off);
        // auditedDetails prefixes "\n" to the texts, so the reason line is matched as a whole line
        // even if it came first.
        assertTrue(refused, refused.contains("\n不通过原因：用法用量不适宜\n"));
    }

    @Test
    public void aPrescriptionRefusedOnTheSecondPageLeavesThePendingTabReloadedFromItsStart() throws Exception {
        // Builds 21 pending prescriptions numbered 51 to 71 for patients 1 to 21, with a comma
        // before every entry but the first.
        StringBuilder waiting = new StringBuilder();
        for (int i = 1; i <= 21; i++) {
            waiting.append(i > 1 ? "," : "").append(pending(String.valueOf(50 + i), "患者" + i));
        }
        serveWorkbench(new String[]{"AN-D-M3-001", "处方审核"}, "\"urm-prescribe/api/check/page/list\":[" + waiting + "],"
                + "\"zj-infra/std/basic/dict/list\":[{\"dictName\":\"CHECK_REFUSE_REASON\",\"dictCode\":\"2\",\"dictValue\":\"用法用量不适宜\"}]");
        QBCCFauditActivity audit = openMenu("处方审核", QBCCFauditActivity.class);
        RecyclerView pending = ((android.support.v4.app.FragmentPagerAdapter) ((ViewPager) audit.findViewById(R.id.qbc_wz_ViewPager)).getAdapter())
                .getItem(0).getView().findViewById(R.id.qbc_wz_RecyclerView);
        java.util.concurrent.Callable<Integer> rows = () -> ((BaseQuickAdapter<?, ?>) pending.getAdapter()).getData().size();
        // The first page holds 20 rows, so the 21st prescription arrives only with the second
        // page.
        waitFor("the first page", () -> rows.call() == 20);

        // Scrolled to the list's end, the second page comes; its prescription is refused.
        waitFor("the second page", () -> {
            // The drag sits inside the wait and repeats, because one drag may not reach the end;
            // the loop stops once the list has 21 rows and patient 21 is on screen.
            dragUp(pending);
            return rows.call() == 21 && screenTexts().toString().contains("患者21");
        });
        tap(row("患者21").findViewById(R.id.qbc_cfsh_btg));
        waitFor("the reasons", () -> screenTexts().toString().contains("用法用量不适宜"));
        View pop = windows().get(windows().size() - 1);
        click(row("用法用量不适宜").findViewById(R.id.ly));
        tap(pop.findViewById(R.id.queding));
        waitFor("the refusal", () -> backend.records("urm-prescribe/api/check").contains("\"checkStatus\":\"8\""));

        // The pending tab is loaded again from its first page: the twenty still pending, each once.
        waitFor("the pending tab reloaded", () -> !pendingPatients(audit).contains("患者21,") && !pendingPatients(audit).contains("患者21]"));
        // Exactly 20 rows means the reload replaced the list from its first page instead of
        // appending to it, so no patient appears twice.
        assertEquals(20, (int) rows.call());
    }

    /** In the usual CA setting (the org's caType not 2), 通过 signs with the doctor's certificate and passes that prescription only. */
    @Test
    public void aPassedPrescriptionIsAuditedAndTheOtherStaysPending() throws Exception {
        // Serves two pending prescriptions: a western one and a herbal one (recipeClass C). It
        // also serves doc-7's CA certificate record and an org setting with caType 1. Only the
        // herbal one's recipe details are served.
        serveWorkbench(new String[]{"AN-D-M3-001", "处方审核"},
                "\"urm-prescribe/api/check/page/list\":[" + pending("41", "贺小芳") + "," + herbal("42", "温小军") + "],"
                        + "\"zj-infra/external/ca/doctor\":[{\"uid\":\"doc-7\",\"certSubjectId\":\"cs-41\",\"sealInfo\":\"seal-41\",\"signNoSecret\":\"1\"}],"
                        + "\"zj-infra/external/app/dict/org/manage/get\":[{\"sysOrgExtendDictResp\":{\"caType\":\"1\"}}],"
                        + "\"urm-prescribe/recipe/prescribe/prescribeGroupNo\":[" + recipe("42", "温小军", "C", "黄芪") + "]");
        QBCCFauditActivity audit = openMenu("处方审核", QBCCFauditActivity.class);
        // The test waits until the static QBCAppConfig.CANSHUFENFA_CA reads "0" before tapping
        // pass, since the served caType 1 leads to that value once the org setting has loaded.
        waitFor("the org's CA type", () -> "0".equals(QBCAppConfig.CANSHUFENFA_CA));

        // The pending list keeps the served order.
        waitFor("the pending prescriptions", () -> pendingPatients(audit).equals("[贺小芳, 温小军]"));
        // qbc_cfsh_tg is the row's pass button.
        tap(row("贺小芳").findViewById(R.id.qbc_cfsh_tg));
        // Signed and passed, the audit closes; opened again, only the other one is pending.
        waitFor("the pass", audit::isFinishing);
        clickRow("处方审核");
        QBCCFauditActivity again = follow(QBCCFauditActivity.class);
        // A freshly opened audit lists nothing until its first load, so the wait for a non-empty
        // list comes before the exact comparison.
        waitFor("the pending tab", () -> !pendingPatients(again).equals("[]"));
        assertEquals("[温小军]", pendingPatients(again));
        // The herbal prescription's row shows its herb, doses and usage.
        String herbal = shownTexts(row("温小军"));
        // The herbal row builds "剂付:7剂" and "用法:水煎服" from the served tcmUsageQuantityName and
        // tcmMedicineUsage.
        assertTrue(herbal, herbal.contains("黄芪") && herbal.contains("剂付:7剂") && herbal.contains("用法:水煎服"));
        // Its details, pending, show 不通过 and 通过, which passes it too.
        tap("温小军");
        QBCPrescriptionDetailsActivity details = follow(QBCPrescriptionDetailsActivity.class);
        // While pending, the details show 不通过 and 通过 as consecutive shown lines.
        waitFor("不通过 and 通过", () -> shownTexts(details.getWindow().getDecorView()).contains("\n不通过\n通过\n"));
        // Two upward drags scroll the details down to the buttons before 通过 is tapped.
        dragUp(details.getWindow().getDecorView());
        dragUp(details.getWindow().getDecorView());
        tap("通过");
        waitFor("the pass", details::isFinishing);
        backTo(again);
        // After the second pass nothing remains pending, so the reopened audit's pending list must
        // read "[]".
        waitFor("the pending tab emptied", () -> pendingPatients(again).equals("[]"));
        tap("已审核");
        // A passed prescription's state text reads 审核通过 on the audited tab.
        waitFor("the audited prescription", () -> screenTexts().toString().contains("贺小芳")
                && "审核通过".equals(((TextView) row("贺小芳").findViewById(R.id.qbc_cfsh_zt)).getText().toString()));
    }

    /** The texts of an audited prescription's details, checked to show this state's icon and no 通过 or 不通过, before going back to the audit. */
    private static String auditedDetails(QBCCFauditActivity audit, QBCPrescriptionDetailsActivity details, String patient, int icon) throws Exception {
        String texts = waitFor(patient + "'s details", () -> shownTexts(details.getWindow().getDecorView()).contains("姓名：" + patient) ? "\n" + shownTexts(details.getWindow().getDecorView()) : null);
        ImageView state = details.findViewById(R.id.qbc_ico_cfsh_data_ImageView);
        assertTrue(texts, state.isShown() && !texts.contains("\n通过\n") && !texts.contains("\n不通过\n"));
        assertEquals(icon, org.robolectric.Shadows.shadowOf(state.getDrawable()).getCreatedFromResId());
        details.finish();
        backTo(audit);
        return texts;
    }

    /** The patients of the prescriptions the pending tab lists. */
    private static String pendingPatients(QBCCFauditActivity audit) {
        RecyclerView list = ((android.support.v4.app.FragmentPagerAdapter) ((ViewPager) audit.findViewById(R.id.qbc_wz_ViewPager)).getAdapter())
                .getItem(0).getView().findViewById(R.id.qbc_wz_RecyclerView);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (Object p : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((QBCCFauditBean.ListBean) p).getPatientName());
        }
        return names.toString();
    }

    /** The texts of the shown views of a row. */
    private static String shownTexts(View v) {
        String own = v instanceof TextView && v.isShown() ? ((TextView) v).getText() + "\n" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            own += shownTexts(((ViewGroup) v).getChildAt(i));
        }
        return own;
    }

    /** A herbal prescription (recipeClass C) waiting for doc-7's audit. */
    private static String herbal(String n, String patient) {
        // Carries the tcm quantity, usage and dosage-form fields that the herbal row and its
        // details display.
        return "{\"id\":\"ck-" + n + "\",\"recipeId\":\"rp-" + n + "\",\"prescribeGroupNo\":\"G-" + n + "\",\"checkStatus\":\"0\",\"checkDoctorId\":\"doc-7\","
                + "\"patientName\":\"" + patient + "\",\"visitDeptName\":\"中医科\",\"visitDoctorName\":\"孙医生\",\"recipeTime\":\"2026-12-12 10:00:00\",\"recipeClass\":\"C\","
                + "\"drugTypeAmout\":\"1\",\"drugName\":\"黄芪\",\"drugDosage\":\"15\",\"drugDosageUnit\":\"g\",\"usageName\":\"先煎\","
                + "\"tcmUsageQuantityName\":\"7剂\",\"tcmMedicineUsage\":\"水煎服\",\"tcmDosageFormName\":\"饮片\"}";
    }

    /** A prescription's details, western (class A) or herbal (C), of one drug (its state is its audit's). */
    private static String recipe(String n, String patient, String recipeClass, String drug) {
        // The tcm quantity and usage fields are filled in even for class A, so a western row
        // showing no herbal lines depends on the class and not on missing data.
        return "{\"id\":\"rp-" + n + "\",\"prescribeNo\":\"CF-" + n + "\",\"patientName\":\"" + patient + "\",\"orgName\":\"第一医院\",\"orderValidityFlag\":\"1\",\"prescribeClass\":\"" + recipeClass
                + "\",\"tcmUsageQuantityName\":\"7剂\",\"tcmMedicineUsage\":\"水煎服\",\"prescriptionDetailRecResps\":[{\"itemName\":\"" + drug + "\",\"itemSpec\":\"0.1g*30片\","
                + "\"drugAmount\":\"1\",\"drugAmountUnit\":\"盒\",\"usageName\":\"口服\",\"drugDosage\":\"15\",\"drugDosageUnit\":\"mg\",\"frequencyName\":\"每日一次\"}]}";
    }

    /** A prescription waiting for doc-7's audit. */
    private static String pending(String n, String patient) {
        return "{\"id\":\"ck-" + n + "\",\"recipeId\":\"rp-" + n + "\",\"prescribeGroupNo\":\"G-" + n + "\",\"checkStatus\":\"0\",\"checkDoctorId\":\"doc-7\","
                + "\"patientName\":\"" + patient + "\",\"visitDeptName\":\"全科\",\"visitDoctorName\":\"孙医生\",\"recipeTime\":\"2026-12-12 10:00:00\","
                + "\"drugTypeAmout\":\"1\",\"drugName\":\"二甲双胍片\",\"itemSpec\":\"0.5g*20片\",\"drugAmount\":\"1\",\"drugAmountUnit\":\"盒\",\"usageName\":\"口服\","
                + "\"drugDosage\":\"0.5\",\"drugDosageUnit\":\"g\",\"frequency\":\"每日两次\",\"dayCount\":\"10\"}";
    }
}
