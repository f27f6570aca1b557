/*
 * Binds QBCDicttreelistBeanT items into rows of the qbcbootom_t_adapter layout, one row per item
 * in list order; the screen that owns the adapter reacts to row taps.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCDicttreelistBeanT;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_keshi_T_Adapter extends BaseQuickAdapter<QBCDicttreelistBeanT, AutoViewHolder> {


    public QBCBootom_keshi_T_Adapter(@Nullable List<QBCDicttreelistBeanT> data) {
        super(R.layout.qbcbootom_t_adapter, data);

    }

    @Override
    protected void convert(AutoViewHolder helper, QBCDicttreelistBeanT item) {
        helper.setText(R.id.ksshi_tv_1, item.getName());
        // Makes R.id.onv report taps through the adapter's OnItemChildClickListener.
        helper.addOnClickListener(R.id.onv);
    }
}
