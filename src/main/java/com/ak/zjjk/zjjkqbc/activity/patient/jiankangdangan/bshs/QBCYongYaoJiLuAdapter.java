/*
 * Binds each medication record to one list row, with name and spec, usage, frequency, dose, number
 * of days and total amount.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCYongYaoDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCYongYaoJiLuAdapter extends BaseQuickAdapter<QBCYongYaoDataBean, AutoViewHolder> {
    public QBCYongYaoJiLuAdapter(@Nullable List<QBCYongYaoDataBean> data) {
        super(R.layout.qbc_yyjl_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCYongYaoDataBean item) {
        // Java string concatenation turns a null field into the text "null". For example, name A
        // with spec 10mg shows "A(10mg)".
        helper.setText(R.id.tv_1,item.getItemName()+"("+item.getItemSpec()+")");
        helper.setText(R.id.tv_2,item.getUsageName());
        helper.setText(R.id.tv_3,item.getPhysicFreq());
        helper.setText(R.id.tv_4,item.getPhysicDosage()+item.getPhysicDosageUnit());
        // For example, 7 days shows "7天", and amount 2 with unit 盒 shows "x 2盒".
        helper.setText(R.id.tv_5,item.getPhysicDays()+"天");
        helper.setText(R.id.right_tv,"x "+item.getPhysicAmount()+item.getPhysicAmountUnit());
    }
}
