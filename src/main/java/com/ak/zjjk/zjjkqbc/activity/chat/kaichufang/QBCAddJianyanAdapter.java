/*
 * Each String item produces one row inflated from qbc_addjianyan_adapter, and convert leaves that
 * row's views exactly as the layout defines them.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCAddJianyanAdapter extends BaseQuickAdapter<String,AutoViewHolder> {


    public QBCAddJianyanAdapter(@Nullable List<String> data) {
        super(R.layout.qbc_addjianyan_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {

    }
}
