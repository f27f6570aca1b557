/*
 * Renders each QBCZhenliao_BiaotiBean as a qbc_flow_item_zhenliao chip that shows its name and is
 * styled by its ischeck flag. A change to ischeck alters the look only when the row is bound
 * again.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan;

import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCZhenliao_BiaotiAdapter extends BaseQuickAdapter<QBCZhenliao_BiaotiBean, AutoViewHolder> {
    public QBCZhenliao_BiaotiAdapter(List<QBCZhenliao_BiaotiBean> data) {
        super(R.layout.qbc_flow_item_zhenliao, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCZhenliao_BiaotiBean item) {
        TextView flowtv = (TextView) helper.getView(R.id.flow_tv);
        flowtv.setText(item.name);

        // Both branches set text colour and background, so a recycled chip never keeps the other
        // state's styling: white on qbc_bg_main_15px when checked, qbc_text_777 on
        // qbc_bg_base_bg_15px otherwise.
        if (item.ischeck) {
            flowtv.setTextColor(mContext.getResources().getColor(R.color.white));
            flowtv.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_main_15px));
        } else {
            flowtv.setTextColor(mContext.getResources().getColor(R.color.qbc_text_777));
            flowtv.setBackground(mContext.getResources().getDrawable(R.drawable.qbc_bg_base_bg_15px));

        }


    }
}
