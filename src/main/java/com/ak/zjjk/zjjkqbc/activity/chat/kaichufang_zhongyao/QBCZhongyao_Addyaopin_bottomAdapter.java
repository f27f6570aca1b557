/*
 * Binds one herb in the add-herb list as its name and its unit price, formatted by
 * QBCDecimalFormat.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang_zhongyao;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCZhongyao_Addyaopin_bottomAdapter extends BaseQuickAdapter<QBCPhysiclistBean.ListBean, AutoViewHolder> {


    public QBCZhongyao_Addyaopin_bottomAdapter(List<QBCPhysiclistBean.ListBean> data) {
        super(R.layout.qbc_zhongyao_yaopin_item, data);

    }

    @Override
    protected void convert(AutoViewHolder helper, QBCPhysiclistBean.ListBean item) {
        helper.setText(R.id.name, item.getPhysicName());
        // The "/g" suffix is fixed text, e.g. if the formatter returns "0.5" the cell reads
        // "0.5/g".
        helper.setText(R.id.price, QBCDecimalFormat.format(item.getPhysicPrice()) + "/g");
    }
}
