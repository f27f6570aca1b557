/*
 * Binds each report row by filling three prefixed text lines with its registration time, patient
 * name and reporter name. It then shows one of two badges, chosen by an exact match on the report
 * type name.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.yongyaobuliang;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCYongYaoNoAdapter extends BaseQuickAdapter<QBCYYBLListBean.ListBean, AutoViewHolder> {
    public QBCYongYaoNoAdapter( @Nullable List<QBCYYBLListBean.ListBean> data) {
        super(R.layout.yongyaono_adapter, data);

    }

    @Override
    protected void convert(AutoViewHolder helper, QBCYYBLListBean.ListBean item) {
        TextView yybl_1 = helper.getView(R.id.yybl_1);
        TextView yybl_2 = helper.getView(R.id.yybl_2);


        helper.setText(R.id.yybl_tv1,"登记时间："+item.getRegisterTime());
        helper.setText(R.id.yybl_tv2,"患者："+item.getPatientName());
        helper.setText(R.id.yybl_tv3,"报告人："+item.getReporterName());


        // If the type name matches neither string, both badges keep the visibility set in the
        // layout.
        if("首次报告".equals(item.getReportTypeName())){
            yybl_1.setVisibility(View.VISIBLE);
            yybl_2.setVisibility(View.GONE);
        }else if("跟踪报告".equals(item.getReportTypeName())){
            yybl_1.setVisibility(View.GONE);
            yybl_2.setVisibility(View.VISIBLE);
        }
    }
}
