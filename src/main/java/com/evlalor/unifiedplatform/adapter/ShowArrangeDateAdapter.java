/*
 * Lists ArrangeDateModel dates as chips inflated from arrange_date_item. Each date value is
 * written into tv_week, and tv_week is registered for the base adapter's child-click callback. The
 * model's selected flag picks the look: white text on a solid blue shape when selected, gray text
 * on an outlined shape otherwise.
 */
package com.evlalor.unifiedplatform.adapter;

import android.support.v4.content.ContextCompat;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlalor.unifiedplatform.model.arrange.ArrangeDateModel;

import java.util.List;

/**
 * 日期排班
 * */
public class ShowArrangeDateAdapter extends BaseQuickAdapter<ArrangeDateModel, BaseViewHolder> {

    public ShowArrangeDateAdapter(List<ArrangeDateModel> data) {
        super(R.layout.arrange_date_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArrangeDateModel item) {
        if (item != null){
            helper.setText(R.id.tv_week, item.getDateValue())
                  .addOnClickListener(R.id.tv_week);

            // Both branches set both the text color and the background, so a recycled chip keeps
            // no style from the item it showed before.
            if (item.isSelected()){
                helper.setTextColor(R.id.tv_week, ContextCompat.getColor(mContext, com.example.myim.R.color.white))
                        .setBackgroundRes(R.id.tv_week, R.drawable.shape_blue_solid5);
            }else{
                helper.setTextColor(R.id.tv_week, ContextCompat.getColor(mContext, R.color.gray_8e8e8e))
                        .setBackgroundRes(R.id.tv_week, R.drawable.shape_eeeeee_stoke5);
            }
        }
    }
}
