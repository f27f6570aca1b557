/*
 * Shows one risk-assessment record per row: a title chosen from the record's risk type, and its
 * creation time cut to ten characters.
 */
package com.ak.zjjk.zjjkqbc.activity.manbing;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCFenXianAdapter extends BaseQuickAdapter<QBCFenXianBean.ListBean, AutoViewHolder> {
    public QBCFenXianAdapter(@Nullable List<QBCFenXianBean.ListBean> data) {
        super(R.layout.qbc_fxpg_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCFenXianBean.ListBean item) {
        String mbsf="";



        // riskType must be non-null because equals is called on it. Codes 1–5 and 11–14 each
        // select one title; any other value leaves the title empty.
        if (item.getRiskType().equals("1")) {
            mbsf = "高血压评估";
        }
        if (item.getRiskType().equals("2")) {
            mbsf = "糖尿病评估";
        }
        if (item.getRiskType().equals("3")) {
            mbsf = "ASCVD评估";
        }
        if (item.getRiskType().equals("4")) {
            mbsf = "脑卒中评估";
        }
        if (item.getRiskType().equals("5")) {
            mbsf = "慢阻肺评估";
        }
        if (item.getRiskType().equals("11")) {
            mbsf = "睡眠评估";
        }
        if (item.getRiskType().equals("12")) {
            mbsf = "心理评估";
        }
        if (item.getRiskType().equals("14")) {
            mbsf = "运动风险评估";
        }
        if (item.getRiskType().equals("13")) {
            mbsf = "饮食习惯评估";
        }

        helper.setText(R.id.mbsf_tv_1,mbsf);

        String time=QBCBeanUtil.getString(item.getCreateTime());
        // Longer values keep only their first 10 characters, so a 19-character value shows 10.
        // Shorter values are shown unchanged.
        if (time.length()>10){
            time=time.substring(0,10);
        }

        helper.setText(R.id.mbsf_tv_2,time);



    }
}
