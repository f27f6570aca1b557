/*
 * Lists staff members by real name, one row each.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.fuwufangan.QBCStafflistByStaffTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_xiayijiyisheng_Adapter extends BaseQuickAdapter<QBCStafflistByStaffTypeBean, AutoViewHolder> {
    public QBCBootom_xiayijiyisheng_Adapter(@Nullable List<QBCStafflistByStaffTypeBean> data) {
        super(R.layout.qbcbootom_xiajiyisheng_adapter, data);
    }
    @Override
    protected void convert(AutoViewHolder helper, QBCStafflistByStaffTypeBean item) {
        helper.setText(R.id.qbc_task_off_data_tv, item.getRealName());
        // Registers the row's R.id.onv view as a child-click target, so taps on it arrive through
        // the adapter's item-child-click listener rather than as plain item clicks.
        helper.addOnClickListener(R.id.onv);

    }
}
