/*
 * Binds each QBCGetLishieduBean.ListBean to a row of qbc_xj_jl_adapter and shows the receiver
 * names, title and send time with fixed Chinese prefixes. Each row also gets a click listener on a
 * container view. The listener swaps which of two icon views is visible, so the pair works as an
 * expand/collapse toggle.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

import android.support.annotation.Nullable;
import android.view.View;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetLishieduBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCXJJiLuAdapter extends BaseQuickAdapter<QBCGetLishieduBean.ListBean, AutoViewHolder> {

    public QBCXJJiLuAdapter(@Nullable List<QBCGetLishieduBean.ListBean> data) {
        super(R.layout.qbc_xj_jl_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCGetLishieduBean.ListBean item) {
        helper.setText(R.id.xj_jl_fxr, "分享给：" + item.getReceiverNames());
        helper.setText(R.id.xjnr, item.getEduTitle());
        helper.setText(R.id.xjfxsj, "分享时间：" + item.getSendTime());

        // Both views are captured by the anonymous listener below, so each row's listener flips
        // the icons of the row it was bound with.
        View zk = helper.getView(R.id.xj_jl_fxr_zk);
        View sq = helper.getView(R.id.xj_jl_fxr_sq);

// 点击切换展开/收起图标
        View xj_jl_fxr_zk_AutoRelativeLayout = helper.getView(R.id.xj_jl_fxr_zk_AutoRelativeLayout);
        // The listener is attached again on every bind, so a recycled row drops the previous
        // item's listener. The icons' visibility is not reset in convert, so a recycled row keeps
        // whatever toggle state it last had.
        xj_jl_fxr_zk_AutoRelativeLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both branches write the same receiver text, so they differ only in which
                        // icon is shown.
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
                }
        );


    }
}
