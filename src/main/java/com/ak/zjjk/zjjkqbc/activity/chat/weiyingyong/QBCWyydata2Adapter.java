/*
 * Adapter that fills one row per PageListBean, showing the bean's alias as the row label.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import android.support.annotation.Nullable;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QBCWyydata2Adapter extends BaseQuickAdapter<QBCWyyBean.PageListBean, BaseViewHolder> {

    public QBCWyydata2Adapter(@Nullable List<QBCWyyBean.PageListBean> data) {
        super(R.layout.qbc_wyydata2adapter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCWyyBean.PageListBean item) {
        helper.setText(R.id.wyy_tv, item.getAlias());
        // Registers onv so taps on it go to the adapter's child-click listener along with the row
        // position.
        helper.addOnClickListener(R.id.onv);
    }
}
