/*
 * Shows each search-result info as a single text row, using the item's name, or an empty string
 * when the name is null.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;

import java.util.List;

/**
 *
 * 药品查询
 */
public class QBCFuzhujueceAdapter extends AutoQuickAdapter<QBCYaopinListBean.DataBean.InfosBean,AutoViewHolder> {


    public QBCFuzhujueceAdapter(List<QBCYaopinListBean.DataBean.InfosBean> data) {
        super(R.layout.item_base_tv_left, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCYaopinListBean.DataBean.InfosBean item) {
        helper.setText(R.id.tv_item, item.getName()!=null ? item.getName():"");
    }
}
