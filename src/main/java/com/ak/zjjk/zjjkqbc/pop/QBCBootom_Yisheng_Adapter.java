/*
 * Binds each QBC_staff_listGrantBean to one row of the qbcbootom_pc_yf_adapter layout, where the
 * row shows only the bean's real name in its text view.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.zhuyuan.QBC_staff_listGrantBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_Yisheng_Adapter extends BaseQuickAdapter<QBC_staff_listGrantBean, AutoViewHolder> {

    public QBCBootom_Yisheng_Adapter(@Nullable List<QBC_staff_listGrantBean> data) {
        super(R.layout.qbcbootom_pc_yf_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBC_staff_listGrantBean item) {
        helper.setText(R.id.qbc_task_off_data_tv, item.getRealName())
        ;

    }

}
