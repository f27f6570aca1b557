/*
 * Shows a list of QBCAllJianChaBean items in qbc_jkda_jc_adapter rows, with getName in tv_1 and
 * getShijian in tv_2.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCAllJianChaBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCJianChaAdapter extends BaseQuickAdapter<QBCAllJianChaBean, AutoViewHolder> {

    public QBCJianChaAdapter(@Nullable List<QBCAllJianChaBean> data) {
        super(R.layout.qbc_jkda_jc_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCAllJianChaBean item) {
        // Registering onv sends taps on that view to the adapter's item-child click listener, not
        // to the row click listener.
        helper.addOnClickListener(R.id.onv);
        helper.setText(R.id.tv_1, item.getName());
        helper.setText(R.id.tv_2, item.getShijian());
    }
}
