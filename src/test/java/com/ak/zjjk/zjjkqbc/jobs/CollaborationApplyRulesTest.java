package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.QBCXiezuo_ApplyActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Applying for a collaboration: the patient's ID, name and phone and the reason are required. */
@Config(qualifiers = "h1280dp")
public class CollaborationApplyRulesTest extends WorkbenchRun {

    @Test
    public void theApplicationNeedsThePatientAndAReason() throws Exception {
        serveWorkbench(new String[]{"AN-D-M2-007", "申请协作"}, CollaborationApplyJobTest.SEED);
        QBCXiezuo_ApplyActivity apply = openMenu("申请协作", QBCXiezuo_ApplyActivity.class);
        CollaborationApplyJobTest.pickSlot();
        View next = apply.mFragments.get(1).getView().findViewById(R.id.xiayibu_tv);

        click(next);
        assertEquals("请填写患者身份证号码", lastToast());
        type(apply, R.id.huanzhe_ev_2, "330102198003150013");
        click(next);
        assertEquals("请填写患者姓名", lastToast());
        type(apply, R.id.huanzhe_ev_1, "陈小明");
        click(next);
        assertEquals("请填写患者联系方式", lastToast());
        assertEquals(1, apply.mvp.getCurrentItem());
        type(apply, R.id.huanzhe_ev_6, "13700000001");
        click(next);
        assertEquals(2, apply.mvp.getCurrentItem());

        View submit = apply.mFragments.get(2).getView().findViewById(R.id.xiayibu_tv);
        click(submit);
        assertEquals("申请原因", lastToast());
    }
}
