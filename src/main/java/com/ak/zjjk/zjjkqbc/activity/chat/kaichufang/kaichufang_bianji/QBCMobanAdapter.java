/*
 * Binds each QBCMoBanListBean into a qbc_item_moban row showing its template content, and
 * registers R.id.onv as a clickable child so QBCMobanActivity's child-click listener receives taps
 * on it.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_bianji;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCMobanAdapter extends BaseQuickAdapter<QBCMoBanListBean, AutoViewHolder> {

    public QBCMobanAdapter(List<QBCMoBanListBean> data) {
        super(R.layout.qbc_item_moban, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCMoBanListBean item) {
        helper.setText(R.id.moban_list_tv, item.getTemplateContent());
        helper.addOnClickListener(R.id.onv);
    }
}
