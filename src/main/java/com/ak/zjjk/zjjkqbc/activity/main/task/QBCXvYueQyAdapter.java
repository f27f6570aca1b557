/*
 * Binds a list of strings to rows inflated from qbc_jiaqian_qianyue_adapter; BaseQuickAdapter
 * creates an AutoViewHolder per row and calls convert for each item.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCXvYueQyAdapter extends BaseQuickAdapter<String, AutoViewHolder> {

    public QBCXvYueQyAdapter(List<String> data) {
        super(R.layout.qbc_jiaqian_qianyue_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {

    }
}
