/*
 * Shows each WeekModel as a weekday tab, marking the selected one with blue text and a visible
 * indicator view and showing the rest in grey. Taps on the tab text are registered as child clicks
 * through BaseQuickAdapter, so the code that receives the child click changes the selection and
 * has the rows rebound.
 */
package com.evlalor.unifiedplatform.adapter;

import android.support.v4.content.ContextCompat;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlalor.unifiedplatform.model.WeekModel;

import java.util.List;

/**
 * @description：号源星期选择adapter
 */

public class ManageWeekAdapter extends BaseQuickAdapter<WeekModel, BaseViewHolder> {

    public ManageWeekAdapter(List<WeekModel> data) {
        super(R.layout.manage_week_item, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, WeekModel item) {
        if (item!=null) {
            // addOnClickListener registers tv_week so that BaseQuickAdapter routes its taps to the
            // adapter's child-click listener, with the item position.
            helper.setText(R.id.tv_week, item.getWeek()).addOnClickListener(R.id.tv_week);
            // Both branches set color and indicator together, so a recycled row never keeps
            // another day's highlight.
            if (item.isSelected()) {
                helper.setTextColor(R.id.tv_week, ContextCompat.getColor(mContext,R.color.blue_4785ff));
                helper.setVisible(R.id.view1, true);
            }else{
                helper.setTextColor(R.id.tv_week, ContextCompat.getColor(mContext,R.color.gray_333333));
                helper.setVisible(R.id.view1, false);
            }
        }
    }
}
