/*
 * Binds each lower-level organization item to a row that shows the organization name and a
 * background taken from the item's ischeck flag.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCXiaJiJiGuBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_xiayijijigou_Adapter extends BaseQuickAdapter<QBCXiaJiJiGuBean, AutoViewHolder> {
    public QBCBootom_xiayijijigou_Adapter(@Nullable List<QBCXiaJiJiGuBean> data) {
        super(R.layout.qbcbootom_xiajijigou_adapter, data);
    }
    @Override
    protected void convert(AutoViewHolder helper, QBCXiaJiJiGuBean item) {
        helper.setText(R.id.qbc_task_off_data_tv, item.getOrgName());
        // The highlight depends only on ischeck at bind time. After that flag changes, the row
        // must be rebound, for example through a notify call, before the new colour shows.
        if (item.ischeck){
            helper.setBackgroundColor(R.id.onv, mContext.getResources().getColor(R.color.white));
        }else {
            helper.setBackgroundColor(R.id.onv, mContext.getResources().getColor(R.color.qbc_bg));
        }

    }
}
