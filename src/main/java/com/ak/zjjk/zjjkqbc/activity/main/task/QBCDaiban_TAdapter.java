/*
 * Binds each QBCDaibantBean to a chip from layout yunzhens_t_adapter, showing its service name
 * with the count in brackets and styling selected items differently.
 */
package com.ak.zjjk.zjjkqbc.activity.main.task;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCDaiban_TAdapter extends BaseQuickAdapter<QBCDaibantBean, AutoViewHolder> {

    public QBCDaiban_TAdapter(@Nullable List<QBCDaibantBean> data) {
        super(R.layout.yunzhens_t_adapter, data);
    }


    @Override
    protected void convert(AutoViewHolder helper, QBCDaibantBean item) {
        // Selected items (isaBoolean true) get the blue background with white text; all others get
        // the grey background with #777777 text.
        if (item.isaBoolean()) {
            helper.setBackgroundRes(R.id.yzs_t_ll, R.drawable.qbc_bk_cfsh_5_lan);
            helper.setTextColor(R.id.yzs_t_tv, Color.parseColor("#ffffff"));
        } else {
            helper.setBackgroundRes(R.id.yzs_t_ll, R.drawable.qbc_hui_yzs10px);
            helper.setTextColor(R.id.yzs_t_tv, Color.parseColor("#777777"));
        }
        String Name = item.getServiceName();

        // Renders, for example, the name 签约 with count 3 as "签约(3)".
        helper.setText(R.id.yzs_t_tv, Name + "(" + item.getCount() + ")");
    }
}
