/*
 * Binds favourite medicine entries to a swipe-style row showing name and spec, and exposes clicks
 * on the row's two child views to the adapter's item-child click listener.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCShoucangCehuayaopinAdapter extends BaseQuickAdapter<QBCgetcyypBean.ListBean, AutoViewHolder> {

    public QBCShoucangCehuayaopinAdapter(List<QBCgetcyypBean.ListBean> data) {
        super(R.layout.qbc_item_shoucangyaopin_cehua, data);
    }

    @Override
    protected void convert(final AutoViewHolder helper, QBCgetcyypBean.ListBean item) {
        helper.setText(R.id.yaopin_name, item.getItemName());

        helper.setText(R.id.yaopin_guige, item.getItemSpec());
        // Registering both ids routes their clicks to one OnItemChildClickListener, which must
        // tell them apart by view id.
        helper.addOnClickListener(R.id.right);
        helper.addOnClickListener(R.id.content);
    }
}
