/*
 * Binds share-record rows with the recipients, share time and title. A tap on one row area swaps
 * two views between visible and gone, and taps on the onv view go to the adapter's child-click
 * listener.
 */
package com.ak.zjjk.zjjkqbc.activity.wenjuan;

import android.support.annotation.Nullable;
import android.view.View;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCWJJiLuAdapter extends BaseQuickAdapter<QBCGetLishieduBean.ListBean, AutoViewHolder> {

    public QBCWJJiLuAdapter(@Nullable List<QBCGetLishieduBean.ListBean> data) {
        super(R.layout.qbc_wj_jl_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, final QBCGetLishieduBean.ListBean item) {
        helper.setText(R.id.xj_jl_fxr, "分享给：" + item.getReceiverNames());
        helper.setText(R.id.fxsj, "分享时间：" + item.getSendTime());
        helper.setText(R.id.fxnr, item.getEduTitle());
        final View zk = helper.getView(R.id.xj_jl_fxr_zk);
        final View sq = helper.getView(R.id.xj_jl_fxr_sq);

        // When zk is visible, zk is hidden and sq is shown, and the reverse otherwise; both
        // branches rewrite the same recipient text.
        helper.getView(R.id.xj_jl_fxr_zk_AutoRelativeLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (zk.getVisibility() == View.VISIBLE) {
                    helper.setText(R.id.xj_jl_fxr, "分享给：" + item.getReceiverNames());
                    zk.setVisibility(View.GONE);
                    sq.setVisibility(View.VISIBLE);
                } else {
                    helper.setText(R.id.xj_jl_fxr, "分享给：" + item.getReceiverNames());
                    zk.setVisibility(View.VISIBLE);
                    sq.setVisibility(View.GONE);
                }
            }
        });
        // Routes clicks on onv to the host's OnItemChildClickListener instead of handling them
        // here.
        helper.addOnClickListener(R.id.onv);
    }
}
