/*
 * Binds each string in its list to one qbc_pinjia_biaoqian row, setting that string as the text of
 * the row's tv_biaoqian view in BaseQuickAdapter's convert callback.
 */
package com.ak.zjjk.zjjkqbc.activity.pingjia;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCPinJiaBiaoQianAdapter extends BaseQuickAdapter<String, AutoViewHolder> {

    public QBCPinJiaBiaoQianAdapter(List<String> users) {
        super(R.layout.qbc_pinjia_biaoqian, users);

    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        helper.setText(R.id.tv_biaoqian, item);
    }


}
