/*
 * Binds each QBCShijianBean to a qbc_shijian row: its label goes into tv, and iv shows the ticked
 * or unticked icon according to isIs().
 */
package com.ak.zjjk.zjjkqbc.activity.studio;

import android.support.annotation.Nullable;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QBCRqadapter extends BaseQuickAdapter<QBCShijianBean, BaseViewHolder> {


    public QBCRqadapter(@Nullable List<QBCShijianBean> data) {
        super(R.layout.qbc_shijian, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCShijianBean item) {
        // Registers clicks on the "on" child, so they reach the adapter's child-click listener
        // rather than the whole-row click.
        helper.addOnClickListener(R.id.on);
        helper.setText(R.id.tv, item.getShijian());
        if (item.isIs()) {
            helper.setImageResource(R.id.iv, R.mipmap.qbc_icon_cf_ok);
        } else {
            helper.setImageResource(R.id.iv, R.mipmap.qbc_icon_cf_off);
        }
    }
}
