/*
 * Binds each QBCShaichaBean to one row of the risk assessment popup's list, writing its dict name
 * into shaicha_name.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.pop.QBCShaichaBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_FXPop_Adapter extends BaseQuickAdapter<QBCShaichaBean, AutoViewHolder> {


    public QBCBootom_FXPop_Adapter(@Nullable List<QBCShaichaBean> data) {
        super(R.layout.qbcbootom_fxpop_adapter, data);

    }

    @Override
    protected void convert(AutoViewHolder helper, QBCShaichaBean item) {

        helper.setText(R.id.shaicha_name, item.getDictName());
        // Registering onv is what lets the popup's item-child listener receive taps on that view.
        helper.addOnClickListener(R.id.onv);
    }
}
