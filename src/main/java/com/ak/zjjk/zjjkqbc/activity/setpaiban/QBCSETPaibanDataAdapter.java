/*
 * Draws one schedule cell. A cell without a workDate shows the top_ll header block. Any other cell
 * hides that block and shows the date, weekday, and morning and afternoon "used/sum" counts.
 */
package com.ak.zjjk.zjjkqbc.activity.setpaiban;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCSETPaibanDataAdapter extends BaseQuickAdapter<QBCPaiBanBean.DetailsBean,AutoViewHolder> {

    public QBCSETPaibanDataAdapter(@Nullable List<QBCPaiBanBean.DetailsBean> data) {
        super(R.layout.qbc_setpaibandata_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCPaiBanBean.DetailsBean item) {

        // tv_3, the morning count, is registered as a child click target on every cell, header
        // cells included.
        helper.addOnClickListener(R.id.tv_3);
        View Top_ll= helper.getView(R.id.top_ll);

        // TextUtils.isEmpty treats null and "" alike, so the blank beans the activity inserts
        // become header cells.
        if (TextUtils.isEmpty(item.getWorkDate())){
                Top_ll.setVisibility(View.VISIBLE);
        }else {
            Top_ll.setVisibility(View.GONE);
            // A 10-character value is cut from index length-5 to the end, giving its last five
            // characters; shorter values are shown unchanged.
            if (item.getWorkDate().length()>=10){
                helper.setText(R.id.tv_1,item.getWorkDate().substring(item.getWorkDate().length()-5,item.getWorkDate().length()));
            }else {
                helper.setText(R.id.tv_1,item.getWorkDate());
            }


            helper.setText(R.id.tv_2,item.getDateOfWeek());
            helper.setText(R.id.tv_3,item.getAmAppontUsedCount()+"/"+item.getAmAppointSum());
            helper.setText(R.id.tv_4,item.getPmAppontUsedCount()+"/"+item.getPmAppointSum());
        }





    }
}
