/*
 * Shows a plain list of tag strings, binding each string to the tv_biaoqian text of one
 * qbc_mypinjia_biaoqian row.
 */
package com.ak.zjjk.zjjkqbc.activity.mypinjia;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCMyPinJiaBiaoQianAdapter  extends BaseQuickAdapter<String,AutoViewHolder> {

    public QBCMyPinJiaBiaoQianAdapter(List<String> data) {
        super(R.layout.qbc_mypinjia_biaoqian,data);
    }

    @Override
    protected void convert(AutoViewHolder helper, String item) {
        helper.setText(R.id.tv_biaoqian, item);
    }
}
