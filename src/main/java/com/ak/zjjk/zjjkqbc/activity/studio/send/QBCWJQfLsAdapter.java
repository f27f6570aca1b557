/*
 * Binds questionnaire rows to their title and registers the right and onv child views for clicks,
 * so the adapter's item-child-click listener receives taps on them.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.send;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.wenjuan.QBCWJDataBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Rows show only the questionnaire title.
 */
public class QBCWJQfLsAdapter extends BaseQuickAdapter<QBCWJDataBean.ListBean, AutoViewHolder> {

    public QBCWJQfLsAdapter(@Nullable List<QBCWJDataBean.ListBean> data) {
        super(R.layout.qbc_wj_lsjl, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCWJDataBean.ListBean item) {
        helper.setText(R.id.xjdata_tv_2, item.getQuestionnaireTitle());
        helper.addOnClickListener(R.id.right);
        helper.addOnClickListener(R.id.onv);
    }
}
