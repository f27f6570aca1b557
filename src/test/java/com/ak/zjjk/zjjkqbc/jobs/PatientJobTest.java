/*
 * Exercises the patient side of the app end to end against seeded responses. Each test logs a
 * doctor in with a seed that maps request paths to the records they return, opens the 患者 tab and
 * walks screens by taps, asserting on shown texts, text colours and the records the backend kept.
 * The helpers form the shared path: enterFresh clears the static menu in QBCAppConfig and logs in,
 * openPatients waits for the menu to hold a granted code before opening the tab, and openPatient
 * goes on through the service group to archive arch-1. Tests needing more records build a seed by
 * cutting SEED's closing brace and appending keys, or by replacing a fragment of SEED.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.QBCPatientFragment;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCPatientFuwufanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.biaoqian_list.QBC_Patient_ListBiaoqian_Activity;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBC_AddHuanZheActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBC_Add_BiaoqianActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.QBC_PatientListWithBiaoqianActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu.QBCJianYanData_Activity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCPatientJiankangdanganActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCXueTangActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.QBCJiuZhenDataActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCXueyaActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCHZBiaoQianSetActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfoActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.QBCPatient_SearchActivity;
import com.ak.zjjk.zjjkqbc.activity.patient.patientlist.qbcfwzx.QBCFuwuzhongxinListActivity;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Patients from the main screen's 患者 tab: the entries the doctor's menu grants, the service
 * groups with their patients, a patient's details, labels, service plans and health record (latest
 * blood pressure and glucose, the blood-pressure trend, visits, exams, labs), the doctor's labels.
 */
@Config(qualifiers = "w400dp-h3000dp")
public class PatientJobTest extends MainRun {

    /**
     * Maps each request path to the records served for it. The menu grants the 专病 (011) and 标签
     * (012) entries, and one service group counts 2 patients with 1 activated and lists arch-1. Of
     * the two archives, only arch-1 has guid g-1, which ties it to the monitor records. plan-1
     * belongs to arch-1 with one started and one unstarted task; plan-2 belongs to arch-2. The
     * monitor list holds two pressure readings stamped today, one stamped yesterday and one
     * glucose reading; the day stamps come from LocalDate.now(), so the day filter holds on any
     * run. Events give arch-1 one event each of types 1, 5, 4 and 3, and arch-2 one of type 1.
     */
    static final String SEED = "{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M5", "患者",
            "AN-D-ACCESS-011", "患者专病菜单权限", "AN-D-ACCESS-012", "患者标签菜单权限") + "],"
            + "\"urm-special/plan/user/service/list\":[{\"sceneName\":\"高血压随访\",\"count\":\"2\",\"activateCount\":\"1\",\"patientList\":["
            + "{\"uid\":\"p-1\",\"serviceObjectId\":\"arch-1\",\"serviceObjectName\":\"张三\",\"gender\":\"1\",\"age\":\"61\",\"activeStatus\":\"1\"}]}],"
            + "\"urm-special/user/patient/get\":[{\"id\":\"arch-1\",\"patientName\":\"张三\",\"gender\":\"1\",\"patientAge\":\"61\","
            + "\"activeStatus\":\"1\",\"detailedAddress\":\"杭州市西湖区文三路1号\",\"guid\":\"g-1\"},"
            + "{\"id\":\"arch-2\",\"patientName\":\"李四\",\"gender\":\"2\",\"patientAge\":\"45\"}],"
            + "\"urm-special/plan/user\":[{\"id\":\"plan-1\",\"patientId\":\"arch-1\",\"sceneName\":\"高血压管理\",\"taskProgress\":\"1/3\","
            + "\"startDate\":\"2026-01-05\",\"doctorTeamList\":[{\"label\":\"家庭医生\",\"doctorName\":\"吴医生\",\"doctorId\":\"doc-11\"}],"
            + "\"planUserTaskList\":[{\"startDate\":\"2026-02-05\",\"dateCount\":\"第30天\",\"status\":\"1\"},"
            + "{\"startDate\":\"2026-03-05\",\"dateCount\":\"第60天\",\"status\":\"0\"}]},"
            + "{\"id\":\"plan-2\",\"patientId\":\"arch-2\",\"sceneName\":\"糖尿病管理\",\"startDate\":\"2026-01-09\"}],"
            + "\"zj-hrdc/external/app/monitor/guid/get/all\":[{\"guid\":\"g-1\","
            + "\"pressureAndhearto\":[{\"monitorTime\":\"2026-03-01 08:00\",\"highVoltage\":\"150\",\"lowVoltage\":\"95\"}],"
            + "\"sugar\":[{\"monitorTime\":\"2026-03-02 07:00\",\"bloodSugar\":\"7.8\",\"monitorPeriod\":\"空腹\"}]}],"
            + "\"zj-hrdc/external/app/monitor/list\":[{\"guid\":\"g-1\",\"type\":\"pressure\",\"monitorTime\":\"" + LocalDate.now() + " 08:00:00\","
            + "\"highVoltage\":\"150\",\"lowVoltage\":\"95\",\"statueRespList\":[{\"statue\":\"pressure\",\"statueName\":\"偏高\"}]},"
            + "{\"guid\":\"g-1\",\"type\":\"pressure\",\"monitorTime\":\"" + LocalDate.now() + " 06:30:00\",\"highVoltage\":\"118\",\"lowVoltage\":\"76\","
            + "\"statueRespList\":[{\"statue\":\"pressure\",\"statueName\":\"正常\"}]},"
            + "{\"guid\":\"g-1\",\"type\":\"pressure\",\"monitorTime\":\"" + LocalDate.now().minusDays(1) + " 21:00:00\",\"highVoltage\":\"165\","
            + "\"lowVoltage\":\"100\",\"statueRespList\":[{\"statue\":\"pressure\",\"statueName\":\"偏高\"}]},"
            + "{\"guid\":\"g-1\",\"type\":\"sugar\",\"monitorTime\":\"2026-03-02 07:00:00\",\"bloodSugar\":\"7.8\"}],"
            + "\"urm-special/user/event/page/list\":["
            + "{\"archiveId\":\"arch-1\",\"type\":\"1\",\"eventTime\":\"2026-02-10\",\"dynamicContentJson\":{\"deptName\":\"心内科\",\"diagnoseName\":\"原发性高血压\",\"doctorName\":\"王医生\"}},"
            + "{\"archiveId\":\"arch-1\",\"type\":\"5\",\"eventTime\":\"2026-02-11\",\"dynamicContentJson\":{\"examClinicName\":\"心脏彩超\",\"orgName\":\"第一医院\"}},"
            + "{\"archiveId\":\"arch-1\",\"type\":\"4\",\"eventTime\":\"2026-02-11\",\"sourceId\":\"lab-1\",\"dynamicContentJson\":{\"examClinicName\":\"血常规\","
            + "\"patientHisId\":\"H-1\",\"visitNo\":\"V-1\"}},"
            + "{\"archiveId\":\"arch-1\",\"type\":\"3\",\"eventTime\":\"2026-02-12\",\"dynamicContentJson\":{\"deptName\":\"随访科\"}},"
            + "{\"archiveId\":\"arch-2\",\"type\":\"1\",\"eventTime\":\"2026-02-13\",\"dynamicContentJson\":{\"deptName\":\"骨科\"}}],"
            + "\"urm-his/radar/clinic/check\":[{\"id\":\"lab-2\",\"patientId\":\"H-1\",\"visitNo\":\"V-2\",\"reportTitle\":\"尿常规\"},"
            + "{\"id\":\"lab-1\",\"patientId\":\"H-1\",\"visitNo\":\"V-1\",\"reportTitle\":\"血常规\",\"patientName\":\"张三\",\"applyDeptName\":\"心内科\"}]}";

    /** The terminal of a tenant whose health record lists visits, stays, labs and exams apart. */
    static final String HENGSHUI = "0f4876386c2d7e739ef378a0afebbbdd";

    /**
     * Opens arch-1 from the service group and checks that the details come from the archive:
     * gender 1 shows as 男, age 61 as 61岁 and activeStatus 1 as 已激活. The seed gives arch-1 one
     * plan, plan-1, so the plan line shows its name with taskProgress 1/3 and the more link a
     * count of 1. The test then changes the archive's address outside the page and checks that the
     * page keeps the old text until a pull-down at its top reloads it.
     */
    @Test
    public void aServiceGroupsPatientOpensOnTheirDetails() throws Exception {
        QBCPatientInfoActivity info = openPatient(SEED);
        assertEquals("arch-1", info.getIntent().getStringExtra("id"));
        assertEquals("男", text(info, R.id.qbc_patient_sex));
        assertEquals("61岁", text(info, R.id.qbc_patient_age));
        assertEquals("杭州市西湖区文三路1号", text(info, R.id.qbc_patient_address));
        assertEquals("已激活", text(info, R.id.jihuostates));
        // The first of the patient's plans, and how many they have.
        waitFor("the patient's plan", () -> "高血压管理(1/3)".equals(text(info, R.id.fangan_name)));
        assertEquals("查看更多(1)", text(info, R.id.fangan));
        // The page scrolled to its end (its labels) and back up.
        dragUp(info.findViewById(R.id.qbc_SmartRefreshLayout));
        dragDown(info.findViewById(R.id.qbc_SmartRefreshLayout));

        // The archive's address changed elsewhere (another doctor's device): a pull at the page's top shows it.
        com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean moved = new com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientsimplegetBean();
        moved.setId("arch-1");
        moved.setDetailedAddress("杭州市拱墅区湖墅南路8号");
        // Both callbacks are empty because the outcome is checked on what the backend recorded,
        // not on the callback.
        new com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientInfo_Presenter(app()).patientmodify(moved, new com.ak.commonlibrary.rxandroid.SubscriberNetWork<Object>() {
            @Override
            public void showNetResult(Object o) {
            }

            @Override
            public void showErrorInfo(String errorInfo) {
            }
        });
        waitFor("the archive changed", () -> backend.records("urm-special/user/patient").contains("湖墅南路8号"));
        // Nothing reloads the page on its own, so the address still reads as it was first loaded.
        assertEquals("杭州市西湖区文三路1号", text(info, R.id.qbc_patient_address));
        dragDown(info.findViewById(R.id.qbc_SmartRefreshLayout));
        waitFor("the page reloaded", () -> "杭州市拱墅区湖墅南路8号".equals(text(info, R.id.qbc_patient_address)));
    }

    /**
     * Once the plan line has loaded, no 加载中 text may remain anywhere on screen, and both the chat
     * and label sections must be visible.
     */
    @Test
    public void aPatientWithoutIdCardOrAccountOpensWithChatAndLabels() throws Exception {
        // 张三 has neither an ID card number nor an app account, so no signing query follows the details.
        QBCPatientInfoActivity info = openPatient(SEED);
        waitFor("the patient's plan", () -> "高血压管理(1/3)".equals(text(info, R.id.fangan_name)));
        // The screen texts serve as the assertion message, so a failure shows what was on screen.
        assertTrue(screenTexts().toString(), !screenTexts().toString().contains("加载中"));
        assertEquals(android.view.View.VISIBLE, info.findViewById(R.id.liaotianallly).getVisibility());
        assertEquals(android.view.View.VISIBLE, info.findViewById(R.id.biaoqianallly).getVisibility());
    }

    /**
     * The plan screen lists arch-1's plans only, so plan-2 of arch-2 (糖尿病管理) must not appear.
     * Unfolding plan-1's row with its fold control shows its tasks: seed status 1 reads 已开始,
     * status 0 reads 未开始, and the control then reads 折叠.
     */
    @Test
    public void thePatientsServicePlanShowsItsTasksWhenUnfolded() throws Exception {
        QBCPatientInfoActivity info = openPatient(SEED);
        click(info.findViewById(R.id.fuwufangananly));

        follow(QBCPatientFuwufanganActivity.class);
        // The start date and the team line come from plan-1's startDate and doctorTeamList; the
        // wait is needed because the plan list arrives after the screen opens.
        waitFor("the patient's plan", () -> screenTexts().toString().contains("家庭医生: 吴医生"));
        String shown = screenTexts().toString();
        assertTrue(shown, shown.contains("开始服务日期: 2026-01-05") && shown.contains("家庭医生: 吴医生"));
        assertTrue(shown, !shown.contains("糖尿病管理"));
        click(row("高血压管理(1/3)").findViewById(R.id.qbc_cfsh_zhedi));
        waitFor("the plan's tasks", () -> screenTexts().toString().contains("第60天"));
        shown = screenTexts().toString();
        assertTrue(shown, shown.contains("已开始") && shown.contains("未开始") && shown.contains("折叠"));
    }

    /**
     * The latest pressure shows high over low, so 150 and 95 give 150/95. The glucose shows its
     * value and monitorPeriod, both taken from the guid/get/all record that matches arch-1 by guid
     * g-1. The visit list keeps only arch-1's events of types 1 (门诊), 5 (检查) and 4 (检验). The type
     * 3 event and arch-2's visit are left out, which gives three rows.
     */
    @Test
    public void theHealthRecordShowsTheLatestReadingsAndTheVisits() throws Exception {
        QBCPatientInfoActivity info = openPatient(SEED);
        click(info.findViewById(R.id.jiankangdanganly));

        QBCPatientJiankangdanganActivity record = follow(QBCPatientJiankangdanganActivity.class);
        waitFor("the latest readings", () -> "150/95".equals(text(record, R.id.xueya_value_tv)));
        assertEquals("7.8", text(record, R.id.xuetang_value_tv));
        assertEquals("空腹", text(record, R.id.xuetang_time_detial));
        waitFor("the visits", () -> screenTexts().toString().contains("诊断:原发性高血压"));
        String shown = screenTexts().toString();
        assertTrue(shown, shown.contains("门诊") && shown.contains("科室:心内科") && shown.contains("医生:王医生"));
        assertTrue(shown, shown.contains("检查") && shown.contains("项目:心脏彩超") && shown.contains("医院:第一医院"));
        assertTrue(shown, !shown.contains("随访科") && !shown.contains("骨科"));
        // The lab (检验) row is the third of the patient's events of the listed kinds; follow-ups are not listed.
        RecyclerView visits = record.findViewById(R.id.qbc_zljl_RecyclerView);
        // Counts the adapter's data rather than the drawn rows, so rows off screen still count.
        assertEquals(3, ((BaseQuickAdapter<?, ?>) visits.getAdapter()).getData().size());
        // One type filter shows; its 检验 leaves the labs alone in the list.
        assertEquals(1, java.util.Collections.frequency(screenTexts().get(screenTexts().size() - 1), "问卷"));
        tap("检验");
        waitFor("the labs alone", () -> !screenTexts().toString().contains("项目:心脏彩超") && !screenTexts().toString().contains("科室:心内科"));

        // The lab opens on its report, that of the visit it was made in.
        ChatJobTest.tapRow(visits, "血常规", 0);
        QBCJianYanData_Activity lab = follow(QBCJianYanData_Activity.class);
        waitFor("the lab report", () -> "检验名称：血常规".equals(text(lab, R.id.jcxq_tv3)));
        assertEquals("申请科室：心内科", text(lab, R.id.jcxq_tv2));
    }

    /**
     * Empties the pressure list in the latest-readings record so only the glucose remains. The
     * assertTrue proves the fragment really is in SEED; otherwise replace would change nothing and
     * the test would run with the pressure reading still present. With no pressure, the pressure
     * block is GONE while the glucose still shows 7.8.
     */
    @Test
    public void theHealthRecordShowsTheGlucoseOfAPatientWithNoPressureReadings() throws Exception {
        String pressure = "\"pressureAndhearto\":[{\"monitorTime\":\"2026-03-01 08:00\",\"highVoltage\":\"150\",\"lowVoltage\":\"95\"}]";
        assertTrue(SEED.contains(pressure));
        QBCPatientInfoActivity info = openPatient(SEED.replace(pressure, "\"pressureAndhearto\":[]"));
        click(info.findViewById(R.id.jiankangdanganly));

        QBCPatientJiankangdanganActivity record = follow(QBCPatientJiankangdanganActivity.class);
        waitFor("the latest glucose", () -> "7.8".equals(text(record, R.id.xuetang_value_tv)));
        assertEquals(android.view.View.GONE, record.findViewById(R.id.xueya_value_ly).getVisibility());
    }

    /**
     * Opens the pressure trend from the record's pressure block. Of the three pressure readings,
     * only the two stamped today show. Each appears as its state name, two spaces, high/low and
     * mmhg, with its measuring time. Yesterday's 165/100 and the glucose record stay out.
     */
    @Test
    public void theBloodPressureTrendListsEachReadingWithItsState() throws Exception {
        QBCPatientInfoActivity info = openPatient(SEED);
        click(info.findViewById(R.id.jiankangdanganly));
        QBCPatientJiankangdanganActivity record = follow(QBCPatientJiankangdanganActivity.class);
        waitFor("the latest readings", () -> "150/95".equals(text(record, R.id.xueya_value_tv)));
        click(record.findViewById(R.id.xueyaly));

        follow(QBCXueyaActivity.class);
        waitFor("the readings", () -> screenTexts().toString().contains("正常:  118/76mmhg"));
        List<List<String>> windows = screenTexts();
        // Only the frontmost window is checked, so text left on the record screen beneath can
        // neither satisfy nor break the asserts.
        String shown = windows.get(windows.size() - 1).toString();
        assertTrue(shown, shown.contains("偏高:  150/95mmhg") && shown.contains("测量时间 " + LocalDate.now() + " 08:00:00"));
        // The day's readings only: not yesterday's, nor the glucose.
        assertTrue(shown, !shown.contains("165/100") && !shown.contains("7.8"));
    }

    /**
     * The 周 tab of the glucose trend shows a range whose end lies six days after its start, seven
     * days counting both ends. Both dates are parsed from the visible fragment's start and end
     * views, so they must be in the ISO form that LocalDate.parse reads.
     */
    @Test
    public void theGlucoseTrendShowsAWeekFromItsTab() throws Exception {
        QBCPatientInfoActivity info = openPatient(SEED);
        click(info.findViewById(R.id.jiankangdanganly));
        QBCPatientJiankangdanganActivity record = follow(QBCPatientJiankangdanganActivity.class);
        waitFor("the latest readings", () -> "7.8".equals(text(record, R.id.xuetang_value_tv)));
        tap("血糖");

        QBCXueTangActivity trend = follow(QBCXueTangActivity.class);
        tap("周");
        android.view.View week = shownFragment(trend).getView();
        assertEquals(LocalDate.parse(text(week, R.id.start_time)).plusDays(6), LocalDate.parse(text(week, R.id.end_time)));
    }

    /**
     * SEED minus its last character is the JSON object without its closing brace; the new key and
     * a brace are appended, which needs SEED to end in a brace. Under HENGSHUI's terminal the
     * record reads diagnosisRecordList: type 1 shows in the default outpatient list and type 2
     * under 住院, and switching to 住院 hides the type 1 row.
     */
    @Test
    public void theCustomRecordListsTheInpatientStaysUnderTheirTab() throws Exception {
        String seed = SEED.substring(0, SEED.length() - 1) + ",\"urm-convenient/healthRecord/diagnosisRecordList\":["
                + "{\"type\":\"1\",\"dynamicContent\":{\"diagnoseName\":\"急性咽炎\",\"deptName\":\"耳鼻喉科\"}},"
                + "{\"type\":\"2\",\"dynamicContent\":{\"diagnoseName\":\"社区获得性肺炎\",\"inDeptName\":\"呼吸内科\"}}]}";
        QBCPatientInfoActivity info = openPatient(seed, HENGSHUI);
        click(info.findViewById(R.id.jiankangdanganly));
        follow(QBCPatientJiankangdanganActivity.class);
        waitFor("the outpatient visits", () -> screenTexts().toString().contains("急性咽炎"));
        tap("住院");
        waitFor("the inpatient stays", () -> screenTexts().toString().contains("社区获得性肺炎"));
        assertTrue(screenTexts().toString(), !screenTexts().toString().contains("急性咽炎"));
    }

    /**
     * Label counts come from the two assignment records. l-1 (独居) is held by arch-1 only, giving
     * 1. l-2 (高血压) is held by arch-1 in both records and by arch-2 in the per-label record, and
     * the expected 2 counts each patient once. l-3 (糖尿病) is held by no one, giving 0. The first
     * group has no labelGroupName; the second shows 慢病. The test then adds arch-2 to 独居, removes
     * it again from arch-2's own label screen, and expects the count back at 1.
     */
    @Test
    public void theLabelScreenCountsThePatientsOfEachLabel() throws Exception {
        String seed = SEED.substring(0, SEED.length() - 1) + ",\"urm-special/user/label/manage/list\":["
                + "{\"detailList\":[{\"labelManageDetailId\":\"l-1\",\"labelName\":\"独居\"}]},"
                + "{\"labelGroupName\":\"慢病\",\"detailList\":[{\"labelManageDetailId\":\"l-2\",\"labelName\":\"高血压\"},"
                + "{\"labelManageDetailId\":\"l-3\",\"labelName\":\"糖尿病\"}]}],"
                + "\"urm-special/user/label/add/patient\":[{\"labelManageDetailId\":\"l-2\",\"archiveIds\":[\"arch-1\",\"arch-2\"]}],"
                + "\"urm-special/user/label/add\":[{\"archiveId\":\"arch-1\",\"labelManageDetailIdList\":[\"l-1\",\"l-2\"]}]}";
        openPatients(enterFresh(seed), "AN-D-ACCESS-012");
        waitFor("the granted entries", () -> screenTexts().toString().contains("标签"));
        clickRow("标签");

        QBC_Patient_ListBiaoqian_Activity list = follow(QBC_Patient_ListBiaoqian_Activity.class);
        waitFor("the labels", () -> screenTexts().toString().contains("糖尿病"));
        assertEquals("1", text(row("独居"), R.id.content_tv_num));
        assertEquals("2", text(row("高血压"), R.id.content_tv_num));
        assertEquals("0", text(row("糖尿病"), R.id.content_tv_num));
        assertTrue(screenTexts().toString().contains("慢病"));

        // A label opens on the patients given it.
        clickRow("独居");
        QBC_PatientListWithBiaoqianActivity members = follow(QBC_PatientListWithBiaoqianActivity.class);
        waitFor("the label's patients", () -> "标签成员（1）".equals(text(members, R.id.bqcy_tv)));
        String shown = screenTexts().toString();
        assertTrue(shown, shown.contains("张三") && !shown.contains("李四"));

        // Patients are added to it by ticking them: a finger on 选择 ticks, on 完成 adds.
        tap("添加患者");
        follow(QBC_AddHuanZheActivity.class);
        waitFor("the patients to add", () -> screenTexts().toString().contains("李四"));
        tap("选择");
        tap("完成(1)");
        // The backend record must hold just the new pairing, label l-1 with arch-2 alone, not the
        // whole member list.
        waitFor("李四 given the label", () -> backend.records("urm-special/user/label/add/patient").contains("{\"labelManageDetailId\":\"l-1\",\"archiveIds\":[\"arch-2\"]"));

        // Taken off again on 李四's own label screen, it leaves his details, his label screen and the label's count.
        backTo(members);
        // The member header must read 2 once the member screen is back in front, so it has to pick
        // up the addition.
        waitFor("李四 among its patients", () -> "标签成员（2）".equals(text(members, R.id.bqcy_tv)));
        tap("李四");
        QBCPatientInfoActivity info = follow(QBCPatientInfoActivity.class);
        // arch-2's details list 独居, just added, and 高血压 from the per-label record, in that order.
        waitFor("his labels", () -> shownLabels(info).equals(java.util.Arrays.asList("独居", "高血压")));
        tap("标签");
        QBCHZBiaoQianSetActivity set = follow(QBCHZBiaoQianSetActivity.class);
        // A ticked label is drawn in the app's qbc_main colour, and comparing text colours with it
        // is how the test tells ticked from unticked.
        int ticked = set.getResources().getColor(R.color.qbc_main);
        waitFor("his labels ticked", () -> screenTexts().toString().contains("糖尿病") && ticked == textView("独居").getCurrentTextColor());
        // Tapping 独居 unticks it, and 保存 saves arch-2's labels and closes the screen.
        tap("独居");
        tap("保存");
        waitFor("the labels saved", set::isFinishing);
        backTo(info);
        waitFor("独居 off his details", () -> shownLabels(info).equals(java.util.Arrays.asList("高血压")));
        tap("标签");
        QBCHZBiaoQianSetActivity again = follow(QBCHZBiaoQianSetActivity.class);
        // The reopened screen must read the saved labels afresh: 独居 unticked and 高血压 still ticked.
        waitFor("高血压 alone ticked", () -> screenTexts().toString().contains("糖尿病")
                && ticked != textView("独居").getCurrentTextColor() && ticked == textView("高血压").getCurrentTextColor());
        // The three screens above the label list are finished in turn, so the list comes back to
        // the front and must show the recount.
        again.finish();
        info.finish();
        members.finish();
        backTo(list);
        waitFor("独居 counted once", () -> "1".equals(text(row("独居"), R.id.content_tv_num)));
    }

    /**
     * The test expects this tenant's record to list only the diagnosisRecordList entries whose
     * idCardNo matches the archive's. So the seed gives arch-1 an ID card number and adds a visit
     * under another number, which must not show. The visit's exam tab expects reports with that
     * number and the visit's visitNo: V-61's 冠脉CTA shows with its reportTime, while V-62's 腹部B超
     * does not.
     */
    @Test
    public void aVisitsExamTabListsTheExamsOfThatVisit() throws Exception {
        // A tenant whose records come from the hospital (its terminal): the health record lists
        // 张三's outpatient visits, and a visit's tabs its own exams.
        String day = java.time.LocalDate.now().minusDays(3).toString();
        // The fragment occurs once in SEED, at the end of arch-1's archive; the other g-1 records
        // follow the guid with a comma, not a brace.
        String seed = SEED.replace("\"guid\":\"g-1\"}", "\"guid\":\"g-1\",\"idCardNo\":\"330106195001016631\"}");
        seed = seed.substring(0, seed.length() - 1) + ",\"urm-convenient/healthRecord/diagnosisRecordList\":["
                + "{\"type\":\"1\",\"idCardNo\":\"330106195001016631\",\"dynamicContent\":{\"diagnoseName\":\"冠状动脉粥样硬化\",\"deptName\":\"心血管内科\","
                + "\"visitStaffName\":\"孔医生\",\"patientId\":\"H-61\",\"visitTime\":\"" + day + "\",\"visitNo\":\"V-61\"},"
                + "\"diagnosisInfo\":{\"deptName\":\"心血管内科\",\"diagnoseName\":\"冠状动脉粥样硬化\"}},"
                + "{\"type\":\"1\",\"idCardNo\":\"330106197703036632\",\"dynamicContent\":{\"diagnoseName\":\"腰椎间盘突出\",\"visitNo\":\"V-63\"}}],"
                + "\"urm-convenient/report/examine/report\":["
                + "{\"idCardNo\":\"330106195001016631\",\"visitNo\":\"V-61\",\"visitType\":\"0\",\"examTime\":\"" + day + " 09:30:00\","
                + "\"reportTitle\":\"冠脉CTA\",\"reportTime\":\"" + day + " 15:00:00\"},"
                + "{\"idCardNo\":\"330106195001016631\",\"visitNo\":\"V-62\",\"visitType\":\"0\",\"examTime\":\"" + day + " 10:00:00\","
                + "\"reportTitle\":\"腹部B超\",\"reportTime\":\"" + day + " 16:00:00\"}]}";
        // Does by hand what enterFresh does, so it can log in under another terminal and
        // organisation name and without the tenantId that enterFresh adds.
        QBCAppConfig.QBCAPPMenuBeans = new ArrayList<>();
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-11", "吴医生", tenant("doc-11", "aec8f4d4cd4d1973ff5b87255fd0ecaa", "示范医院", "第二医院")) + "]", seed);
        logIn(toLogin(), PHONE, "Yisheng2024");
        QBCPatientInfoActivity info = openPatient(follow(QBCMainActivity.class));
        click(info.findViewById(R.id.jiankangdanganly));
        follow(QBCPatientJiankangdanganActivity.class);
        waitFor("the visits", () -> screenTexts().toString().contains("冠状动脉粥样硬化"));
        assertTrue(!screenTexts().toString().contains("腰椎间盘突出"));
        tap("冠状动脉粥样硬化");

        follow(QBCJiuZhenDataActivity.class);
        tap("检查记录");
        waitFor("the visit's exams", () -> screenTexts().toString().contains("冠脉CTA"));
        String shown = screenTexts().toString();
        assertTrue(shown, shown.contains(day + " 15:00:00") && !shown.contains("腹部B超"));
    }

    /**
     * The label screen ticks the labels arch-1 already holds: l-31 from the assignment record and
     * the platform label from the archive's patientLabelList. l-32 and l-33 stay unticked even
     * though arch-2 holds l-33. Ticking 冠心病 and saving sends arch-1's doctor labels in order, l-31
     * then l-32, with the list closing there and no platform label in it.
     */
    @Test
    public void aPatientsLabelScreenTicksTheirLabelsAndSaveKeepsThem() throws Exception {
        // 张三 was given 行动不便; the platform's 家庭签约 is among the labels his archive shows.
        String seed = SEED.replace("\"guid\":\"g-1\"}", "\"guid\":\"g-1\",\"patientLabelList\":[{\"labelManageDetailId\":\"pl-1\",\"labelName\":\"家庭签约\"}]}");
        seed = seed.substring(0, seed.length() - 1) + ",\"urm-special/user/label/manage/list\":["
                + "{\"detailList\":[{\"labelManageDetailId\":\"l-31\",\"labelName\":\"行动不便\"}]},"
                + "{\"labelGroupName\":\"心肺\",\"detailList\":[{\"labelManageDetailId\":\"l-32\",\"labelName\":\"冠心病\"},"
                + "{\"labelManageDetailId\":\"l-33\",\"labelName\":\"慢阻肺\"}]}],"
                + "\"urm-special/user/label/add\":[{\"archiveId\":\"arch-1\",\"labelManageDetailIdList\":[\"l-31\"]},"
                + "{\"archiveId\":\"arch-2\",\"labelManageDetailIdList\":[\"l-33\"]}]}";
        QBCPatientInfoActivity info = openPatient(seed);
        tap(info.findViewById(R.id.biaoqianly));

        QBCHZBiaoQianSetActivity labels = follow(QBCHZBiaoQianSetActivity.class);
        waitFor("the labels", () -> screenTexts().toString().contains("慢阻肺"));
        int ticked = labels.getResources().getColor(R.color.qbc_main);
        assertEquals(ticked, textView("行动不便").getCurrentTextColor());
        assertEquals(ticked, textView("家庭签约").getCurrentTextColor());
        assertTrue(ticked != textView("冠心病").getCurrentTextColor() && ticked != textView("慢阻肺").getCurrentTextColor());
        // Each group's name stands above its labels, and a label's tick background lies behind its word.
        TextView word = textView("冠心病");
        android.view.View tick = ((android.view.View) word.getParent()).findViewById(R.id.biaoqian_bg);
        // The group heading's bottom must sit at or above the top of the view two levels up from
        // the label word, the container of the group's labels.
        assertTrue(textView("心肺").getBottom() <= ((android.view.View) word.getParent().getParent()).getTop());
        // Both views' edges are measured in the same parent, so equal top and bottom mean the
        // background spans exactly the word's height.
        assertTrue(tick.getTop() == word.getTop() && tick.getBottom() == word.getBottom());
        tap("冠心病");
        assertEquals(ticked, textView("冠心病").getCurrentTextColor());
        tap("保存");
        waitFor("the labels saved", labels::isFinishing);

        String kept = backend.records("urm-special/user/label");
        assertTrue(kept, kept.contains("{\"archiveId\":\"arch-1\",\"labelManageDetailIdList\":[\"l-31\",\"l-32\"]"));
    }

    /**
     * The seed's only label assignment gives arch-1 the label l-1, so arch-2 holds no label at all
     * and must still be offered on 独居's add screen.
     */
    @Test
    public void aPatientWithoutLabelsIsOfferedForALabel() throws Exception {
        String seed = SEED.substring(0, SEED.length() - 1) + ",\"urm-special/user/label/manage/list\":["
                + "{\"detailList\":[{\"labelManageDetailId\":\"l-1\",\"labelName\":\"独居\"}]}],"
                + "\"urm-special/user/label/add\":[{\"archiveId\":\"arch-1\",\"labelManageDetailIdList\":[\"l-1\"]}]}";
        openPatients(enterFresh(seed), "AN-D-ACCESS-012");
        waitFor("the granted entries", () -> screenTexts().toString().contains("标签"));
        clickRow("标签");
        follow(QBC_Patient_ListBiaoqian_Activity.class);
        waitFor("the labels", () -> screenTexts().toString().contains("独居"));
        clickRow("独居");
        follow(QBC_PatientListWithBiaoqianActivity.class);
        tap("添加患者");
        follow(QBC_AddHuanZheActivity.class);
        // 李四 has no label at all.
        waitFor("李四 to add", () -> screenTexts().toString().contains("李四"));
    }

    /**
     * A label made from the label list, with a name and one picked patient, joins the doctor's
     * labels. The new label counts 1 and lists arch-2 only, while 空巢老人 keeps its one patient,
     * arch-1.
     */
    @Test
    public void aNewLabelWithItsPatientsJoinsTheDoctorsLabels() throws Exception {
        String seed = SEED.substring(0, SEED.length() - 1) + ",\"urm-special/user/label/manage/list\":["
                + "{\"detailList\":[{\"labelManageDetailId\":\"l-41\",\"labelName\":\"空巢老人\"}]},"
                + "{\"labelGroupName\":\"随访\",\"detailList\":[{\"labelManageDetailId\":\"l-42\",\"labelName\":\"失访\"}]}],"
                + "\"urm-special/user/label/add\":[{\"archiveId\":\"arch-1\",\"labelManageDetailIdList\":[\"l-41\"]}]}";
        openPatients(enterFresh(seed), "AN-D-ACCESS-012");
        waitFor("the granted entries", () -> screenTexts().toString().contains("标签"));
        clickRow("标签");
        QBC_Patient_ListBiaoqian_Activity labels = follow(QBC_Patient_ListBiaoqian_Activity.class);
        waitFor("the labels", () -> screenTexts().toString().contains("空巢老人"));

        tap("添加");
        QBC_Add_BiaoqianActivity add = follow(QBC_Add_BiaoqianActivity.class);
        // The new label's name goes into the add screen's et_search field.
        type(add, R.id.et_search, "术后康复");
        tap("添加成员");
        QBC_AddHuanZheActivity pick = follow(QBC_AddHuanZheActivity.class);
        waitFor("the patients", () -> screenTexts().toString().contains("李四"));
        // Ticks arch-2 through its row's add image rather than by tapping the name.
        tap(row("李四").findViewById(R.id.onv_img_addhz));
        tap("完成(1)");
        // The system hands the pick back to the screen that asked for it.
        shadowOf(add).receiveResult(pick.getIntent(), shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        idle();
        // The member header must count the single picked patient once the result has arrived.
        assertEquals("标签成员（1）", text(add, R.id.bqcy_tv));
        tap("保存");
        waitFor("the label added", add::isFinishing);

        // Back on the labels, the new one is among the doctor's own, with its patient.
        backTo(labels);
        waitFor("the new label", () -> screenTexts().toString().contains("术后康复"));
        assertEquals("1", text(row("术后康复"), R.id.content_tv_num));
        assertEquals("1", text(row("空巢老人"), R.id.content_tv_num));
        clickRow("术后康复");
        QBC_PatientListWithBiaoqianActivity members = follow(QBC_PatientListWithBiaoqianActivity.class);
        waitFor("the label's patients", () -> "标签成员（1）".equals(text(members, R.id.bqcy_tv)));
        List<List<String>> windows = screenTexts();
        // The member list is read from the frontmost window only, so the label list beneath does
        // not affect the check.
        String shown = windows.get(windows.size() - 1).toString();
        assertTrue(shown, shown.contains("李四") && !shown.contains("张三"));
    }

    /**
     * Searching 李 matches arch-2 only. Its gender 2 and age 45 show as 女 45岁, and arch-1 is
     * absent.
     */
    @Test
    public void aSearchByNameShowsOnlyTheMatchingPatient() throws Exception {
        QBCMainActivity main = enterFresh(SEED);
        openPatients(main, "AN-D-ACCESS-011");
        click(fragment(main, QBCPatientFragment.class).getView().findViewById(R.id.rl_search));

        QBCPatient_SearchActivity search = follow(QBCPatient_SearchActivity.class);
        type(search, R.id.et_search, "李");
        waitFor("the match", () -> screenTexts().toString().contains("李四"));
        String shown = screenTexts().toString();
        assertTrue(shown, shown.contains("女 45岁") && !shown.contains("张三"));
    }

    /**
     * From the launcher, with the seed's records (SEED's menu, service group and patient 张三): the 患者
     * tab, its 专病患者 entry, the group 高血压随访 and its patient 张三's details.
     */
    static QBCPatientInfoActivity openPatient(String seed) throws Exception {
        return openPatient(seed, T1);
    }

    /**
     * Logs in fresh under the given terminal, then walks from the main screen to the patient.
     */
    static QBCPatientInfoActivity openPatient(String seed, String terminal) throws Exception {
        return openPatient(enterFresh(seed, terminal));
    }

    /** As openPatient(seed), from the main screen the doctor has logged in to. */
    static QBCPatientInfoActivity openPatient(QBCMainActivity main) throws Exception {
        // Waiting for the 标签 entry makes sure the granted entries are drawn before 专病患者 is
        // clicked.
        openPatients(main, "AN-D-ACCESS-011");
        waitFor("the granted entries", () -> screenTexts().toString().contains("标签"));
        clickRow("专病患者");

        follow(QBCFuwuzhongxinListActivity.class);
        waitFor("the service group", () -> screenTexts().toString().contains("高血压随访"));
        // The group row shows activateCount over count, 1 and 2 in the seed, as 1/2.
        assertTrue(screenTexts().toString().contains("1/2"));
        // Clicking the group name unfolds its patients; the patient row then shows gender 1 as 男
        // and age 61 as 61岁.
        click(textView("高血压随访"));
        assertTrue(screenTexts().toString().contains("男 61岁"));
        clickRow("张三");

        QBCPatientInfoActivity info = follow(QBCPatientInfoActivity.class);
        // Returns only once the details hold the patient's name, so callers always get a loaded
        // page.
        waitFor("the patient's details", () -> "张三".equals(text(info, R.id.qbc_patient_name)));
        return info;
    }

    /**
     * Opens the 患者 tab once the home tab has read the doctor's menu (with this code): the tab's
     * entries are built from the menu the home tab reads. The menu of an earlier test is dropped
     * first, as a new process would not have it.
     */
    static void openPatients(QBCMainActivity main, String code) throws Exception {
        // The menu is matched through its Gson serialisation, so the code is found anywhere in the
        // menu tree, nested entries included.
        waitFor("the doctor's menu", () -> new Gson().toJson(QBCAppConfig.QBCAPPMenuBeans).contains(code));
        openTab(main, 2);
    }

    /**
     * As MainRun.enterMain, with the tenant's id in the profile (the screens read it), after
     * dropping the menu an earlier test left in memory.
     */
    static QBCMainActivity enterFresh(String seed) throws Exception {
        return enterFresh(seed, T1);
    }

    static QBCMainActivity enterFresh(String seed, String terminal) throws Exception {
        // Clearing the static menu first means the wait in openPatients passes only once this
        // login has loaded a menu again.
        QBCAppConfig.QBCAPPMenuBeans = new ArrayList<>();
        // replaceFirst takes a regex, so the brace is escaped; it inserts tenantId as the first
        // field of the first object in the tenant JSON.
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-11", "吴医生",
                tenant("doc-11", terminal, "示范医院", "第一医院").replaceFirst("\\{", "{\"tenantId\":\"ten-1\",")) + "]", seed);
        logIn(toLogin(), PHONE, "Yisheng2024");
        return follow(QBCMainActivity.class);
    }

    /**
     * Returns the first visible fragment in the order the support fragment manager lists them. It
     * returns null when none is visible, and the caller's getView then throws.
     */
    static android.support.v4.app.Fragment shownFragment(android.support.v4.app.FragmentActivity a) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /**
     * Throws ClassCastException when the view is not a TextView, and NullPointerException when no
     * view has the id.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Same as the Activity form, but searches below the given view, such as a fragment's root or a
     * list row.
     */
    static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * A label the doctor removes must stay removed. The details list the doctor's labels in order
     * with the platform's 家庭签约 last. The label screen puts the 平台标签 heading below the doctor's
     * groups and above the platform label. After 独居 is unticked and saved, the details show 高血压
     * and 家庭签约, and the reopened screen ticks only 高血压 of the doctor's labels.
     */
    @Test
    public void aLabelTakenOffAPatientStaysOffOnTheirDetailsAndLabelScreen() throws Exception {
        // 张三's archive holds the platform's 家庭签约; the doctor gives him 独居 and 高血压, then takes 独居 off.
        String seed = SEED.replace("\"guid\":\"g-1\"}", "\"guid\":\"g-1\",\"patientLabelList\":[{\"labelManageDetailId\":\"pl-5\",\"labelName\":\"家庭签约\"}]}");
        seed = seed.substring(0, seed.length() - 1) + ",\"urm-special/user/label/manage/list\":["
                + "{\"detailList\":[{\"labelManageDetailId\":\"l-51\",\"labelName\":\"独居\"}]},"
                + "{\"labelGroupName\":\"慢病\",\"detailList\":[{\"labelManageDetailId\":\"l-52\",\"labelName\":\"高血压\"},"
                + "{\"labelManageDetailId\":\"l-53\",\"labelName\":\"糖尿病\"}]}]}";
        QBCPatientInfoActivity info = openPatient(seed);
        tap("标签");
        QBCHZBiaoQianSetActivity labels = follow(QBCHZBiaoQianSetActivity.class);
        waitFor("the labels", () -> screenTexts().toString().contains("糖尿病"));
        // The platform's labels stand under their own heading, after the doctor's groups.
        int[] heading = new int[2], platform = new int[2], group = new int[2];
        textView("平台标签").getLocationInWindow(heading);
        textView("家庭签约").getLocationInWindow(platform);
        textView("糖尿病").getLocationInWindow(group);
        assertTrue(group[1] < heading[1] && heading[1] < platform[1]);
        tap("独居");
        tap("高血压");
        tap("保存");
        waitFor("the labels saved", labels::isFinishing);
        backTo(info);
        // The seed has no label/add record, so both doctor labels shown here come from the save.
        waitFor("the two labels on the details", () -> shownLabels(info).equals(java.util.Arrays.asList("独居", "高血压", "家庭签约")));

        tap("标签");
        labels = follow(QBCHZBiaoQianSetActivity.class);
        waitFor("the labels", () -> screenTexts().toString().contains("糖尿病"));
        int ticked = labels.getResources().getColor(R.color.qbc_main);
        assertEquals(ticked, textView("独居").getCurrentTextColor());
        tap("独居");
        tap("保存");
        waitFor("the labels saved", labels::isFinishing);
        backTo(info);
        waitFor("one label on the details", () -> shownLabels(info).equals(java.util.Arrays.asList("高血压", "家庭签约")));

        tap("标签");
        follow(QBCHZBiaoQianSetActivity.class);
        waitFor("the labels", () -> screenTexts().toString().contains("糖尿病"));
        assertEquals(ticked, textView("高血压").getCurrentTextColor());
        assertTrue(ticked != textView("独居").getCurrentTextColor() && ticked != textView("糖尿病").getCurrentTextColor());
    }

    /**
     * Copies the label list's adapter data into a new list. The result compares by List.equals,
     * element by element in order, and does not follow later changes to the adapter.
     */
    static List<Object> shownLabels(QBCPatientInfoActivity info) {
        return new ArrayList<>(((BaseQuickAdapter<?, ?>) ((RecyclerView) info.findViewById(R.id.biaoqian_RecyclerView)).getAdapter()).getData());
    }
}
