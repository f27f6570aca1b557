/*
 * Binds favourite medicine entries to a simple row showing each entry's item name and spec, with
 * no click handling of its own.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCShoucangyaopinAdapter extends BaseQuickAdapter<QBCgetcyypBean.ListBean, AutoViewHolder> {

    public QBCShoucangyaopinAdapter(List<QBCgetcyypBean.ListBean> data) {
        super(R.layout.qbc_item_shoucangyaopin, data);
    }

    @Override
    protected void convert(final AutoViewHolder helper, QBCgetcyypBean.ListBean item) {
        helper.setText(R.id.yaopin_name, item.getItemName());

        helper.setText(R.id.yaopin_guige, item.getItemSpec());
    }
}
