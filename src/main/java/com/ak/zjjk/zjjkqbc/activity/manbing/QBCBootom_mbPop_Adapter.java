/*
 * List rows for QBCBootom_mbPop. The bean's dict name fills shaicha_name, and onv is registered so
 * that the popup's child-click listener receives taps.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.pop.QBCShaichaBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_mbPop_Adapter extends BaseQuickAdapter<QBCShaichaBean, AutoViewHolder> {
    public QBCBootom_mbPop_Adapter(@Nullable List<QBCShaichaBean> data) {
        super(R.layout.qbcbootom_mbpop_adapter, data);
    }
    @Override
    protected void convert(AutoViewHolder helper, QBCShaichaBean item) {
        helper.setText(R.id.shaicha_name,item.getDictName());
        helper.addOnClickListener(R.id.onv);
    }
}
