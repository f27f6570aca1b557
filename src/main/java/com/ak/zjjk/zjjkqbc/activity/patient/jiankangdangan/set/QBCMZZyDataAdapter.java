/*
 * Binds each QBCMZZYAllBean to a qbc_mzzyt_set_adapter row, showing getTv_1 as is and getTv_2
 * after a "￥" sign.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.set;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 费用信息 Adapter
 */
public class QBCMZZyDataAdapter extends BaseQuickAdapter<QBCMZZYAllBean, AutoViewHolder> {

    public QBCMZZyDataAdapter(@Nullable List<QBCMZZYAllBean> data) {
        super(R.layout.qbc_mzzyt_set_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCMZZYAllBean item) {
        helper.setText(R.id.tv_1, item.getTv_1());
        // String concatenation turns a null value into the text "￥null".
        helper.setText(R.id.tv_2, "￥" + item.getTv_2());
    }
}
