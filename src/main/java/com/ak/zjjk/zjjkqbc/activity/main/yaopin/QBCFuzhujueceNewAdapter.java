/*
 * Binds each drug entry to a left-aligned row showing its name, spec and manufacturer. Each value
 * gets a label prefix, and a null field shows as empty text rather than the label followed by
 * "null".
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;

import java.util.List;

public class QBCFuzhujueceNewAdapter extends AutoQuickAdapter<QBCYaoPinDataBean.ListBean, AutoViewHolder> {
    public QBCFuzhujueceNewAdapter(List<QBCYaoPinDataBean.ListBean> data) {
        super(R.layout.item_base_tv_left, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCYaoPinDataBean.ListBean item) {
        helper.setText(R.id.tv_item,item.getPhysicName()!=null?"名称："+item.getPhysicName():"");
        helper.setText(R.id.tv_gg,item.getPhysicSpec()!=null?"规格："+item.getPhysicSpec():"");
        helper.setText(R.id.tv_cs,item.getFactoryName()!=null?"厂家："+item.getFactoryName():"");
    }
}
