/*
 * Lists frequency options from QBCFrequenyBean.ListBean, showing each one's description and
 * reporting taps on the row's onv view as a child click.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_pc_Adapter extends BaseQuickAdapter<QBCFrequenyBean.ListBean, AutoViewHolder> {

    public QBCBootom_pc_Adapter(@Nullable List<QBCFrequenyBean.ListBean> data) {
        super(R.layout.qbcbootom_pc_yf_adapter,data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCFrequenyBean.ListBean item) {
        helper.setText(R.id.qbc_task_off_data_tv,item.getFreqDescribe());
        // The handler is attached by whoever owns this adapter; the adapter only registers the
        // view.
        helper.addOnClickListener(R.id.onv);
    }



}
