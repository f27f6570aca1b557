/*
 * Binds a list of QBCJiGuoBean items to rows of the qbcbootom_pc_yf_adapter layout. Each row shows
 * only the item's org name in one text view, and BaseQuickAdapter calls convert once per bound
 * row.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.adapter;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCJiGuoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_JiGou_Adapter extends BaseQuickAdapter<QBCJiGuoBean, AutoViewHolder> {
    public QBCBootom_JiGou_Adapter(@Nullable List<QBCJiGuoBean> data) {
        super(R.layout.qbcbootom_pc_yf_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCJiGuoBean item) {
        helper.setText(R.id.qbc_task_off_data_tv, item.getOrgName());
    }
}
