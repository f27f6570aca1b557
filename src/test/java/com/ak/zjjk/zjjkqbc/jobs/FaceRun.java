/*
 * Provides the shared setup for the face tests. seed builds a backend seed for archive arch-1. It
 * grants the 患者 menu with its 专病 access, lists one family-signing group holding one patient, and
 * answers the archive lookup, where face fields may be appended, and the signing-record lookup.
 * openFace walks the UI from the main screen to that patient's face screen and returns the screen
 * once the patient's name shows. The @Config screen size applies to every subclass.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe.QBCRenLianActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCFuwuzhongxinListActivity;

import org.robolectric.annotation.Config;

/** Face check: a family-signed patient (张三, archive arch-1) and the way to their face screen. */
@Config(qualifiers = "w400dp-h1600dp")
public abstract class FaceRun extends MainRun {

    /** The patient, and their family signing record; face fields may be added to the patient. */
    protected static String seed(String faceFields) {
        // faceFields is spliced inside the archive record just before its closing brace, so it
        // must be empty or begin with a comma.
        return "{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M5", "患者", "AN-D-ACCESS-011", "患者专病菜单权限") + "],"
                + "\"urm-special/plan/user/service/list\":[{\"sceneName\":\"家庭签约\",\"count\":\"1\",\"activateCount\":\"1\",\"patientList\":["
                + "{\"uid\":\"p-1\",\"serviceObjectId\":\"arch-1\",\"serviceObjectName\":\"张三\",\"gender\":\"1\",\"age\":\"61\",\"activeStatus\":\"1\"}]}],"
                + "\"urm-special/user/patient/get\":[{\"id\":\"arch-1\",\"patientName\":\"张三\",\"gender\":\"1\",\"patientAge\":\"61\","
                + "\"idCardNo\":\"330106196301010011\",\"detailedAddress\":\"文三路社区\"" + faceFields + "}],"
                + "\"urm-familysign/fdsSignCurrentRec/getSignStateByReleaseCardNo\":[{\"id\":\"sign-1\",\"idCardNo\":\"330106196301010011\","
                + "\"archiveId\":\"arch-1\",\"patientName\":\"张三\"}]}";
    }

    /** From the 患者 tab: the service group, the patient's details, and 人脸录入 in the signing menu. */
    protected static QBCRenLianActivity openFace(String seed) throws Exception {
        QBCMainActivity main = enterMain(seed);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        openTab(main, 2);
        // Tab 2 is 患者, and its entries appear only after the menu grant has loaded.
        waitFor("the granted entries", () -> screenTexts().toString().contains("专病患者"));
        clickRow("专病患者");
        follow(QBCFuwuzhongxinListActivity.class);
        waitFor("the service group", () -> screenTexts().toString().contains("家庭签约"));
        click(textView("家庭签约"));
        clickRow("张三");
        follow(QBCPatientInfoActivity.class);
        // The lambda yields the label once it shows and null until then, so clickRow gets 人脸录入 as
        // soon as the signing menu lists it.
        clickRow(waitFor("the signing menu", () -> screenTexts().toString().contains("人脸录入") ? "人脸录入" : null));
        QBCRenLianActivity face = follow(QBCRenLianActivity.class);
        waitFor("the patient", () -> "张三".equals(text(face, com.ak.zjjk.zjjkqbc.R.id.tv_signpatient_name)));
        return face;
    }

    protected static String text(android.app.Activity a, int id) {
        // Fails with an exception when the id is missing or names a view that is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
