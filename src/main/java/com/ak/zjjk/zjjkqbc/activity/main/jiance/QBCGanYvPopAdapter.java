/*
 * Binds each string to a row's name text and registers the onv view as a child click target. Taps
 * on onv then reach the owner's OnItemChildClickListener with the row position.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiance;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCGanYvPopAdapter extends BaseQuickAdapter<String,AutoViewHolder> {
    public QBCGanYvPopAdapter(@Nullable List<String> data) {
        super(R.layout.qbc_gy_pop_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        helper.setText(R.id.name,item);
        helper.addOnClickListener(R.id.onv);
    }
}
