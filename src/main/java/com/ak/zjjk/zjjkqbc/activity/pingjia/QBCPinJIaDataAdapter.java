/*
 * Adapts a possibly null list of strings to a RecyclerView through BaseQuickAdapter, inflating one
 * qbc_pinjia_adapter row for each string in the list.
 */
package com.ak.zjjk.zjjkqbc.activity.pingjia;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCPinJIaDataAdapter extends BaseQuickAdapter<String, AutoViewHolder> {

    public QBCPinJIaDataAdapter(@Nullable List<String> data) {
        super(R.layout.qbc_pinjia_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
    }
}
