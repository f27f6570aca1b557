/*
 * Lists exams one row per QBCExamBean.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.zhenliaojilu;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCJiLuAdapter extends BaseQuickAdapter<QBCExamBean, AutoViewHolder> {

    public QBCJiLuAdapter(@Nullable List<QBCExamBean> data) {
        super(R.layout.qbc_jl_adapter, data);
    }

    /**
     * Each row shows the exam clinic name and the report time as given, with no formatting or null
     * handling.
     */
    @Override
    protected void convert(AutoViewHolder helper, QBCExamBean item) {

       helper.setText(R.id.zljl_tv, item.getExamClinicName());
       helper.setText(R.id.zljl_tv2, item.getReportTime());
    }
}
