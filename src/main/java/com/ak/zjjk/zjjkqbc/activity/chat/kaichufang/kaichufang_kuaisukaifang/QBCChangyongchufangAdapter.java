/*
 * Binds each QBCgetcycfBean.ListBean in the list to a qbc_item_changyongchufang row, which shows
 * one text per row.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * describe: 常用处方的adapter类
 */

public class QBCChangyongchufangAdapter extends BaseQuickAdapter<QBCgetcycfBean.ListBean, AutoViewHolder> {

    public QBCChangyongchufangAdapter(List<QBCgetcycfBean.ListBean> data) {
        super(R.layout.qbc_item_changyongchufang, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCgetcycfBean.ListBean item) {
        // The label is the template name followed by the drug count in parentheses, so name X with
        // count 3 shows as X(3).
        helper.setText(R.id.cycf_name, item.getRecipeMasterTemplateName()+"("+item.getDrugCount()+")");
    }
}
