/*
 * Binds a list of QBCKeShiBean items to rows showing only the dept name. It uses the same layout
 * and text view id as the org list adapter, so a change to that layout affects both lists.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.adapter;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCKeShiBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_KeShi_Adapter extends BaseQuickAdapter<QBCKeShiBean, AutoViewHolder> {
    public QBCBootom_KeShi_Adapter(@Nullable List<QBCKeShiBean> data) {
        super(R.layout.qbcbootom_pc_yf_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCKeShiBean item) {
        helper.setText(R.id.qbc_task_off_data_tv, item.getDeptName());
    }
}
