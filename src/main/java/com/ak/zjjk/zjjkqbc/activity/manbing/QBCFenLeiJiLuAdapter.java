/*
 * Row adapter over plain strings. convert binds nothing, so every row shows the
 * qbc_fenlei_jilu_adapter layout exactly as inflated.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCFenLeiJiLuAdapter  extends BaseQuickAdapter<String, AutoViewHolder> {
    public QBCFenLeiJiLuAdapter(@Nullable List<String> data) {
        super(R.layout.qbc_fenlei_jilu_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, String s) {

    }
}
