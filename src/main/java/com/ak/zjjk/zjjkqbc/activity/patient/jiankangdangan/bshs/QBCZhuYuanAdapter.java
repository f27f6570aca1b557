/*
 * Fills one row of a hospital-stay list from a QBCAllZhuYuanBean using the qbc_jkda_zy_adapter
 * layout. convert registers a child click on R.id.onv, so the host gets taps through its
 * OnItemChildClickListener. It then picks which views show and how labels read from two static
 * QBCAppConfig flags, and finally sets the fields every row shows.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.bshs;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.jiankangdangan.QBCAllZhuYuanBean;
import com.ak.zjjk.zjjkqbc.config.QBCAppConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCZhuYuanAdapter extends BaseQuickAdapter<QBCAllZhuYuanBean, AutoViewHolder> {
    public QBCZhuYuanAdapter(@Nullable List<QBCAllZhuYuanBean> data) {
        super(R.layout.qbc_jkda_zy_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, final QBCAllZhuYuanBean item) {
        helper.addOnClickListener(R.id.onv);
        // With is_shengertong_zuhu set, the name and diagnosis views are hidden and the time gets
        // the short label; otherwise the diagnosis is shown, and the name view appears only when
        // the name is non-empty.
        if (QBCAppConfig.is_shengertong_zuhu){
            helper.setGone(R.id.tv_1,false);
            helper.setGone(R.id.tv_3,false);
            helper.setText(R.id.tv_8,"时间："+item.getJiuZhengShiJIan());
        }else {
            helper.setGone(R.id.tv_3,true);
            helper.setText(R.id.tv_3,"诊断："+item.getZhenDuang());
            helper.setText(R.id.tv_8,"就诊时间："+item.getJiuZhengShiJIan());
            if (!TextUtils.isEmpty(item.getName())){
                helper.setText(R.id.tv_1,item.getName());
                helper.setGone(R.id.tv_1,true);

            }else {
                helper.setGone(R.id.tv_1,false);
            }
        }
        // Checked after the first branch so it wins: tv_3 is hidden even if the else branch just
        // showed it, and tv_6 and tv_7 still get their text below but stay hidden.
        if (QBCAppConfig.is_nanpi_zuhu){
            helper.setGone(R.id.tv_3,false);
            helper.setGone(R.id.tv_6,false);
            helper.setGone(R.id.tv_7,false);
        }
        helper.setText(R.id.tv_2,"住院号："+item.getZhuYuan_Id());
        helper.setText(R.id.tv_4,"费别："+item.getFeiBie());
        helper.setText(R.id.tv_5,"科室："+item.getKeshi());
        helper.setText(R.id.tv_6,"医生："+item.getYiShen());
        helper.setText(R.id.tv_7,"床号："+item.getChuangHao());

    }
}
