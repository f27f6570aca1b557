/*
 * Fills one order-record row with the order name and spec, frequency, dose, order type and item
 * type, using the qbc_jkda_yzjl_adapter layout.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs.bean.QBCZhuYuanYiZhuBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCyizhujiluAdapter extends BaseQuickAdapter<QBCZhuYuanYiZhuBean.ListBean, AutoViewHolder> {
    public QBCyizhujiluAdapter(@Nullable List<QBCZhuYuanYiZhuBean.ListBean> data) {
        super(R.layout.qbc_jkda_yzjl_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, final QBCZhuYuanYiZhuBean.ListBean item) {
        // The spec is added in parentheses only when it is non-empty; for example, name "A" with
        // spec "B" shows "A(B)".
        if (TextUtils.isEmpty(item.getOrderSpec())) {
            helper.setText(R.id.tv_1, item.getOrderName());
        } else {
            helper.setText(R.id.tv_1, item.getOrderName() + "(" + item.getOrderSpec() + ")");
        }
        helper.setText(R.id.tv_2, "频次：" + item.getOrderFreq());
        helper.setText(R.id.tv_3, "剂量：" + item.getOrderDose());
        // Only the exact string "1" gives the temporary-order label; any other value, null
        // included, gives the long-term label.
        if ("1".equals(item.getOrderType())) {
            helper.setText(R.id.tv_4, "医嘱类型：临时医嘱");
        } else {
            helper.setText(R.id.tv_4, "医嘱类型：长期医嘱");
        }
        helper.setText(R.id.yzlx, item.getItemType());

    }
}
