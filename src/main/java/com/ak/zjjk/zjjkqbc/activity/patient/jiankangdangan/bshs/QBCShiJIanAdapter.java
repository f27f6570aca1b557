/*
 * Binds each ShiJianBean to a selectable chip that shows its name. Selected items get one
 * background with white text and the rest get another with dark grey text; rows register R.id.onv
 * for child clicks.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCShiJIanAdapter extends BaseQuickAdapter<ShiJianBean, AutoViewHolder> {

    public QBCShiJIanAdapter(@Nullable List<ShiJianBean> data) {
        super(R.layout.qbc_jkzl_shijian, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, ShiJianBean item) {

        helper.addOnClickListener(R.id.onv);

        TextView name = helper.getView(R.id.name);

        name.setText(item.getName());

        // Both branches set the background and the text color because recycled views keep the
        // previous item's styling.
        if (item.isaBoolean()){

            helper.setBackgroundRes(R.id.onv,R.drawable.qbc_yzs_zt_off);
            name.setTextColor(Color.parseColor("#FFFFFF"));

        }else {

            helper.setBackgroundRes(R.id.onv,R.drawable.qbc_yuan_hei_bk999);
            name.setTextColor(Color.parseColor("#333333"));

        }


    }
}
