/*
 * Renders each label group as a row, with an optional group name above a nested single-column list
 * of that group's labels. Every bind builds a fresh child adapter over the group's detail list and
 * hooks its item clicks. A tap on a label is reported to the registered callback as a pair: the
 * outer row index and the label's index within that row. The owner finds the tapped label by
 * looking both indices up in this adapter's data.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.biaoqian_list;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBC_Patient_ListBiaoqianAdapter extends BaseQuickAdapter<QBCBiaoQianCouinttBean.Bean, AutoViewHolder> {
    public QBC_Patient_ListBiaoqianAdapter(List<QBCBiaoQianCouinttBean.Bean> data) {
        super(R.layout.qbc_item_patient_list_biaoqian, data);
    }

    @Override
    protected void convert(final AutoViewHolder helper, QBCBiaoQianCouinttBean.Bean item) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        RecyclerView mRecyclerView = helper.getView(R.id.biaoqian_rv);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // A new child adapter is made on each bind, so a recycled row never keeps the previous
        // group's labels or click listener.
        QBC_Patient_ListBiaoqian_itemAdapter mQBC_Patient_ListBiaoqian_itemAdapter = new QBC_Patient_ListBiaoqian_itemAdapter(null);
        mQBC_Patient_ListBiaoqian_itemAdapter.setNewData(item.getDetailList());
        mRecyclerView.setAdapter(mQBC_Patient_ListBiaoqian_itemAdapter);
        helper.setText(R.id.biaoqian_tv, item.getLabelGroupName());
        // setGone shows the view when passed true, so a null, empty or whitespace-only group name
        // hides the header instead of leaving a blank line.
        if (StringUtils.isBlank(item.getLabelGroupName())) {
            helper.setGone(R.id.biaoqian_tv, false);
        } else {
            helper.setGone(R.id.biaoqian_tv, true);
        }
        mQBC_Patient_ListBiaoqian_itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The outer row index is read at tap time from the holder, not captured when the
                // row was bound.
                if (mQBCBiaoqian_Click != null)
                    mQBCBiaoqian_Click.setData(helper.getPosition(), position);
            }
        });
    }

    /**
     * Stays null until set; while null, label taps are ignored.
     */
    public QBCBiaoqian_Click mQBCBiaoqian_Click;

    public QBCBiaoqian_Click getmQBCBiaoqian_Click() {
        return mQBCBiaoqian_Click;
    }

    public void setmQBCBiaoqian_Click(QBCBiaoqian_Click mQBCBiaoqian_Click) {
        this.mQBCBiaoqian_Click = mQBCBiaoqian_Click;
    }

    /**
     * position is the group row in this adapter's data; child_position is the label's index in
     * that group's detail list.
     */
    public interface QBCBiaoqian_Click {
        void setData(int position, int child_position);
    }
}
