/*
 * Binds each test-item row: the name and a price line built from a fixed label prefix, the
 * formatted price and the unit. It also registers the row's onv view for child clicks, so taps
 * reach the adapter's item-child click listener.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCJianChalistBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * The layout is fixed to qbc_kaijianyan_pop, and the data list may be null when the adapter is
 * created.
 */
public class QBCChufang_KaiJianYanPop_Adapter extends BaseQuickAdapter<QBCJianChalistBean.ListBean, AutoViewHolder> {

    public QBCChufang_KaiJianYanPop_Adapter(@Nullable List<QBCJianChalistBean.ListBean> data) {
        super(R.layout.qbc_kaijianyan_pop, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCJianChalistBean.ListBean item) {
        helper.addOnClickListener(R.id.onv);
        helper.setText(R.id.name, item.getClinicName());
        helper.setText(R.id.jg, "单价：" + item.getFormatPrice() + item.getUnit());

    }
}
