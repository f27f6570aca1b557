/*
 * List adapter for the dictionary popup: each row inflates qbcbootom_pc_yf_adapter and shows the
 * entry's dictValue in qbc_task_off_data_tv.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_Kaiyao_Pop_Adapter extends BaseQuickAdapter<QBCCancel_listBean, AutoViewHolder> {

    /**
     * A null list is accepted; rows arrive later through setNewData.
     */
    public QBCBootom_Kaiyao_Pop_Adapter(@Nullable List<QBCCancel_listBean> data) {
        super(R.layout.qbcbootom_pc_yf_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCCancel_listBean item) {
        helper.setText(R.id.qbc_task_off_data_tv, item.getDictValue());
    }

}
