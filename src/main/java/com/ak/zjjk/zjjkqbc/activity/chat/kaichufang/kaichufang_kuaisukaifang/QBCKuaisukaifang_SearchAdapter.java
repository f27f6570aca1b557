/*
 * Binds each medicine search result to a row showing its name and spec, with a star icon that is
 * filled when the item's favourite flag is set.
 */
package com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.kaichufang_kuaisukaifang;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.chat.kaichufang.QBCPhysiclistBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCKuaisukaifang_SearchAdapter extends BaseQuickAdapter<QBCPhysiclistBean.ListBean, AutoViewHolder> {

    public QBCKuaisukaifang_SearchAdapter(List<QBCPhysiclistBean.ListBean> data) {
        super(R.layout.qbc_item_changyongyaopin_lishi, data);
    }

    @Override
    protected void convert(final AutoViewHolder helper, QBCPhysiclistBean.ListBean item) {

        helper.setText(R.id.yaopin_name, item.getPhysicName());

        helper.setText(R.id.yaopin_guige, item.getPhysicSpec());

        // The plain star is set first because view holders are recycled; without this reset, a row
        // reused from a favourited item would keep the filled star.
        helper.setImageResource(R.id.star_iv, R.mipmap.icon_sc);
        if (item.isIsshoucang()) {
            helper.setImageResource(R.id.star_iv, R.mipmap.icon_sc_click);
        }
    }

}
