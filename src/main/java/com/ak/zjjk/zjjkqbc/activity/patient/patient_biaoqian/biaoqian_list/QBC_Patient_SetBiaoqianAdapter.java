/*
 * Renders each titled section of selectable labels as a header over a 12-span grid of label chips,
 * with each chip's width based on its text length. Every bind makes a new child adapter over the
 * section's label list. Chip taps go to the registered callback as the section row index and the
 * chip index. The adapter itself changes no check state.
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

public class QBC_Patient_SetBiaoqianAdapter extends BaseQuickAdapter<QBCBianqianAllBean, AutoViewHolder> {
    public QBC_Patient_SetBiaoqianAdapter(List<QBCBianqianAllBean> data) {
        super(R.layout.qbc_item_patient_set_biaoqian, data);
    }

    @Override
    protected void convert(final AutoViewHolder helper, QBCBianqianAllBean QBCBianqianAllBean) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 12);
        RecyclerView mRecyclerView = helper.getView(R.id.biaoqian_rv);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // A fresh child adapter per bind keeps a recycled row from holding another section's chips
        // or click listener.
        QBC_Patient_SetBiaoqian_itemAdapter mQBC_Patient_SetBiaoqian_itemAdapter = new QBC_Patient_SetBiaoqian_itemAdapter(null);
        mQBC_Patient_SetBiaoqian_itemAdapter.setNewData(QBCBianqianAllBean.QBCBiaoqianBeans);
        mRecyclerView.setAdapter(mQBC_Patient_SetBiaoqian_itemAdapter);
        // longer labels take a wider cell of the 12-span grid
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the same list given to the child adapter, so positions line up. A title
                // longer than 4 characters takes 4 of the 12 spans, fitting three per row; a title
                // of 4 or fewer takes 3, fitting four per row. Example: titles of length 2, 6, 3
                // and 3 use 3+4+3 = 10 spans, so the fourth chip wraps to the next row.
                return QBCBianqianAllBean.QBCBiaoqianBeans.get(position).title.length() > 4 ? 4 : 3;
            }
        });
        helper.setText(R.id.biaoqian_tv, QBCBianqianAllBean.title);
        // A blank section title hides the header rather than showing an empty line.
        if (StringUtils.isBlank(QBCBianqianAllBean.title)) {
            helper.setGone(R.id.biaoqian_tv, false);
        } else {
            helper.setGone(R.id.biaoqian_tv, true);
        }
        mQBC_Patient_SetBiaoqian_itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps are ignored until a callback is set; the reported pair is the section row
                // read at tap time and the chip index.
                if (mQBCBiaoqian_Click != null)
                    mQBCBiaoqian_Click.setData(helper.getPosition(), position);
            }
        });
    }

    public QBCBiaoqian_Click mQBCBiaoqian_Click;

    public QBCBiaoqian_Click getmQBCBiaoqian_Click() {
        return mQBCBiaoqian_Click;
    }

    public void setmQBCBiaoqian_Click(QBCBiaoqian_Click mQBCBiaoqian_Click) {
        this.mQBCBiaoqian_Click = mQBCBiaoqian_Click;
    }

    public interface QBCBiaoqian_Click {
        void setData(int position, int child_position);
    }
}
