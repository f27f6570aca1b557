/*
 * Binds label groups. Each row has a title and a nested, line-wrapping list of label chips. On
 * every bind the row gets a fresh layout manager and a fresh QBC_SteBiaoqian_itemAdapter holding
 * that group's detail list. A click on a chip goes through the optional QBCBiaoqian_Click callback
 * as a pair: the group row's position and the chip's position in the group. The host then changes
 * the data, for example by toggling the selected flag, and refreshes. This adapter keeps no
 * selection state of its own.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.biaoqian_list.QBCBiaoQianCouinttBean;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list.AutoLineFeedLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBC_set_BiaoqianAdapter extends BaseQuickAdapter<QBCBiaoQianCouinttBean.Bean, AutoViewHolder> {
    public QBCBiaoqian_Click mQBCBiaoqian_Click;

    public QBC_set_BiaoqianAdapter(List<QBCBiaoQianCouinttBean.Bean> data) {
        super(R.layout.qbc_set_list_biaoqian, data);
    }

    @Override
    protected void convert(final AutoViewHolder helper, QBCBiaoQianCouinttBean.Bean item) {
        // A new manager and adapter are made on every bind, so a recycled row never shows the
        // previous group's chips.
        AutoLineFeedLayoutManager autoLineFeedLayoutManager = new AutoLineFeedLayoutManager();
        RecyclerView mRecyclerView = (RecyclerView) helper.getView(R.id.biaoqian_rv);
        mRecyclerView.setLayoutManager(autoLineFeedLayoutManager);
        // The inner adapter starts with no data and is filled through setNewData with this group's
        // detail list.
        QBC_SteBiaoqian_itemAdapter mQBC_Patient_ListBiaoqian_itemAdapter = new QBC_SteBiaoqian_itemAdapter(null);
        mQBC_Patient_ListBiaoqian_itemAdapter.setNewData(item.getDetailList());
        mRecyclerView.setAdapter(mQBC_Patient_ListBiaoqian_itemAdapter);
        helper.setText(R.id.biaoqian_tv, item.getLabelGroupName());
        // A blank group name hides the title row rather than showing an empty line.
        if (StringUtils.isBlank(item.getLabelGroupName())) {
            helper.setGone(R.id.biaoqian_tv, false);
        } else {
            helper.setGone(R.id.biaoqian_tv, true);
        }

        mQBC_Patient_ListBiaoqian_itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback is optional; with none set, chip clicks do nothing.
                if (mQBCBiaoqian_Click != null) {
                    // The group position is read from the holder when the click happens, not when
                    // the row is bound, so it matches the row's current place in the list.
                    mQBCBiaoqian_Click.setData(helper.getPosition(), position);
                }

            }
        });
    }

    public QBCBiaoqian_Click getmQBCBiaoqian_Click() {
        return mQBCBiaoqian_Click;
    }

    public void setmQBCBiaoqian_Click(QBCBiaoqian_Click mQBCBiaoqian_Click) {
        this.mQBCBiaoqian_Click = mQBCBiaoqian_Click;
    }


    /**
     * groupPosition indexes this adapter's data, and childPosition indexes that group's detail
     * list.
     */
    public interface QBCBiaoqian_Click {
        void setData(int groupPosition, int childPosition);
    }
}
