/*
 * Shows each QBCWyyBean's alias in a row. isIs picks a highlighted style (blue text on white) or
 * the default (dark text on grey).
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QBCWyydata1Adapter extends BaseQuickAdapter<QBCWyyBean,BaseViewHolder> {
    public QBCWyydata1Adapter(@Nullable List<QBCWyyBean> data) {
        super(R.layout.qbc_wyydata1adapter,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QBCWyyBean item) {

        helper.setText(R.id.wyy_tv_name,item.getAlias());
        if(item.isIs()){
            helper.setTextColor(R.id.wyy_tv_name,Color.parseColor("#4785FF"));
            helper.setBackgroundColor(R.id.onv,Color.parseColor("#FFFFFF"));
        }else {
            helper.setTextColor(R.id.wyy_tv_name,Color.parseColor("#333333"));
            helper.setBackgroundColor(R.id.onv,Color.parseColor("#F5F6FA"));
        }
        // Taps on onv go to the adapter's child-click listener rather than an item-click listener.
        helper.addOnClickListener(R.id.onv);
    }

}
