/*
 * Opens the 患者 tab with a seeded menu grant, department list and patient list, then enters the
 * in-hospital or outpatient screen and checks which patients are shown. The department list mixes
 * ward (ZY) and clinic (MZ) groups, and patients carry the department's third-party code. The
 * expected rows therefore show which department was chosen and how patients are filtered: by
 * department, by in or out, by discharge time and by manage status. openDischarge and discharged
 * build the discharge-tab scenarios, so each of those tests only lists its patients.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCMenZhenMainActivity;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBCZhuYuanMainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * In-hospital and outpatient patients from the 患者 tab: the first department of the doctor's
 * organisation (wards for in-hospital, clinics for outpatients) is chosen and its patients are
 * listed with their doctor and department.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class InOutpatientJobTest extends MainRun {

    @Test
    public void theFirstWardsInHospitalPatientsAreListed() throws Exception {
        // Of the three patients, only the in-patient of the first ward, H-D-1, is expected; the
        // same ward's out-patient and the second ward's in-patient must stay hidden.
        QBCMainActivity main = PatientJobTest.enterFresh("{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M5", "患者",
                "AN-D-ACCESS-009", "患者住院菜单权限") + "],"
                + "\"uaa/manage/user/staff/listBizDept\":[{\"deptName\":\"心内科病区\",\"deptCode\":\"D-1\",\"thirdDeptCode\":\"H-D-1\",\"deptGroup\":\"ZY\"},"
                + "{\"deptName\":\"骨科病区\",\"deptCode\":\"D-2\",\"thirdDeptCode\":\"H-D-2\",\"deptGroup\":\"ZY\"}],"
                + "\"urm-his/hospital/patient/list\":["
                + "{\"patientName\":\"赵六\",\"patientSexName\":\"男\",\"patientAge\":\"70\",\"deptCode\":\"H-D-1\",\"deptName\":\"心内科病区\",\"inOrOut\":\"in\",\"ignoreFlag\":\"0\","
                + "\"doctorStaffName\":\"吴医生\",\"bedNo\":\"12\",\"manageStatus\":\"0\"},"
                + "{\"patientName\":\"钱七\",\"patientSexName\":\"女\",\"patientAge\":\"52\",\"deptCode\":\"H-D-1\",\"inOrOut\":\"out\",\"ignoreFlag\":\"0\"},"
                + "{\"patientName\":\"孙八\",\"patientSexName\":\"男\",\"patientAge\":\"40\",\"deptCode\":\"H-D-2\",\"inOrOut\":\"in\",\"ignoreFlag\":\"0\"}]}");
        // openPatients gets the access code of the granted entry, the same code given to menu in
        // the seed.
        PatientJobTest.openPatients(main, "AN-D-ACCESS-009");
        waitFor("the granted entry", () -> screenTexts().toString().contains("住院患者"));
        clickRow("住院患者");

        follow(QBCZhuYuanMainActivity.class);
        waitFor("the ward's patients", () -> screenTexts().toString().contains("赵六"));
        String shown = screenTexts().toString();
        // Rows are expected to show sex and age as 男 70岁, and the doctor and the department joined
        // by a slash.
        assertTrue(shown, shown.contains("心内科病区") && shown.contains("男 70岁") && shown.contains("吴医生 / 心内科病区"));
        assertTrue(shown, !shown.contains("钱七") && !shown.contains("孙八"));
    }

    @Test
    public void theDischargeStatisticsCountTheWardsDischargedPatients() throws Exception {
        // Discharged from the ward within the last month: 冯一 with a plan, 陈二 reported without a
        // plan, 褚三 not reported, 卫四 ignored; 蒋五 left months ago, 沈六 is still in, 韩七 left another ward.
        openDischarge("神经内科病区", "H-D-3", discharged("冯一", "H-D-3", 3, "4", "0") + "," + discharged("陈二", "H-D-3", 5, "3", "0") + ","
                + discharged("褚三", "H-D-3", 2, "2", "0") + "," + discharged("卫四", "H-D-3", 4, "2", "1") + ","
                + discharged("蒋五", "H-D-3", 90, "4", "0") + "," + discharged("沈六", "H-D-3", 1, "4", "0").replace("\"out\"", "\"in\"") + ","
                + discharged("韩七", "H-D-4", 3, "4", "0"));
        tap("统计");
        waitFor("the counts", () -> screenTexts().toString().contains("合计：4人"));
        String shown = screenTexts().toString();
        assertTrue(shown, shown.contains("应管理：3人") && shown.contains("扫码报道：2人") && shown.contains("随访率：67%")
                && shown.contains("新增方案：1人") && shown.contains("随访成功率：33%"));
    }

    @Test
    public void theDischargeTabsToManageListNarrowsToTheStatePicked() throws Exception {
        // Discharged from the ward, both still to be managed: 杨九 not reported, 朱十 reported without a plan.
        openDischarge("呼吸内科病区", "H-D-5", discharged("杨九", "H-D-5", 2, "2", "0") + "," + discharged("朱十", "H-D-5", 6, "3", "0"));
        // The 待管理 tab opens first and holds patients in every state until one is picked from the
        // 状态 filter.
        waitFor("待管理's patients in every state", () -> screenTexts().toString().contains("杨九") && screenTexts().toString().contains("朱十"));
        tap("状态");
        tap("未报到");
        waitFor("the patient not reported alone", () -> screenTexts().toString().contains("杨九") && !screenTexts().toString().contains("朱十"));
        tap("状态");
        tap("无方案");
        waitFor("the patient without a plan alone", () -> screenTexts().toString().contains("朱十") && !screenTexts().toString().contains("杨九"));
    }

    @Test
    public void theDischargeTabsListThePatientsToManageDoneOrAll() throws Exception {
        // Discharged from the ward: 褚三 still to be managed (not reported), 冯一 done with.
        openDischarge("消化内科病区", "H-D-6", discharged("褚三", "H-D-6", 2, "2", "0") + "," + discharged("冯一", "H-D-6", 3, "4", "0"));
        // 待管理 is the default tab: the not-reported patient (status 2) shows and the one with a
        // plan (status 4) does not.
        waitFor("待管理's patient alone", () -> screenTexts().toString().contains("褚三") && !screenTexts().toString().contains("冯一"));
        tap("已完成");
        // 已完成 holds only the status 4 patient and 全部 holds both, so each tab change must swap what
        // is shown.
        waitFor("the patient done with alone", () -> screenTexts().toString().contains("冯一") && !screenTexts().toString().contains("褚三"));
        tap("全部");
        waitFor("both patients", () -> screenTexts().toString().contains("冯一") && screenTexts().toString().contains("褚三"));
    }

    @Test
    public void theDoctorPickerFindsADoctorByNameWhenAStaffHasNoName() throws Exception {
        // One ward and two of its granted staff are seeded; no patient list is needed to reach the
        // doctor picker.
        QBCMainActivity main = PatientJobTest.enterFresh("{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M5", "患者",
                "AN-D-ACCESS-009", "患者住院菜单权限") + "],"
                + "\"uaa/manage/user/staff/listBizDept\":[{\"deptName\":\"心内科病区\",\"deptCode\":\"D-1\",\"thirdDeptCode\":\"H-D-1\",\"deptGroup\":\"ZY\"}],"
                + "\"uaa/manage/user/staff/listGrant\":[{\"realName\":\"郑医生\",\"hisStaffNo\":\"S-1\",\"deptCode\":\"D-1\"},{\"hisStaffNo\":\"S-2\",\"deptCode\":\"D-1\"}]}");
        PatientJobTest.openPatients(main, "AN-D-ACCESS-009");
        waitFor("the granted entry", () -> screenTexts().toString().contains("住院患者"));
        clickRow("住院患者");
        QBCZhuYuanMainActivity ward = follow(QBCZhuYuanMainActivity.class);
        waitFor("the ward", () -> screenTexts().toString().contains("心内科病区"));
        // yishengly opens the doctor picker for the chosen ward.
        click(ward.findViewById(R.id.yishengly));
        waitFor("the ward's doctors", () -> screenTexts().toString().contains("郑医生"));
        // The doctor picker is the newest popup window, where its search box and list are found.
        View pop = windows().get(windows().size() - 1);
        // A staff record without a name is passed over by the search, not a crash.
        ((TextView) pop.findViewById(R.id.et_search)).setText("郑");
        // One idle pass lets the search filter run before the adapter's items are counted.
        idle();
        RecyclerView doctors = pop.findViewById(R.id.recycleview);
        assertEquals(1, doctors.getAdapter().getItemCount());
        assertTrue(screenTexts().toString().contains("郑医生"));
    }

    /** From the 患者 tab: 住院患者 with this one ward and its patients, then its 出院 tab once it has loaded its ward and doctor (which 统计 counts). */
    private static void openDischarge(String ward, String wardCode, String patients) throws Exception {
        // The ward's deptCode is the third-party code without its first two characters: H-D-3
        // becomes D-3. Patients match on the full code held in thirdDeptCode.
        QBCMainActivity main = PatientJobTest.enterFresh("{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M5", "患者",
                "AN-D-ACCESS-009", "患者住院菜单权限") + "],"
                + "\"uaa/manage/user/staff/listBizDept\":[{\"deptName\":\"" + ward + "\",\"deptCode\":\"" + wardCode.substring(2) + "\",\"thirdDeptCode\":\""
                + wardCode + "\",\"deptGroup\":\"ZY\"}],\"urm-his/hospital/patient/list\":[" + patients + "]}");
        PatientJobTest.openPatients(main, "AN-D-ACCESS-009");
        waitFor("the granted entry", () -> screenTexts().toString().contains("住院患者"));
        clickRow("住院患者");
        follow(QBCZhuYuanMainActivity.class);
        waitFor("the ward", () -> screenTexts().toString().contains(ward));
        tap("出院");
        waitFor("the discharge tab's ward and doctor", () -> screenTexts().toString().contains("统计") && screenTexts().toString().contains("吴医生"));
    }

    /** A patient of the ward who left it this many days ago, in this managing state, ignored (1) or not (0). */
    private static String discharged(String name, String ward, int daysAgo, String manageStatus, String ignoreFlag) {
        // outTime is today minus daysAgo as an ISO date with a fixed 10:00:00 time, so the
        // within-a-month cases hold on any day the tests run. manageStatus and ignoreFlag pass
        // through as strings.
        return "{\"patientName\":\"" + name + "\",\"deptCode\":\"" + ward + "\",\"inOrOut\":\"out\",\"outTime\":\""
                + java.time.LocalDate.now().minusDays(daysAgo) + " 10:00:00\",\"manageStatus\":\"" + manageStatus + "\",\"ignoreFlag\":\"" + ignoreFlag + "\"}";
    }

    @Test
    public void theFirstClinicsOutpatientsAreListed() throws Exception {
        // This grant opens 门诊患者 instead; the ZY ward is passed over and the first MZ clinic,
        // H-M-1, is chosen, so the patient of H-D-1 must not appear.
        QBCMainActivity main = PatientJobTest.enterFresh("{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M5", "患者",
                "AN-D-ACCESS-010", "患者门诊菜单权限") + "],"
                + "\"uaa/manage/user/staff/listBizDept\":[{\"deptName\":\"心内科病区\",\"deptCode\":\"D-1\",\"thirdDeptCode\":\"H-D-1\",\"deptGroup\":\"ZY\"},"
                + "{\"deptName\":\"全科门诊\",\"deptCode\":\"M-1\",\"thirdDeptCode\":\"H-M-1\",\"deptGroup\":\"MZ\"}],"
                + "\"urm-his/clinic/patient/list\":["
                + "{\"patientName\":\"周九\",\"patientSexName\":\"女\",\"patientAge\":\"33\",\"deptCode\":\"H-M-1\",\"deptName\":\"全科门诊\","
                + "\"doctorStaffName\":\"吴医生\",\"ignoreFlag\":\"0\"},"
                + "{\"patientName\":\"赵六\",\"patientSexName\":\"男\",\"patientAge\":\"70\",\"deptCode\":\"H-D-1\",\"ignoreFlag\":\"0\"}]}");
        PatientJobTest.openPatients(main, "AN-D-ACCESS-010");
        waitFor("the granted entry", () -> screenTexts().toString().contains("门诊患者"));
        clickRow("门诊患者");

        follow(QBCMenZhenMainActivity.class);
        waitFor("the clinic's patients", () -> screenTexts().toString().contains("周九"));
        String shown = screenTexts().toString();
        assertTrue(shown, shown.contains("全科门诊") && shown.contains("女 33岁") && !shown.contains("赵六"));
    }
}
