/*
 * Binds questionnaire data rows into a swipe-menu layout. It shows the title and sets up the
 * right-hand action from two flags. A modifiedFlag of "0" gives a remove action. Failing that, a
 * removeFlag of "1" gives a delete action. Otherwise swiping is disabled and the button is blank
 * and grey. Clicks on the right button and on the onv view are registered so the hosting
 * fragment's child-click listener receives them.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.util.List;

public class QBCWJMyDataDetailsAdapter extends BaseQuickAdapter<QBCWJDataBean.ListBean, AutoViewHolder> {


    public QBCWJMyDataDetailsAdapter(@Nullable List<QBCWJDataBean.ListBean> data) {
        super(R.layout.qbc_wj_data_xq_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCWJDataBean.ListBean item) {
        helper.setText(R.id.xjdata_tv_2, item.getQuestionnaireTitle());
        EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.EasySwipeMenuLayout);
        // Left swipe is reset on every bind because rows are recycled. Without this reset, a
        // reused row could keep the previous item's swipe setting.
        easySwipeMenuLayout.setCanLeftSwipe(false);
        // modifiedFlag is tested before removeFlag, so a row with both conditions true gets the
        // remove action. Both flags must be non-null because equals is called on them.
        if (item.getModifiedFlag().equals("0")) {
            easySwipeMenuLayout.setCanLeftSwipe(true);
        } else if (item.getRemoveFlag().equals("1")) {
            easySwipeMenuLayout.setCanLeftSwipe(true);
        }

        if (item.getModifiedFlag().equals("0")) {
            helper.setBackgroundColor(R.id.right, Color.parseColor("#FF8833"));
            helper.setText(R.id.right, "移除");
        } else if (item.getRemoveFlag().equals("1")) {
            helper.setText(R.id.right, "删除");
            helper.setBackgroundColor(R.id.right, Color.parseColor("#FF4C4C"));
        } else {
            helper.setBackgroundColor(R.id.right, Color.parseColor("#DDDDDD"));
            helper.setText(R.id.right, "");
        }
        // Only these two child views report clicks to the fragment's listener.
        helper.addOnClickListener(R.id.right);
        helper.addOnClickListener(R.id.onv);


    }
}
