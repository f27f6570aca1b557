/*
 * Adapter that binds each dictionary entry's icd10Name into the tv_name view of one
 * qbc_pop_zhuzhenduan_item row, backed by the list passed to the constructor.
 */
package com.ak.zjjk.zjjkqbc.pop;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCDictlistBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCPop_ZhuzhenduanAdapter extends BaseQuickAdapter<QBCDictlistBean.ListBean, AutoViewHolder> {

    public QBCPop_ZhuzhenduanAdapter(List<QBCDictlistBean.ListBean> data) {
        super(R.layout.qbc_pop_zhuzhenduan_item,data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCDictlistBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getIcd10Name());
    }
}
