/*
 * List adapter that shows one department per row, putting each QBC_dept_groupBean's deptName into
 * qbc_task_off_data_tv of the same row layout, qbcbootom_pc_yf_adapter, as the dictionary adapter.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_dept_groupBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_Keshi_Adapter extends BaseQuickAdapter<QBC_dept_groupBean, AutoViewHolder> {
    public QBCBootom_Keshi_Adapter(@Nullable List<QBC_dept_groupBean> data) {
        super(R.layout.qbcbootom_pc_yf_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBC_dept_groupBean item) {
        helper.setText(R.id.qbc_task_off_data_tv, item.getDeptName());
    }
}
