/*
 * Shows schedule days as two-line cells, with the date over the weekday, in the same layout the
 * time-slot adapter uses. Each cell is coloured by whether the day has scheduling and whether it
 * is selected. Taps on the cell container go to the child-click listener.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCHaoYuan_shiJIan_1Bean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBChaoyuanshijianAdapter extends BaseQuickAdapter<QBCHaoYuan_shiJIan_1Bean, AutoViewHolder> {
    public QBChaoyuanshijianAdapter(@Nullable List<QBCHaoYuan_shiJIan_1Bean> data) {
        super(R.layout.qbc_haoyuanshijian_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCHaoYuan_shiJIan_1Bean item) {
        helper.addOnClickListener(R.id.qbc_hysj_AutoRelativeLayout);
        // The newline puts the weekday under the date inside the single TextView.
        helper.setText(R.id.qbc_hysj_TextView,item.getScheduleDate()+"\n"+item.getWeekName());
        TextView textView=helper.getView(R.id.qbc_hysj_TextView);
       // Here only schedulingStatus 1 is selectable, unlike the time-slot adapter, where 0 is. Any
       // other value gets the plain background with light grey text whatever isIS() returns. Every
       // branch sets both the background and the colour because row views are recycled.
       if (item.getSchedulingStatus()==1)
        {
            if (item.isIS()){
                helper.setBackgroundRes(R.id.qbc_hysj_AutoRelativeLayout,R.drawable.qbc_bg_wz_data_lan);
                textView.setTextColor(mContext.getResources().getColor(R.color.qbc_text_fff));
            }else
            {
                helper.setBackgroundRes(R.id.qbc_hysj_AutoRelativeLayout,R.drawable.qbc_bg_hlyy_5px);
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
            }
        }else {
            helper.setBackgroundRes(R.id.qbc_hysj_AutoRelativeLayout,R.drawable.qbc_bg_hlyy_5px);
           textView.setTextColor(mContext.getResources().getColor(R.color.qbc_lineDDDDDD));

        }
    }
}
