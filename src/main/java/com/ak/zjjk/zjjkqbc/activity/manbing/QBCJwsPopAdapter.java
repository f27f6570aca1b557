/*
 * Fills a list of QBCMBJWSBean.DISEASEBean entries. Each row shows the entry's dictValue and sends
 * taps on its onv view to the adapter's item-child click listener, which receives the row
 * position.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.support.annotation.Nullable;

import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_bean.QBCMBJWSBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QBCJwsPopAdapter extends BaseQuickAdapter<QBCMBJWSBean.DISEASEBean, BaseViewHolder> {


    public QBCJwsPopAdapter(@Nullable List<QBCMBJWSBean.DISEASEBean> data) {
        super(R.layout.qbc_jwspop_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCMBJWSBean.DISEASEBean item) {
        helper.setText(R.id.tx_tv, item.getDictValue());
        helper.addOnClickListener(R.id.onv);

    }
}
