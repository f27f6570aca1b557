/*
 * Adds consultation hours for one service through service management, then checks what the backend
 * keeps and what the hours list shows afterwards. openNewHours logs in a doctor whose tenant
 * carries an organisation code and seeds one enabled graphic consultation service with no hours.
 * It then walks from the service list through the hours list to the editor. The hours list screen
 * is left in the static field so the test can hand the editor's result back to it.
 * ServiceHoursRulesTest reuses openNewHours, pickTime and top on the same editor.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCFwglJzsjActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCGlJzshijianActivity;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCServiceActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Service hours, from the workbench's service management: hours added for a service are kept and listed. */
public class ServiceHoursJobTest extends WorkbenchRun {

    /**
     * Holds the hours list screen between openNewHours and the result hand-back. Because it is
     * static, each call to openNewHours overwrites it.
     */
    static QBCFwglJzsjActivity hours;

    /** Logs in where the tenant keeps hours per service and opens the hours of 图文问诊 (none set yet). */
    static QBCGlJzshijianActivity openNewHours() throws Exception {
        // The orgCode is spliced in as the first field of the tenant object so the kept hours can
        // be checked for it. The config record has workScheduleFlag 0, and the service list is
        // then expected to show 未设置 >.
        serve("[" + doctor(PHONE, "Yisheng2024", "doc-7", "周医生", tenant("doc-7", "8bddf8fe3412c7bed530254ab6b09fdb", "妇幼项目", "妇幼医院")
                        .replaceFirst("\\{", "{\"orgCode\":\"ORG-5\",")) + "]",
                "{\"uaa/auth/resource/app/get\":[" + menu("AN-D-M2", "工作室", "AN-D-M2-003", "服务管理") + "],"
                        + "\"urm-consult/doctor/config/list/uid\":[{\"id\":\"sv-1\",\"doctorUid\":\"doc-7\",\"serviceCode\":\"GRAPHIC_CONSULT\",\"enabledFlag\":\"1\",\"workScheduleFlag\":\"0\"}]}");
        openMenu("服务管理", QBCServiceActivity.class);
        waitFor("the hours not set", () -> screenTexts().toString().contains("未设置 >"));
        click(textView("未设置 >"));
        hours = follow(QBCFwglJzsjActivity.class);
        // Confirming on the hours list while it has no hours leads to the editor that the method
        // returns.
        click(hours.findViewById(R.id.fwgl_jzsj_ok));
        return follow(QBCGlJzshijianActivity.class);
    }

    @Test
    public void hoursAddedForAServiceAreKeptAndListed() throws Exception {
        QBCGlJzshijianActivity edit = openNewHours();
        // The day row opens a weekday chooser where Monday and Wednesday are switched on. The
        // chooser's own save button is found in the top window.
        click(edit.findViewById(R.id.jzrq_rl));
        click(row("周一").findViewById(R.id.on));
        click(row("周三").findViewById(R.id.on));
        click(top().findViewById(R.id.shijian_bc));
        // A start of 8 and 0 and an end of 11 and 30 come back zero-padded: as 08:00 and 11:30 in
        // the kept record, and as 08:00 -- 11:30 in the list.
        pickTime(edit, R.id.jzrq_ks_rl, 8, 0);
        pickTime(edit, R.id.jzrq_js_rl, 11, 30);
        click(edit.findViewById(R.id.shijian_bc));

        waitFor("the hours to close", edit::isFinishing);
        // backend.records gives the path's kept records as JSON text, so plain substring checks
        // are enough. The two chosen days are joined with 、 into the single week field.
        String kept = backend.records("urm-consult/work/schedule");
        assertTrue(kept, kept.contains("\"week\":\"周一、周三\"") && kept.contains("\"startTime\":\"08:00\"") && kept.contains("\"endTime\":\"11:30\"")
                && kept.contains("\"serviceCode\":\"GRAPHIC_CONSULT\"") && kept.contains("\"orgCode\":\"ORG-5\""));
        // The list is reloaded when the hours screen hands back its result.
        shadowOf(hours).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        waitFor("the listed hours", () -> screenTexts().toString().contains("08:00 -- 11:30") && screenTexts().toString().contains("周一、周三"));
        // A finger on the hour's 启用 switches it (kept without a flag, it counts as on).
        tap("启用");
        // The switch-off is checked on the backend record, through enableFlag 0, rather than on
        // screen.
        waitFor("the hour switched off", () -> backend.records("urm-consult/work/schedule").contains("\"enableFlag\":\"0\""));
    }

    /** Opens the time picker of this field, turns its wheels to the hour and minute and confirms. */
    static void pickTime(Activity a, int field, int hour, int minute) {
        click(a.findViewById(field));
        // The time dialog's wheels are collected from the top window in view order. The first
        // NumberPicker is set as the hour and the second as the minute, so this relies on that
        // order of the wheels.
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(top(), wheels);
        wheels.get(0).setValue(hour);
        wheels.get(1).setValue(minute);
        click(textView("确定"));
    }

    /**
     * Depth-first walk that appends every NumberPicker it meets. It does not descend into a
     * NumberPicker, so the picker's own child views are never searched.
     */
    private static void wheels(View v, List<NumberPicker> found) {
        if (v instanceof NumberPicker) {
            found.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                wheels(((ViewGroup) v).getChildAt(i), found);
            }
        }
    }

    /**
     * The last entry of windows(), taken as the topmost window, which is where the editor's
     * dialogs and the day chooser are searched.
     */
    static View top() {
        return windows().get(windows().size() - 1);
    }
}
