/*
 * Shows one row per department: its name, then a nested five-column grid whose cells are drawn by
 * QBCSETPaibanDataAdapter from that department's details list.
 */
package com.ak.zjjk.zjjkqbc.activity.setpaiban;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCPaiBanAdapter extends BaseQuickAdapter<QBCPaiBanBean,AutoViewHolder> {
    public QBCPaiBanAdapter(@Nullable List<QBCPaiBanBean> data) {
        super(R.layout.set_paiban_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCPaiBanBean item) {

        helper.setText(R.id.keshi_tv,item.getDeptName());
        RecyclerView recyclerView=(RecyclerView) helper.getView(R.id.recycleview_data);
        // The five columns match the activity's padding, which puts one blank header cell before
        // every four days, so each grid row is a header followed by four days.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 5);
        // setGridLayout 的话是网格布局效果。
        recyclerView.setLayoutManager(mGridLayoutManager);

        // A new layout manager and inner adapter are made on every bind, so a recycled row always
        // shows the current department's days.
        QBCSETPaibanDataAdapter qbcsetPaibanDataAdapter=new QBCSETPaibanDataAdapter(item.getDetails());

        recyclerView.setAdapter(qbcsetPaibanDataAdapter);




    }
}
