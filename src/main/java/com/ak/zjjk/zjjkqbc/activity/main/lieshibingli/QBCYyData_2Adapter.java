/*
 * Binds each drug bean to a two-line row: the first line shows the name with spec, quantity and
 * units, and the second shows usage, frequency, day count and dose.
 */
package com.ak.zjjk.zjjkqbc.activity.main.lieshibingli;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCYyData_2Adapter extends BaseQuickAdapter<QBCLsyyBean,AutoViewHolder> {


    public QBCYyData_2Adapter(@Nullable List<QBCLsyyBean> data) {
        super(R.layout.qbc_yyxq2adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCLsyyBean item) {
        helper.setText(R.id.tv_1,item.getDrugName()+"("+item.getItemSpec()+"*"+item.getItemQuantity()+item.getItemUnit()+"/"+item.getDrugAmountUnit()+")");
        helper.setText(R.id.tv_2,item.getUsageName()+"    "+item.getFrequency()+"    "+"用药"+item.getDayCount()+"天    "+item.getDrugAmount()+item.getDrugAmountUnit());
        // Hides the R.id.View divider when the data list size equals the adapter's item count. For
        // example, with 3 drugs and no header or footer, 3 == 3, so the divider is hidden.
        if (getData().size()==getItemCount()){
            helper.setVisible(R.id.View,false);
        }
    }
}
