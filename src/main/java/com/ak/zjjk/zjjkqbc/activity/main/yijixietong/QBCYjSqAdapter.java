/*
 * A BaseQuickAdapter over String items whose rows are built from the qbc_yjxt_adapter layout; the
 * list handed to the constructor may be null.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yijixietong;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCYjSqAdapter extends BaseQuickAdapter<String, AutoViewHolder> {
    /**
     * The superclass always receives R.layout.qbc_yjxt_adapter, so every row uses that layout.
     */
    public QBCYjSqAdapter(int layoutResId, @Nullable List<String> data) {
        super(R.layout.qbc_yjxt_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {

    }
}
