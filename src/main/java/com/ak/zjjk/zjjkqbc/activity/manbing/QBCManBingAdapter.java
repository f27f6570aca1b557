/*
 * Fills rows that show each item's label name with a level suffix added, plus its grading date.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCManBingAdapter extends BaseQuickAdapter<QBCManBinFenJiBean.ListBean, AutoViewHolder> {


    public QBCManBingAdapter(@Nullable List<QBCManBinFenJiBean.ListBean> data) {
        super(R.layout.qbc_mbfj_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCManBinFenJiBean.ListBean item) {
        // Manage levels "1" to "3" become I级, II级 and III级; any other value, null included, leaves
        // the suffix empty. Example: label "A" with level "2" shows "AII级".
        String fj = "";
        if ("1".equals(item.getManageLevel())) {
            fj = "I级";
        } else if ("2".equals(item.getManageLevel())) {
            fj = "II级";
        } else if ("3".equals(item.getManageLevel())) {
            fj = "III级";
        }
        helper.setText(R.id.mbsf_tv_1, item.getLabelName() + fj);
        helper.setText(R.id.mbsf_tv_2, item.getGradingDate());

    }


}
