/*
 * Lists WeekModel items in arrange_week_item rows, showing each week text in tv_week and
 * registering that view as a child click target so taps reach BaseQuickAdapter's item-child click
 * listener.
 */
package com.evlalor.unifiedplatform.adapter;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlalor.unifiedplatform.model.WeekModel;

import java.util.List;

public class ArrangeWeekAdapter extends BaseQuickAdapter<WeekModel, BaseViewHolder> {

    public ArrangeWeekAdapter(List<WeekModel> data) {
        super(R.layout.arrange_week_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekModel item) {
        if (item != null) {
            helper.setText(R.id.tv_week, item.getWeek())
                    .addOnClickListener(R.id.tv_week);
        }
    }
}
