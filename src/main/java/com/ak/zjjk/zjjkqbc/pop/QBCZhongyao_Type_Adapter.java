/*
 * Binds each type bean to one row of the qbc_zhongyao_type_item layout, showing its name and its
 * icon. The list of beans is held by the BaseQuickAdapter superclass.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCZhongyao_Type_Adapter extends BaseQuickAdapter<QBCZhongyao_Type_Bean, AutoViewHolder> {

    public QBCZhongyao_Type_Adapter(@Nullable List<QBCZhongyao_Type_Bean> data) {
        super(R.layout.qbc_zhongyao_type_item, data);
    }


    @Override
    protected void convert(AutoViewHolder helper, QBCZhongyao_Type_Bean item) {
        helper.setText(R.id.name, item.name);
        // icon is a drawable resource id, not a URL or a path.
        helper.setImageResource(R.id.icon, item.icon);



    }
}
