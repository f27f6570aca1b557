/*
 * Row binder for a bottom popup list: each bean's dict name goes into shaicha_name, and onv is
 * registered as a clickable child so taps reach the owner's item-child-click listener.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.pop.QBCShaichaBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_GwPop_Adapter extends BaseQuickAdapter<QBCShaichaBean, AutoViewHolder> {
    public QBCBootom_GwPop_Adapter(@Nullable List<QBCShaichaBean> data) {
        super(R.layout.qbcbootom_gwpop_adapter, data);
    }
    @Override
    protected void convert(AutoViewHolder helper, QBCShaichaBean item) {
        helper.setText(R.id.shaicha_name,item.getDictName());
        helper.addOnClickListener(R.id.onv);


    }
}
