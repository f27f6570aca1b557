/*
 * Renders the SourceExtSubBean items of a QBCJiaYanNpBean report in the same qbc_jymx_adapter
 * layout as QBCJianYanMinXiDataAdapter, but with a narrower rule. Each row is first reset to grey
 * with the icon hidden. Only the exact flags "L" or "H" switch it to red and show an icon, so "M",
 * null and any other flag stay plain.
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

public class QBCJianYanMinXiData_NPAdapter extends BaseQuickAdapter<QBCJiaYanNpBean.ListBean.SourceExtSubBean, AutoViewHolder> {
    public QBCJianYanMinXiData_NPAdapter(@Nullable List<QBCJiaYanNpBean.ListBean.SourceExtSubBean> data) {
        super(R.layout.qbc_jymx_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCJiaYanNpBean.ListBean.SourceExtSubBean item) {
        helper.setText(R.id.jy_1_1, item.getItemChiName());
        helper.setText(R.id.jy_1_2, item.getItemResult());
        helper.setText(R.id.jy_1_3, item.getItemResultFlag());
        helper.setText(R.id.jy_1_4, item.getRanges());
        ImageView imageView = (ImageView) helper.getView(R.id.jy_1_2_iv);
        // The reset comes before the flag tests so that a recycled row which was red for an
        // earlier item returns to grey when the new item has no "L" or "H" flag.
        imageView.setVisibility(View.GONE);
        helper.setTextColor(R.id.jy_1_1,Color.parseColor("#333333"));
        helper.setTextColor(R.id.jy_1_2,Color.parseColor("#333333"));
        helper.setTextColor(R.id.jy_1_3,Color.parseColor("#333333"));
        helper.setTextColor(R.id.jy_1_4,Color.parseColor("#333333"));
        // For "L", the row turns red and shows qbc_s_jt.
        if ("L".equals(item.getItemResultFlag())) {
            imageView.setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.jy_1_1,Color.parseColor("#FF4C4C"));
            helper.setTextColor(R.id.jy_1_2,Color.parseColor("#FF4C4C"));
            helper.setTextColor(R.id.jy_1_3,Color.parseColor("#FF4C4C"));
            helper.setTextColor(R.id.jy_1_4,Color.parseColor("#FF4C4C"));
            imageView.setImageResource(R.mipmap.qbc_s_jt);
        }if ("H".equals(item.getItemResultFlag())) {
            imageView.setVisibility(View.VISIBLE);
            helper.setTextColor(R.id.jy_1_1,Color.parseColor("#FF4C4C"));
            helper.setTextColor(R.id.jy_1_2,Color.parseColor("#FF4C4C"));
            helper.setTextColor(R.id.jy_1_3,Color.parseColor("#FF4C4C"));
            helper.setTextColor(R.id.jy_1_4,Color.parseColor("#FF4C4C"));
            imageView.setImageResource(R.mipmap.qbc_x_jt);
        }
    }
}
