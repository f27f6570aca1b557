/*
 * Drives the prescription screen, opened from a chat, to its lab page and checks the ordering
 * rules for a hospital with several campuses. SEED adds two campuses (Y1, Y2), one test per campus
 * and one sample kind to the prescribe job's seed, so picking a campus narrows the test list to a
 * single row. Both tests take the same path: open from chat, fill the record from a template, go
 * to the next page, then wait until the executing-campus picker has a click listener before
 * touching the page.
 */
package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCKaichufangActivity;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCAddJianchaFragment_srm;
import com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan.QBCKaiJianYanmActivity_srm;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The rules a lab order rests on where the hospital has several campuses: the executing campus
 * must be picked before a test (it chooses the tests offered), the applying campus before sending.
 */
@Config(qualifiers = "h1280dp")
public class LabOrderRulesTest extends PrescribeRun {

    /**
     * Each campus row carries a subOrgCode, and each test row names its campus: JY01 belongs to Y1
     * and JY02 to Y2.
     */
    static final String SEED = PrescribeJobTest.SEED + ","
            + "\"urm-convenient/dept/standard/findPage\":[{\"subOrgCode\":\"Y1\",\"deptClassName\":\"本院区\"},"
            + "{\"subOrgCode\":\"Y2\",\"deptClassName\":\"东院区\"}],"
            + "\"urm-prescribe/check/recipe/check/list\":[{\"itemCode\":\"JY01\",\"itemName\":\"血常规\",\"subOrgCode\":\"Y1\",\"price\":\"35\"},"
            + "{\"itemCode\":\"JY02\",\"itemName\":\"尿常规\",\"subOrgCode\":\"Y2\",\"price\":\"20\"}],"
            + "\"urm-prescribe/check/recipe/sample/list\":[{\"sampleCode\":\"B02\",\"sampleName\":\"尿液\"}]";

    /**
     * Two toasts are checked. Tapping the test field before an executing campus is picked is
     * refused, and sending an otherwise complete order without an applying campus is also refused.
     */
    @Test
    public void campusesMustBePicked() throws Exception {
        QBCKaichufangActivity rx = PrescribeJobTest.openFromChat(SEED, R.id.jianyan_tv);
        PrescribeJobTest.fillRecordFromTemplate(rx);
        click(rx.findViewById(R.id.xiayibu_tv));
        View labs = PrescribeJobTest.page(rx, QBCAddJianchaFragment_srm.class).getView();
        waitFor("the campus pickers", () -> labs.findViewById(R.id.jcjy_ZX).hasOnClickListeners());
        click(labs.findViewById(R.id.add_jc_EditText));
        assertEquals("请选择执行院区！", lastToast());

        click(labs.findViewById(R.id.jcjy_ZX));
        // Row 1 of the popup is the second campus, 东院区 (Y2), whose only test is JY02, so the wait
        // below expects one row.
        tapChild(popupList(), 1, R.id.onv);
        click(labs.findViewById(R.id.add_jc_EditText));
        // Only the tests of the executing campus (东院区) are offered.
        RecyclerView tests = waitFor("the campus's tests", () -> {
            RecyclerView rv = popupList();
            // Returns null until the adapter holds exactly one item, so the wait also fails when
            // the list was not narrowed.
            return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == 1 ? rv : null;
        });
        assertEquals(0, (int) PrescribeJobTest.rowShowing(tests, "尿常规"));
        tapChild(tests, 0, R.id.onv);
        QBCKaiJianYanmActivity_srm lab = follow(QBCKaiJianYanmActivity_srm.class);
        click(lab.findViewById(R.id.jianca_tv3_biaoben));
        tapChild(popupList(), 0, R.id.onv);
        click(lab.findViewById(R.id.queding));
        // The lab screen's result intent is handed to the prescription screen by hand, together
        // with the lab screen's own intent, so the page takes in the chosen test and sample.
        shadowOf(rx).receiveResult(lab.getIntent(), 622, shadowOf(lab).getResultIntent());
        idle();

        // Only the executing campus has been picked so far, so sending is still refused for lack
        // of the applying one.
        click(labs.findViewById(R.id.shenhe_tv));
        assertEquals("请选择申请院区！", lastToast());
    }

    /**
     * Typing part of a name, 东院, into the picker's search field filters the two campuses down to
     * one. Picking that row writes its full name into the picker view.
     */
    @Test
    public void aCampusIsFoundByItsName() throws Exception {
        QBCKaichufangActivity rx = PrescribeJobTest.openFromChat(SEED, R.id.jianyan_tv);
        PrescribeJobTest.fillRecordFromTemplate(rx);
        click(rx.findViewById(R.id.xiayibu_tv));
        View labs = PrescribeJobTest.page(rx, QBCAddJianchaFragment_srm.class).getView();
        waitFor("the campus pickers", () -> labs.findViewById(R.id.jcjy_ZX).hasOnClickListeners());
        click(labs.findViewById(R.id.jcjy_ZX));
        RecyclerView campuses = popupList();
        ((TextView) campuses.getRootView().findViewById(R.id.et_search)).setText("东院");
        idle();
        waitFor("only the campus of that name", () -> ((BaseQuickAdapter<?, ?>) campuses.getAdapter()).getData().size() == 1);
        tapChild(campuses, 0, R.id.onv);
        assertEquals("东院区", ((TextView) labs.findViewById(R.id.jcjy_ZX)).getText().toString());
    }
}
