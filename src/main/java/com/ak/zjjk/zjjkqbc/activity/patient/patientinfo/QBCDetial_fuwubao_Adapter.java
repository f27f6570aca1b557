/*
 * Binds service detail rows that show the service name and label count, with a price column that
 * always reads as free.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;

import java.util.List;

public class QBCDetial_fuwubao_Adapter extends AutoQuickAdapter<QBCFuWuBaoBean, AutoViewHolder> {

    public QBCDetial_fuwubao_Adapter(List<QBCFuWuBaoBean> data) {
        super(R.layout.item_detial_fuwubao, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCFuWuBaoBean item) {
        // The string concatenation turns a null name or count into the literal text "null" instead
        // of throwing.
        helper.setText(R.id.xiangmutv,"" + item.getServiceName());
        helper.setText(R.id.cishutv,"" + item.getLabelCount());
        // This text is fixed and does not come from the item.
        helper.setText(R.id.danjiatv,"免费");
    }
}
