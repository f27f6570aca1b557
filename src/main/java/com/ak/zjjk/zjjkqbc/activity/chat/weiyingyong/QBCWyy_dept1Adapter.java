/*
 * Binds each QBCWyydepthisBean to a qbc_wyy_1adapter row, showing the department class name from
 * its nested standard response and styling the row by the bean's isIs flag.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.weiyingyong;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class QBCWyy_dept1Adapter extends BaseQuickAdapter<QBCWyydepthisBean, BaseViewHolder> {

    public QBCWyy_dept1Adapter(@Nullable List<QBCWyydepthisBean> data) {
        super(R.layout.qbc_wyy_1adapter, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, QBCWyydepthisBean item) {
            // The nested standard response is dereferenced without a check, so it must be non-null
            // for every item.
            helper.setText(R.id.wyy_tv_name,item.getConvenientHisDeptStandardResp().getDeptClassName());
            // Passing false to setGone hides the icon on every row, whatever the flag is.
            helper.setGone(R.id.wyy_iv_ok,false);

        // Selected rows get one pair of text and background colors, and all other rows get the
        // other pair.
        if(item.isIs()){
            helper.setTextColor(R.id.wyy_tv_name, Color.parseColor("#4785FF"));
            helper.setBackgroundColor(R.id.onv,Color.parseColor("#FFFFFF"));
        }else {
            helper.setTextColor(R.id.wyy_tv_name, Color.parseColor("#333333"));
            helper.setBackgroundColor(R.id.onv,Color.parseColor("#F5F6FA"));
        }
    }
}
