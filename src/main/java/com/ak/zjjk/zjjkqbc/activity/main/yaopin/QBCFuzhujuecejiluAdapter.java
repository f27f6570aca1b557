/*
 * Binds history records to single-text rows using each record's content. A null content is shown
 * as an empty string.
 */
package com.ak.zjjk.zjjkqbc.activity.main.yaopin;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;

import java.util.List;

public class QBCFuzhujuecejiluAdapter extends AutoQuickAdapter<QBCYaopinBean, AutoViewHolder> {
    public QBCFuzhujuecejiluAdapter(List<QBCYaopinBean> data) {
        super(R.layout.item_base_tv_left_ls, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCYaopinBean item) {
        helper.setText(R.id.tv_item,item.getContent()!=null?item.getContent():"");
    }
}
