/*
 * Binds each QBCJianYandataBean.ListBean into the qbc_jkda_jy_adapter layout, showing its report
 * title and report time, and registers the onv view for child clicks.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCJianYanDataAdapter extends BaseQuickAdapter<QBCJianYandataBean.ListBean, AutoViewHolder> {
    public QBCJianYanDataAdapter(@Nullable List<QBCJianYandataBean.ListBean> data) {
        super(R.layout.qbc_jkda_jy_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCJianYandataBean.ListBean item) {
        // Routes onv taps to the OnItemChildClickListener set on the adapter; without this call
        // those taps are not reported.
        helper.addOnClickListener(R.id.onv);
        helper.setText(R.id.tv_1,item.getReportTitle());
        helper.setText(R.id.tv_2,item.getReportTime());
    }
}
