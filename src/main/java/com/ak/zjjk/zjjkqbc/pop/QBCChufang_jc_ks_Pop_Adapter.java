/*
 * Binds each department row by showing its sub-department name. It also registers the row's onv
 * view as a child click target, so taps reach the adapter's item-child click listener.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianCaKsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCChufang_jc_ks_Pop_Adapter extends BaseQuickAdapter<QBCJianCaKsBean.ListBean, AutoViewHolder> {

    public QBCChufang_jc_ks_Pop_Adapter(@Nullable List<QBCJianCaKsBean.ListBean> data) {
        super(R.layout.qbc_ks_pop, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCJianCaKsBean.ListBean item) {
        helper.addOnClickListener(R.id.onv);
        helper.setText(R.id.name, item.getSubDeptName());

    }
}
