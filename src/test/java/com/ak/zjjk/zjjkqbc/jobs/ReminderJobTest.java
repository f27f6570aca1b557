/*
 * Covers the family-doctor reminder menus, starting from the main activity. Each test serves a
 * menu entry through the app-resource response plus that list's data, opens the workbench and
 * follows the reminder's activity. It then checks counts and rows on screen, or the adapter's data
 * directly.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing.QBCLvyuetixingActivity;
import com.ak.zjjk.zjjkqbc.activity.main.jiaqian.lvyuetinxing.bean.QBCLvyueBenrenBean;
import com.ak.zjjk.zjjkqbc.activity.main.xvyue.QBCXuyuetixingActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import java.util.List;

/**
 * Reminders, from the workbench: renewal reminders (the tenant's renew type picks the list, which
 * counts the doctor's contracts due for renewal; its link opens the expired ones), and performance
 * reminders (the groups of residents with visits still owed).
 */
public class ReminderJobTest extends MainRun {

    @Test
    public void theDoctorsContractsDueForRenewalAreCountedAndTheExpiredOnesFollow() throws Exception {
        // With renewType 2, three contracts are served, two of them doc-11's, along with one
        // expired contract.
        QBCMainActivity main = enterMain("{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M7", "家庭医生", "AN-D-M7-008", "续约提醒") + "],"
                + "\"urm-familysign/fdsBasicConfigRec/get\":[{\"renewType\":\"2\"}],"
                + "\"urm-familysign/fdsSignCurrentRec/getContractList\":[" + contract("doc-11", "张三", "67") + "," + contract("doc-11", "李四", "72") + ","
                + contract("doc-99", "王五", "58") + "],"
                + "\"urm-familysign/fdsRenewRemindRec/getExpiredRenewSignList\":[" + contract("doc-11", "赵六", "80") + "]}");
        openWorkbench(main);
        waitFor("the workbench menu", () -> screenTexts().toString().contains("续约提醒"));
        clickRow("续约提醒");

        QBCXuyuetixingActivity due = follow(QBCXuyuetixingActivity.class);
        // The served renewType reaches the list as its "type" extra.
        assertEquals("2", due.getIntent().getStringExtra("type"));
        // 共2人 leaves out doc-99's contract.
        waitFor("the contracts due", () -> screenTexts().toString().contains("共2人"));
        // The row joins the name, the age with 岁, the address and the sex, where sex "1" is shown
        // as 男.
        assertTrue(screenTexts().toString().contains("张三, 67岁, 幸福路1号, 男"));

        // The xuyuetixingtv link opens a second list of the same activity, filled from the
        // expired-renewal endpoint and labelled as covering one month.
        click(due.findViewById(R.id.xuyuetixingtv));
        follow(QBCXuyuetixingActivity.class);
        waitFor("the expired contracts", () -> screenTexts().toString().contains("共1人(仅展示1个月数据)"));
        assertTrue(screenTexts().toString().contains("赵六"));
    }

    @Test
    public void performanceRemindersListOnlyTheGroupsWithVisitsOwed() throws Exception {
        // Three groups are served, one of them with remindNum 0.
        QBCMainActivity main = enterMain("{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M7", "家庭医生", "AN-D-M7-003", "履约提醒") + "],"
                + "\"urm-familysign/fdsPerformeRemindRec/findList\":[{\"labelName\":\"高血压\",\"labelCode\":\"GXY\",\"remindNum\":3},"
                + "{\"labelName\":\"糖尿病\",\"labelCode\":\"TNB\",\"remindNum\":0},{\"labelName\":\"老年人\",\"labelCode\":\"LNR\",\"remindNum\":5}]}");
        openWorkbench(main);
        waitFor("the workbench menu", () -> screenTexts().toString().contains("履约提醒"));
        clickRow("履约提醒");

        QBCLvyuetixingActivity reminders = follow(QBCLvyuetixingActivity.class);
        RecyclerView own = reminders.findViewById(R.id.rv_content);
        // waitFor retries until the lambda returns non-null, so the null for an empty adapter
        // keeps it waiting for the first load.
        List<?> groups = waitFor("the reminders", () -> {
            List<?> data = ((BaseQuickAdapter<?, ?>) own.getAdapter()).getData();
            return data.isEmpty() ? null : data;
        });
        // The zero-count group is dropped and the other two keep their served order. Each group's
        // labelName is read back as the bean's personName.
        assertEquals(2, groups.size());
        assertEquals("高血压", ((QBCLvyueBenrenBean) groups.get(0)).getPersonName());
        assertEquals("老年人", ((QBCLvyueBenrenBean) groups.get(1)).getPersonName());
    }

    /** A signed contract of a patient with the doctor. */
    private static String contract(String doctorUid, String patient, String age) {
        // signId is built from the name's hashCode, so the same patient always gets the same id.
        return "{\"signId\":\"s-" + patient.hashCode() + "\",\"doctorUid\":\"" + doctorUid + "\",\"patientName\":\"" + patient + "\",\"age\":\"" + age
                + "\",\"sex\":\"1\",\"address\":\"幸福路1号\",\"createTime\":\"2025-12-20\"}";
    }
}
