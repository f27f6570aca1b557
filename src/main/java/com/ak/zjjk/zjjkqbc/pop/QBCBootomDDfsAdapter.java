/*
 * Adapter for a single-choice courier list. Each row shows the entry's dictionary value and a
 * filled or empty circle, depending on the bean's isok flag.
 */
package com.ak.zjjk.zjjkqbc.pop;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.studio.QBCCancel_listBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * 发货弹框里的快递公司列表：每行显示快递名称和选中标记。
 */
public class QBCBootomDDfsAdapter extends BaseQuickAdapter<QBCCancel_listBean, AutoViewHolder> {

    public QBCBootomDDfsAdapter(@Nullable List<QBCCancel_listBean> data) {
        super(R.layout.qbcbootom_ontaskadapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCCancel_listBean item) {
        helper.setText(R.id.qbc_task_off_data_tv, item.getDictValue());
        // Both branches set a background, so a recycled row never shows the previous row's
        // selection mark.
        if (item.isIsok()) {
            helper.setBackgroundRes(R.id.qbc_task_off_data_iv, R.mipmap.qbc_yuan_ok_lan);
        } else {
            helper.setBackgroundRes(R.id.qbc_task_off_data_iv, R.mipmap.qbc_yuan_on);
        }
        // The circle and the whole row both report as child clicks. The owning screen's item-child
        // listener must change isok and refresh the list.
        helper.addOnClickListener(R.id.qbc_task_off_data_iv);
        helper.addOnClickListener(R.id.ly);
    }
}
