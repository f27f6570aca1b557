/*
 * Lists plain strings, one row each, in the qbc_addhzbata_bq layout.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBC_HuanZheAdapter extends BaseQuickAdapter<String, AutoViewHolder> {
    public QBC_HuanZheAdapter(@Nullable List<String> data) {
        super(R.layout.qbc_addhzbata_bq, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        helper.setText(R.id.tv_biaoqian, item);
    }
}
