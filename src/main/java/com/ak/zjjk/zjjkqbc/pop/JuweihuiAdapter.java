/*
 * List adapter that binds each area bean to one left-aligned text row showing the area name.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;

import java.util.List;

/**
 * 行政区划（市、县、镇、居委会）选择列表，每行显示区划名称。
 */
public class JuweihuiAdapter extends AutoQuickAdapter<JuweihuiAreaBean, AutoViewHolder> {

    public JuweihuiAdapter(@Nullable List<JuweihuiAreaBean> data) {
        super(R.layout.item_base_tv_left, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, JuweihuiAreaBean item) {
        // A null area name is written as an empty string, so a recycled row never keeps the
        // previous area's text.
        helper.setText(R.id.tv_item, item.getAreaName() != null ? item.getAreaName() : "");
    }
}
