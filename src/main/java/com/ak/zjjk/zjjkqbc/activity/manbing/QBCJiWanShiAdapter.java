/*
 * Fills rows that each show the chosen disease bean's dictValue and a date. Where either is still
 * missing, the row shows prompt text instead. Each row also has three tappable child views.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.manbing.mb_bean.QBCJwsAdapterBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCJiWanShiAdapter extends BaseQuickAdapter<QBCJwsAdapterBean, AutoViewHolder> {


    public QBCJiWanShiAdapter(@Nullable List<QBCJwsAdapterBean> data) {
        super(R.layout.qbc_mbjfs_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCJwsAdapterBean item) {
        // Clicks on these three child views go to the adapter's item-child click listener along
        // with the row position, so the host screen decides what each tap does.
        helper.addOnClickListener(R.id.jws_sc);
        helper.addOnClickListener(R.id.jws_1);
        helper.addOnClickListener(R.id.jws_2);

        if (item.getDiseaseBean() != null)
            helper.setText(R.id.jws_name, item.getDiseaseBean().getDictValue());
        else {
            helper.setText(R.id.jws_name, "请选择既往史");
        }

        if (!TextUtils.isEmpty(item.getData())) {
            helper.setText(R.id.jws_sj, item.getData());
        } else
            helper.setText(R.id.jws_sj, "请选择时间");

    }


}
