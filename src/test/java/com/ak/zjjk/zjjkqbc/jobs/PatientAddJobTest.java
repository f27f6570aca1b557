/*
 * Adds a patient from the in-hospital ward list. openForm walks from login to the check-in form
 * for the ward's patient and checks what the form fills in from the ward record; the test then
 * completes the form, saves it and reads the saved archive back from the backend. SEED carries the
 * menu grant, the ward department, one in-hospital patient and the org dictionary record the QR
 * step asks for. PatientAddRulesTest reuses SEED and openForm, and decode reads the QR image the
 * form shows after saving.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientBaseInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCZhuYuanMainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * A patient added from the 患者 tab: an in-hospital patient not yet checked in (扫码报到) gets an
 * archive from the form the ward's record fills and the doctor completes; birthday and sex come
 * from the ID card number, and the form then shows the check-in QR code.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class PatientAddJobTest extends MainRun {

    /**
     * The patient's deptCode equals the ward department's thirdDeptCode, which ties the patient to
     * the doctor's ward; the ID card number is what the form takes birthday and sex from.
     */
    static final String SEED = "{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M5", "患者", "AN-D-ACCESS-009", "患者住院菜单权限") + "],"
            + "\"uaa/manage/user/staff/listBizDept\":[{\"deptName\":\"心内科病区\",\"deptCode\":\"D-1\",\"thirdDeptCode\":\"H-D-1\",\"deptGroup\":\"ZY\"}],"
            + "\"urm-his/hospital/patient/list\":[{\"patientName\":\"赵六\",\"patientSexName\":\"男\",\"patientAge\":\"70\",\"deptCode\":\"H-D-1\","
            + "\"inOrOut\":\"in\",\"ignoreFlag\":\"0\",\"manageStatus\":\"2\",\"idCardNo\":\"330106195603120013\",\"hisPatientId\":\"H-9\","
            + "\"visitNo\":\"V-9\",\"inDeptName\":\"心内科病区\",\"bedNo\":\"12\"}],"
            + "\"zj-infra/external/app/dict/org/manage/get\":[{\"sysStdOrgDictResp\":{\"appConfig\":\"wx-mini-1\"}}]}";

    @Test
    public void aCheckedInPatientIsKeptWithTheEnteredAndDerivedFields() throws Exception {
        // The doctor's other patients, kept before: the new archive is added beside them.
        QBCPatientBaseInfoActivity form = openForm(SEED.replaceFirst("}$", ",\"urm-special/user/patient\":[{\"id\":\"arch-1\",\"patientName\":\"张三\"},"
                + "{\"id\":\"arch-2\",\"patientName\":\"李四\"}]}"));
        type(form, R.id.shouji_name, "13700000009");
        type(form, R.id.xiangxidizhi_tv, "杭州市上城区解放路2号");
        click(form.findViewById(R.id.baocunly));

        JsonArray kept = waitFor("the archive kept", () -> {
            JsonArray a = new JsonParser().parse(backend.records("urm-special/user/patient")).getAsJsonArray();
            // Two archives were seeded, so a third means the save has reached the backend; until
            // then the lambda answers null and the wait goes on.
            return a.size() > 2 ? a : null;
        });
        // The earlier archives come back unchanged and first, so saving adds an archive and does
        // not replace the list.
        assertEquals("{\"id\":\"arch-1\",\"patientName\":\"张三\"}", kept.get(0).toString());
        assertEquals("{\"id\":\"arch-2\",\"patientName\":\"李四\"}", kept.get(1).toString());
        JsonObject p = kept.get(2).getAsJsonObject();
        assertEquals("赵六", p.get("patientName").getAsString());
        assertEquals("13700000009", p.get("mobile").getAsString());
        assertEquals("杭州市上城区解放路2号", p.get("detailedAddress").getAsString());
        // Birthday and sex follow the 18-digit ID number's layout: digits 7 to 14, 19560312, give
        // 1956-03-12, and the odd 17th digit, 1, marks a man, kept as gender 1.
        assertEquals("1956-03-12", p.get("birthday").getAsString());
        assertEquals("1", p.get("gender").getAsString());

        ImageView qr = form.findViewById(R.id.qbczhanwei_erweima);
        waitFor("the check-in QR code", () -> qr.getDrawable() != null);
        // Once saved, the save button is hidden while the QR code shows.
        assertEquals(View.INVISIBLE, form.findViewById(R.id.baocunly).getVisibility());
        // The check-in code the server made for the new archive.
        String code = new JsonParser().parse(backend.records("zj-infra/bus/qrcode")).getAsJsonArray().get(0).getAsJsonObject().get("qrcode").getAsString();
        // Only the end of the decoded text is compared, so the check is on the server's code and
        // not on the link's base.
        assertTrue(decode(qr), decode(qr).endsWith(code));
    }

    /** From the launcher: the 患者 tab, 住院患者, its 全部 tab and 扫码报到 on the ward's patient 赵六. */
    static QBCPatientBaseInfoActivity openForm(String seed) throws Exception {
        // The ward entry depends on the grant AN-D-ACCESS-009 in SEED's menu, and openPatients
        // waits for the menu to hold it before opening the tab.
        PatientJobTest.openPatients(PatientJobTest.enterFresh(seed), "AN-D-ACCESS-009");
        waitFor("the granted entry", () -> screenTexts().toString().contains("住院患者"));
        clickRow("住院患者");
        QBCZhuYuanMainActivity ward = follow(QBCZhuYuanMainActivity.class);
        // The ward, its doctor and its states each load the first tab's list (待管理): 全部 is
        // tapped once those answers are in, so none of them replaces its list.
        waitFor("the first tab's lists", () -> {
            if (!wardLoaded()) {
                return null;
            }
            // Checking again after half a second of idling gives a late answer that would reset
            // the list the chance to arrive first; the lambda answers null until both checks pass.
            idleFor(500);
            return wardLoaded() ? true : null;
        });
        click(ward.findViewById(R.id.quanbuly));
        waitFor("the ward's patients", () -> screenTexts().toString().contains("赵六"));
        // The row's tianjianfangantv control opens the check-in form for that patient.
        click(row("赵六").findViewById(R.id.tianjianfangantv));

        QBCPatientBaseInfoActivity form = follow(QBCPatientBaseInfoActivity.class);
        assertEquals("赵六", PatientJobTest.text(form, R.id.xingming_name));
        // The form shows the birthday and sex from the ward record before the doctor types
        // anything.
        assertEquals("1956-03-12", PatientJobTest.text(form, R.id.chushengriqi_name));
        assertEquals("男", PatientJobTest.text(form, R.id.sex_name));
        return form;
    }

    private static boolean wardLoaded() {
        // The ward list counts as loaded when the doctor's name and the 状态 filter are shown and no
        // loading text remains.
        String shown = screenTexts().toString();
        return shown.contains("吴医生") && shown.contains("状态") && !shown.contains("加载中");
    }

    /**
     * Reads the QR image the same way as MySetJobTest.decode; it is package-visible, so other
     * tests in the package can call it.
     */
    static String decode(ImageView v) throws Exception {
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }
}
