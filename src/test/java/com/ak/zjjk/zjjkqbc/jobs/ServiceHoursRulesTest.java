/*
 * Checks the editor's rules in the order they fire. A save with nothing set asks for days; with
 * days but no start it asks for a start. An end picked before the start is refused at once and its
 * field is cleared, so the next save asks for an end. The backend's schedule records stay an empty
 * array throughout.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCGlJzshijianActivity;

import org.junit.Test;

/** Service hours need their days, a start and an end after the start; nothing is kept until they have them. */
public class ServiceHoursRulesTest extends WorkbenchRun {

    @Test
    public void hoursNeedTheirDaysAndAnEndAfterTheirStart() throws Exception {
        QBCGlJzshijianActivity edit = ServiceHoursJobTest.openNewHours();
        click(edit.findViewById(R.id.shijian_bc));
        assertEquals("请选择日期", lastToast());

        click(edit.findViewById(R.id.jzrq_rl));
        click(row("周二").findViewById(R.id.on));
        click(ServiceHoursJobTest.top().findViewById(R.id.shijian_bc));
        click(edit.findViewById(R.id.shijian_bc));
        assertEquals("请选择开始时间", lastToast());

        ServiceHoursJobTest.pickTime(edit, R.id.jzrq_ks_rl, 11, 30);
        // A start of 11:30 followed by an end of 08:00 is rejected as soon as the end is picked,
        // not on save.
        ServiceHoursJobTest.pickTime(edit, R.id.jzrq_js_rl, 8, 0);
        assertEquals("结束时间小于开始时间", lastToast());
        assertEquals("", ((TextView) edit.findViewById(R.id.jzrq_js_tv)).getText().toString());
        click(edit.findViewById(R.id.shijian_bc));
        assertEquals("请选择结束时间", lastToast());
        assertEquals("[]", backend.records("urm-consult/work/schedule"));
    }
}
