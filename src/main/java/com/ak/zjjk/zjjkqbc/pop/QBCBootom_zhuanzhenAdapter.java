/*
 * Shows each QBCCancel_listBean as one row: its extend text goes in the label, and its round icon
 * shows a marked or unmarked background depending on isIsok. The icon is registered as a
 * child-click target, so taps on it reach the hosting popup's item-child listener and not a
 * whole-row click listener.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_zhuanzhenAdapter extends BaseQuickAdapter<QBCCancel_listBean, AutoViewHolder> {
    public QBCBootom_zhuanzhenAdapter(@Nullable List<QBCCancel_listBean> data) {
        super(R.layout.qbcbootom_ontaskadapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCCancel_listBean item) {
        helper.setText(R.id.qbc_task_off_data_tv, item.getExtend());
        // The icon reflects only the isok flag, so the owner must clear the other rows and call
        // notifyDataSetChanged for single selection to show.
        if (item.isIsok()) {
            helper.setBackgroundRes(R.id.qbc_task_off_data_iv, com.ak.zjjk.zjjkqbc.R.mipmap.qbc_yuan_ok_lan);
        } else {
            helper.setBackgroundRes(R.id.qbc_task_off_data_iv, com.ak.zjjk.zjjkqbc.R.mipmap.qbc_yuan_on);
        }
        helper.addOnClickListener(com.ak.zjjk.zjjkqbc.R.id.qbc_task_off_data_iv);
    }


}
