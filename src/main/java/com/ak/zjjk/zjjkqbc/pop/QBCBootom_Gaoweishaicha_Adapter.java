/*
 * Binds each QBCShaichaBean to a row showing its name and icon, and registers the row child
 * R.id.onv so taps on it reach the owning popup's OnItemChildClickListener.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCBootom_Gaoweishaicha_Adapter extends BaseQuickAdapter<QBCShaichaBean, AutoViewHolder> {
    public QBCBootom_Gaoweishaicha_Adapter(@Nullable List<QBCShaichaBean> data) {
        super(R.layout.qbcbootom_gaoweishaicha_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCShaichaBean item) {
        helper.setText(R.id.shaicha_name, item.getDictName());
        helper.setImageResource(R.id.shaicha_icon, item.getIcon());
        // Without this registration the popup's item-child listener would never fire, because it
        // only receives clicks from registered child ids.
        helper.addOnClickListener(R.id.onv);
    }
}
