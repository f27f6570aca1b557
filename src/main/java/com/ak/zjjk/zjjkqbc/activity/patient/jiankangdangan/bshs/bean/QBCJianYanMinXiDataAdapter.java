/*
 * Renders QBCJiaqnYanMinXiBean result rows in the qbc_jymx_adapter layout, filling four text views
 * with name, result, flag and range. It then chooses the row style from itemResultFlag: "M" rows
 * are grey with the icon hidden, and every other flag is shown red with an icon.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCJianYanMinXiDataAdapter extends BaseQuickAdapter<QBCJiaqnYanMinXiBean, AutoViewHolder> {
    public QBCJianYanMinXiDataAdapter(@Nullable List<QBCJiaqnYanMinXiBean> data) {
        super(R.layout.qbc_jymx_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCJiaqnYanMinXiBean item) {
        helper.setText(R.id.jy_1_1, item.getItemChiName());
        helper.setText(R.id.jy_1_2, item.getItemResult());
        helper.setText(R.id.jy_1_3, item.getItemResultFlag());
        helper.setText(R.id.jy_1_4, item.getRanges());
        ImageView imageView = (ImageView) helper.getView(R.id.jy_1_2_iv);
        // Only "M" counts as the plain case; "H", null or any other flag falls to the red branch.
        // Both branches set visibility and all four colors because recycled rows would otherwise
        // keep an earlier row's style.
        if("M".equals(item.getItemResultFlag())){
            imageView.setVisibility(View.GONE);
            helper.setTextColor(R.id.jy_1_1,Color.parseColor("#333333"));
            helper.setTextColor(R.id.jy_1_2,Color.parseColor("#333333"));
            helper.setTextColor(R.id.jy_1_3,Color.parseColor("#333333"));
            helper.setTextColor(R.id.jy_1_4,Color.parseColor("#333333"));
        }else{
            imageView.setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.jy_1_1,Color.parseColor("#FF4C4C"));
            helper.setTextColor(R.id.jy_1_2,Color.parseColor("#FF4C4C"));
            helper.setTextColor(R.id.jy_1_3,Color.parseColor("#FF4C4C"));
            helper.setTextColor(R.id.jy_1_4,Color.parseColor("#FF4C4C"));
            // "L" gets qbc_s_jt, and every other non-"M" flag, such as "H" or null, gets qbc_x_jt.
            if("L".equals(item.getItemResultFlag())){
                imageView.setImageResource(R.mipmap.qbc_s_jt);
            }else{
                imageView.setImageResource(R.mipmap.qbc_x_jt);
            }
        }
    }
}
