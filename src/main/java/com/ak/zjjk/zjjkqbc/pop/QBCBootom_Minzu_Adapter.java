/*
 * Adapter for the QBCBootom_Minzu list: each row, inflated from qbcbootom_pc_yf_adapter, shows the
 * bean's getDictValue text.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_Minzu_Adapter extends BaseQuickAdapter<QBCCancel_listBean, AutoViewHolder> {
    public QBCBootom_Minzu_Adapter(@Nullable List<QBCCancel_listBean> data) {
        super(R.layout.qbcbootom_pc_yf_adapter, data);
    }

    /**
     * Registering R.id.onv as a child click target is what lets the popup's
     * OnItemChildClickListener receive picks; without it no row tap is reported.
     */
    @Override
    protected void convert(AutoViewHolder helper, QBCCancel_listBean item) {
        helper.setText(R.id.qbc_task_off_data_tv,item.getDictValue());
        helper.addOnClickListener(R.id.onv);
    }
}
