/*
 * Binds each item's title into xjdata_tv_1 and registers R.id.onv as a clickable child. Taps there
 * reach the fragment's OnItemChildClickListener with the row position.
 */
package com.ak.zjjk.zjjkqbc.activity.caozuosp;

import android.content.Context;
import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCCzspDetailsAdapter extends BaseQuickAdapter<QBCCzspDataBean.ListBean, AutoViewHolder> {
    Context context;
    public QBCCzspDetailsAdapter(Context context,@Nullable List<QBCCzspDataBean.ListBean> data) {
        super(R.layout.qbc_caozuoshipin_adapter, data);
        this.context = context;
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCCzspDataBean.ListBean item) {
        helper.setText(R.id.xjdata_tv_1, item.getTitle());
        helper.addOnClickListener(R.id.onv);
    }
}
