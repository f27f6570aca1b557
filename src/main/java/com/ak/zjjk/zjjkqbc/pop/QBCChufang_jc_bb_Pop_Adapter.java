/*
 * Binds each sample row by showing its sample name in the name view. It also registers the row's
 * onv view for child clicks, which the adapter passes to its item-child click listener.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCChufang_jc_bb_Pop_Adapter extends BaseQuickAdapter<QBCGetBiaBenBean.ListBean, AutoViewHolder> {

    public QBCChufang_jc_bb_Pop_Adapter(@Nullable List<QBCGetBiaBenBean.ListBean> data) {
        super(R.layout.qbc_ks_pop, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCGetBiaBenBean.ListBean item) {
        helper.addOnClickListener(R.id.onv);
        helper.setText(R.id.name, item.getSampleName());

    }
}
