/*
 * Binds one label row inside a group: its name, its count, and a divider that shows on every row
 * but the last.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.biaoqian_list;

import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBC_Patient_ListBiaoqian_itemAdapter extends BaseQuickAdapter<QBCBiaoQianCouinttBean.DetailListBean, AutoViewHolder> {

    public QBC_Patient_ListBiaoqian_itemAdapter(List<QBCBiaoQianCouinttBean.DetailListBean> data) {
        super(R.layout.qbc_item_patient_list_biaoqian_item, data);
    }

    @Override
    protected void convert(final AutoViewHolder helper, QBCBiaoQianCouinttBean.DetailListBean item) {
        helper.setText(R.id.content_tv, item.getLabelName());
        helper.setText(R.id.content_tv_num, item.getCount());

        // the divider is hidden under the last item
        TextView line = helper.getView(R.id.line);
        // Reset to visible first because rows are recycled, and a view that was last before can be
        // reused mid-list. With 3 labels, positions 0 and 1 show the divider and position 2 hides
        // it.
        line.setVisibility(View.VISIBLE);
        if (helper.getPosition() == getData().size() - 1) {
            line.setVisibility(View.GONE);
        }
    }


}
