/*
 * Adapter that shows each item's dictValue in one qbcbootom_pc_yf_adapter row and registers the
 * onv view for child clicks, so a listener set with setOnItemChildClickListener receives taps on
 * it.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCJiBiangAdapter extends BaseQuickAdapter<QBCJiBingBean.ListBean, AutoViewHolder> {
    public QBCJiBiangAdapter(@Nullable List<QBCJiBingBean.ListBean> data) {
        super(R.layout.qbcbootom_pc_yf_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCJiBingBean.ListBean item) {

            helper.setText(R.id.qbc_task_off_data_tv,item.getDictValue());
            helper.addOnClickListener(R.id.onv);

    }
}
