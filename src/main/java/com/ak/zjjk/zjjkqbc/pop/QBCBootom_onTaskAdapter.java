/*
 * Shows one cancellation reason per row: its dictionary text and a selected or unselected circle
 * icon based on isIsok(). Selection itself is handled by the owning popup's child-click listener.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_onTaskAdapter extends BaseQuickAdapter<QBCCancel_listBean, AutoViewHolder> {

    public QBCBootom_onTaskAdapter(@Nullable List<QBCCancel_listBean> data) {
        super(R.layout.qbcbootom_ontaskadapter,data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCCancel_listBean item) {


        helper.setText(R.id.qbc_task_off_data_tv,item.getDictValue());
        // The icon only mirrors the bean's flag, so the popup must clear the other rows and call
        // notifyDataSetChanged for the change to appear.
        if (item.isIsok()){
            helper.setBackgroundRes(R.id.qbc_task_off_data_iv,R.mipmap.qbc_yuan_ok_lan);
        }else {
            helper.setBackgroundRes(R.id.qbc_task_off_data_iv,R.mipmap.qbc_yuan_on);
        }
        helper.addOnClickListener(R.id.qbc_task_off_data_iv);
        // Both the icon and the whole row container report child clicks, so tapping either one
        // selects the reason.
        helper.addOnClickListener(R.id.ly);
    }



}
