/*
 * Renders schedule days as a date, a weekday and a "booked/total" count, and colours the count
 * cell by its state. Clicks on the count cell go to the child-click listener. The isIS flag is
 * only read here, never set.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCXzPaiBan;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCXzPaiBanADApter extends BaseQuickAdapter<QBCXzPaiBan, AutoViewHolder>{
    public QBCXzPaiBanADApter(@Nullable List<QBCXzPaiBan> data) {
        super(R.layout.qbc_xzpaiban_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCXzPaiBan item) {
        helper.addOnClickListener(R.id.tv_3);
        // Only the last five characters are kept, so a ten-character value ending in month and day
        // shows just those five. A value of five characters or fewer, or null, is passed on as it
        // stands.
        if (item.getScheduleDate()!=null&&item.getScheduleDate().length()>5){
            helper.setText(R.id.tv_1,item.getScheduleDate().substring(item.getScheduleDate().length()-5, item.getScheduleDate().length()));
        }else {
            helper.setText(R.id.tv_1,item.getScheduleDate());
        }
        helper.setText(R.id.tv_2,item.getWeekName());
        helper.setText(R.id.tv_3,item.getAppointNumber()+"/"+item.getSourceNumber());
        // A day with no slots at all (0/0) is greyed out with #777777 text, even when isIS is set.
        // Otherwise the selected day gets the blue background with white text, and the rest get
        // dark #333333 text.
        if (item.getAppointNumber()==0&&item.getSourceNumber()==0){
            helper.setBackgroundRes(R.id.tv_3,R.drawable.qbc_bk_bai7);
            helper.setTextColor(R.id.tv_3, Color.parseColor("#777777"));

        }else if (item.isIS()){
            helper.setBackgroundRes(R.id.tv_3,R.drawable.qbc_moren_lan);
            helper.setTextColor(R.id.tv_3, Color.parseColor("#ffffff"));

        }else {
            helper.setBackgroundRes(R.id.tv_3,R.drawable.qbc_bk_bai7);
            helper.setTextColor(R.id.tv_3, Color.parseColor("#333333"));
        }
    }
}
