/*
 * Shows cancellation reasons with the same row layout as the task adapter: dictionary text plus a
 * circle icon that is filled when isIsok() is true. Whoever uses it must handle the child clicks.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_oncfshAdapter extends BaseQuickAdapter<QBCCancel_listBean, AutoViewHolder> {

    public QBCBootom_oncfshAdapter(@Nullable List<QBCCancel_listBean> data) {
        super(R.layout.qbcbootom_ontaskadapter,data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCCancel_listBean item) {


        helper.setText(R.id.qbc_task_off_data_tv,item.getDictValue());
        // The icon shows the bean's flag as it is; the owner has to update the flags and refresh
        // the list.
        if (item.isIsok()){
            helper.setBackgroundRes(R.id.qbc_task_off_data_iv,R.mipmap.qbc_yuan_ok_lan);
        }else {
            helper.setBackgroundRes(R.id.qbc_task_off_data_iv,R.mipmap.qbc_yuan_on);
        }
        // Only the icon reports child clicks here; unlike QBCBootom_onTaskAdapter, the row
        // container does not.
        helper.addOnClickListener(R.id.qbc_task_off_data_iv);
    }



}
