/*
 * Binds a list of plain strings into the qbc_uses_adapter item layout. Each string is written into
 * the qbc_gzt_sjh text view, and no other view state is set.
 */
package com.ak.zjjk.zjjkqbc.activity.main;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QBCUserDataAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public QBCUserDataAdapter(List<String> data) {
        super(R.layout.qbc_uses_adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.qbc_gzt_sjh,item);
    }
}
