/*
 * Binds western-medicine prescription templates to rows, each showing the template name and a
 * nested list of its detail entries. Clicks on the delete and edit views are forwarded to whatever
 * OnItemChildClickListener the owner sets on this adapter. The nested list uses
 * QBCMoban_Xiyao_DetailsAdapter.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.moban;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang.QBCgetcycfBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 西药
 */
public class QBCMoban_XiyaoAdapter extends BaseQuickAdapter<QBCgetcycfBean.ListBean, AutoViewHolder> {
    public QBCMoban_XiyaoAdapter(List<QBCgetcycfBean.ListBean> datas) {
        super(R.layout.qbc_moban_xiyao_item, datas);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCgetcycfBean.ListBean item) {
        helper.setText(R.id.biaoti_tv, QBCBeanUtil.getString(item.getRecipeMasterTemplateName()));
        // Registering these ids is what makes the owner's child-click listener receive taps on
        // them.
        helper.addOnClickListener(R.id.yaopinxiangqing_shanchu);
        helper.addOnClickListener(R.id.yaopinxiangqing_xiugai);

        // The nested list is built only when details exist; otherwise its adapter is cleared.
        if (item.getRecipeDetailRecOneRespList() != null) {
            // A new layout manager and details adapter are set on each bind, so a recycled row
            // never shows the previous item's details.
            RecyclerView mRecyclerView = (RecyclerView) helper.getView(R.id.yaopinrv);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            QBCMoban_Xiyao_DetailsAdapter mQBCMoban_Xiyao_DetailsAdapter = new QBCMoban_Xiyao_DetailsAdapter(item.getRecipeDetailRecOneRespList());
            mRecyclerView.setAdapter(mQBCMoban_Xiyao_DetailsAdapter);
        } else {
            ((RecyclerView) helper.getView(R.id.yaopinrv)).setAdapter(null);
        }
    }
}
