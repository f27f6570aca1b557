/*
 * Lists staff members by real name in the shared option-row layout, and routes taps on each row's
 * R.id.onv view through the adapter's child-click listener.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCStafflistByStaffTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_ysjgs_Adapter extends BaseQuickAdapter<QBCStafflistByStaffTypeBean, AutoViewHolder> {
    public QBCBootom_ysjgs_Adapter(@Nullable List<QBCStafflistByStaffTypeBean> data) {
        super(R.layout.qbcbootom_pc_yf_adapter, data);
    }
    @Override
    protected void convert(AutoViewHolder helper, QBCStafflistByStaffTypeBean item) {
        helper.setText(R.id.qbc_task_off_data_tv, item.getRealName());
        helper.addOnClickListener(R.id.onv);

    }
}
