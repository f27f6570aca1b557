/*
 * Binds each QBCPhysiclistBean.ListBean to a qbc_item_changyongyaopin row that shows the name, the
 * spec and a star whose icon follows isIsshoucang.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * describe: 常用药品的adapter类
 */

public class QBCChangyongyaopinAdapter extends BaseQuickAdapter<QBCPhysiclistBean.ListBean, AutoViewHolder> {

    public QBCChangyongyaopinAdapter(List<QBCPhysiclistBean.ListBean> data) {
        super(R.layout.qbc_item_changyongyaopin, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCPhysiclistBean.ListBean item) {
        helper.setText(R.id.yaopin_name, item.getPhysicName());
        helper.setText(R.id.yaopin_guige, item.getPhysicSpec());
        // The plain star is set first because rows are recycled. Without this reset, a row that
        // once showed icon_sc_click would keep it for an item whose isIsshoucang is false.
        helper.setImageResource(R.id.star_iv, R.mipmap.icon_sc);
        if (item.isIsshoucang()) {
            helper.setImageResource(R.id.star_iv, R.mipmap.icon_sc_click);
        }
    }
}
