/*
 * Binds each top entry to a row showing its dictValue, with the onv view white when the entry's
 * selection flag is set and light grey otherwise.
 */
package com.ak.zjjk.zjjkqbc.activity.xuanjiao;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCGetWjListTopBaen;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCXJResourcesAdapter extends BaseQuickAdapter<QBCGetWjListTopBaen.ListBean, AutoViewHolder> {


    public QBCXJResourcesAdapter(@Nullable List<QBCGetWjListTopBaen.ListBean> data) {
        super(R.layout.qbc_xj_zy_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, final QBCGetWjListTopBaen.ListBean item) {



        helper.setText(R.id.data_tv, item.getDictValue());
                if (item.isIs()){
                    helper.setBackgroundColor(R.id.onv,Color.parseColor("#FFFFFF"));

                }else {
                    helper.setBackgroundColor(R.id.onv,Color.parseColor("#F5F6FA"));
                }

            // Registers onv as a child click target, so taps reach the owner's
            // OnItemChildClickListener with the row position.
            helper.addOnClickListener(R.id.onv);


    }
}
