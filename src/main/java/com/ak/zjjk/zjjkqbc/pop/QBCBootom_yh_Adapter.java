/*
 * Lists usage options by name. Taps on each row's R.id.onv view are delivered as adapter child
 * clicks.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_yh_Adapter extends BaseQuickAdapter<QBCUsageBean.ListBean, AutoViewHolder> {
    public QBCBootom_yh_Adapter(@Nullable List<QBCUsageBean.ListBean> data) {
        super(R.layout.qbcbootom_pc_yf_adapter, data);
    }
    @Override
    protected void convert(AutoViewHolder helper, QBCUsageBean.ListBean item) {
        // Uses the row layout shared with other option lists, so only the name text is filled in
        // here.
        helper.setText(R.id.qbc_task_off_data_tv, item.getUsageName());
        helper.addOnClickListener(R.id.onv);

    }
}
