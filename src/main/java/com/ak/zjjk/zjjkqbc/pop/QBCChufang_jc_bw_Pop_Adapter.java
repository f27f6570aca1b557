/*
 * Binds each body-part row by showing its part name. It also registers the row's onv view as a
 * child click target, so taps go to the adapter's item-child click listener.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCGetBuWeiBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCChufang_jc_bw_Pop_Adapter extends BaseQuickAdapter<QBCGetBuWeiBean.ListBean, AutoViewHolder> {

    public QBCChufang_jc_bw_Pop_Adapter(@Nullable List<QBCGetBuWeiBean.ListBean> data) {
        super(R.layout.qbc_ks_pop, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCGetBuWeiBean.ListBean item) {
        helper.addOnClickListener(R.id.onv);
        helper.setText(R.id.name, item.getPartName());

    }
}
