/*
 * Binds a list of strings to rows of the qbcbootom_erweima_ys_adapter layout, writing each string
 * into its qbc_data_tv text view.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_ErweimaYisheng_Adapter extends  BaseQuickAdapter<String, AutoViewHolder>{

    public QBCBootom_ErweimaYisheng_Adapter(@Nullable List<String> data) {
        super(R.layout.qbcbootom_erweima_ys_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper,String item ) {
        helper.setText(R.id.qbc_data_tv,item);
    }
}
