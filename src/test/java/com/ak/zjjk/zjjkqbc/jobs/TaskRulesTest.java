package com.ak.zjjk.zjjkqbc.jobs;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.main.QBCHomeFragment;
import com.ak.zjjk.zjjkqbc.activity.main.QBCMainActivity;
import com.ak.zjjk.zjjkqbc.activity.main.task.QBCDaiBanTaskActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ak.commonlibrary.rxandroid.HttpResultFunc;

import org.junit.Test;

/** A referral request is not agreed to while the server cannot be reached: it stays on the list. */
public class TaskRulesTest extends MainRun {

    @Test
    public void aReferralIsNotAgreedToWhileTheServerIsDown() throws Exception {
        QBCMainActivity main = enterMain("{\"urm-special/doctor/td/dod/list\":[" + TaskJobTest.referral("t-1", "ref-1", "王医生") + "]}");
        click(fragment(main, QBCHomeFragment.class).getView().findViewById(R.id.qbc_fragment_home_top1).findViewById(R.id.qbc_home_daibanly));
        QBCDaiBanTaskActivity tasks = follow(QBCDaiBanTaskActivity.class);
        RecyclerView all = tasks.findViewById(R.id.qbc_wz_RecyclerView);
        waitFor("the task list", () -> ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size() == 1);

        backend.stop();
        ChatJobTest.tapRow(all, "王医生", R.id.qbc_wz_ok);
        confirm();
        waitFor("the refusal", () -> HttpResultFunc.CONNECT_FAIL_MSG.equals(lastToast()));
        assertEquals(1, ((BaseQuickAdapter<?, ?>) all.getAdapter()).getData().size());
    }
}
