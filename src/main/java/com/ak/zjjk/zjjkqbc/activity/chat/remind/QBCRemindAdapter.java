/*
 * Binds each reminder list item's alert name into a row and registers the R.id.onv child view, so
 * taps on it reach the adapter's item-child click listener.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.remind;

import android.support.annotation.Nullable;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QBCRemindAdapter extends BaseQuickAdapter<QBCGetJkTxlistBean.ListBean, BaseViewHolder> {


    public QBCRemindAdapter(@Nullable List<QBCGetJkTxlistBean.ListBean> data) {
        super(R.layout.qbc_jktc_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCGetJkTxlistBean.ListBean item) {

        helper.setText(R.id.tx_tv,item.getAlertName());

        helper.addOnClickListener(R.id.onv);
    }
}
