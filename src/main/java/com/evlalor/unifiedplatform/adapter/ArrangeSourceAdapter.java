/*
 * Lists plain strings with BaseQuickAdapter, writing each one into the tv_time view of an
 * arrange_source_item row; a null entry leaves that row's view untouched.
 */
package com.evlalor.unifiedplatform.adapter;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ArrangeSourceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ArrangeSourceAdapter(List<String> data) {
        super(R.layout.arrange_source_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (item != null) {
            helper.setText(com.example.myim.R.id.tv_time, item);
        }
    }
}
