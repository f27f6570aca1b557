/*
 * Renders time-slot cells as "start-end" text, and the cell's background and text colour show
 * whether the slot can be chosen and whether it is the chosen one. Clicks on the cell container go
 * through the adapter's child-click listener. The flag read by isIs() is never changed here, so
 * whoever sets it has to notify the adapter before the new colours appear.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCShiJianDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCShiJianDataAdapter extends BaseQuickAdapter<QBCShiJianDataBean.Bean, AutoViewHolder> {
    public QBCShiJianDataAdapter(@Nullable List<QBCShiJianDataBean.Bean> data) {
        super(R.layout.qbc_haoyuanshijian_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCShiJianDataBean.Bean item) {
        helper.addOnClickListener(R.id.qbc_hysj_AutoRelativeLayout);
        helper.setText(R.id.qbc_hysj_TextView, item.getStartTime() + "-" + item.getEndTime());
        TextView textView = helper.getView(R.id.qbc_hysj_TextView);
        // Only sourceStatus 0 counts as selectable, so a status of 1 gets the plain background
        // with light grey text whatever isIs() returns. With status 0, isIs() true gives the blue
        // background with white text. Every branch sets both the background and the colour, so a
        // recycled view never keeps another row's style.
        if (item.getSourceStatus() == 0) {
            if (item.isIs()) {
                helper.setBackgroundRes(R.id.qbc_hysj_AutoRelativeLayout, R.drawable.qbc_bg_wz_data_lan);
                textView.setTextColor(mContext.getResources().getColor(R.color.qbc_text_fff));
            } else {
                helper.setBackgroundRes(R.id.qbc_hysj_AutoRelativeLayout, R.drawable.qbc_bg_hlyy_5px);
                textView.setTextColor(mContext.getResources().getColor(R.color.text_color_333));
            }
        } else {
            helper.setBackgroundRes(R.id.qbc_hysj_AutoRelativeLayout, R.drawable.qbc_bg_hlyy_5px);
            textView.setTextColor(mContext.getResources().getColor(R.color.qbc_lineDDDDDD));
        }
    }
}
