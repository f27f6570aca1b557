/*
 * Binds each QBCJianChalistBean_srm.ListBean into the qbc_kaijianyan_pop row layout, showing the
 * item name, the executing department and, unless QBCAppConfig.is_shengertong_zuhu is set, the
 * unit price.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.srm_jiancjianyan;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.ak.zjjk.zjjkqbc.utils.QBCDecimalFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCChufang_KaiJianYanPop_Adapter_srm extends BaseQuickAdapter<QBCJianChalistBean_srm.ListBean, AutoViewHolder> {
    public QBCChufang_KaiJianYanPop_Adapter_srm(@Nullable List<QBCJianChalistBean_srm.ListBean> data) {
        super(R.layout.qbc_kaijianyan_pop, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCJianChalistBean_srm.ListBean item) {
        // Registers R.id.onv so taps on it reach the list's item-child-click listener.
        helper.addOnClickListener(R.id.onv);
        helper.setText(R.id.name, item.getItemName());
        // setGone with false hides the price view when the flag is true. Otherwise it is shown and
        // filled with the price formatted by QBCDecimalFormat, between the "单价：" and "元/次" labels.
        if( QBCAppConfig.is_shengertong_zuhu ){
            helper.setGone(R.id.jg ,false);
        }else{
            helper.setGone(R.id.jg ,true);
            helper.setText(R.id.jg, "单价：" + QBCDecimalFormat.format(item.getPrice()) + "元/次");
        }
        helper.setText(R.id.yq, "执行科室：" + item.getExDeptName());
    }
}
