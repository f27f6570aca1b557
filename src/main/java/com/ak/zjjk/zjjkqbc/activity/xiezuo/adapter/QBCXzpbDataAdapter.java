/*
 * Fills request rows with the applying org, the applying doctor, the patient and the slot number,
 * each after a fixed label. Taps on the xzhaoyuan view are forwarded to the child-click listener.
 * Each value is joined to its label by string concatenation, so a null value shows as "null".
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.adapter;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.xiezuo.bean.QBCXzPaiBanBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCXzpbDataAdapter extends BaseQuickAdapter<QBCXzPaiBanBean.ListBean,AutoViewHolder> {
    public QBCXzpbDataAdapter(@Nullable List<QBCXzPaiBanBean.ListBean> data) {
        super(R.layout.qbc_xzpbdata_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCXzPaiBanBean.ListBean item) {
        helper.setText(R.id.pb_tv_1,"基层机构："+item.getApplyOrgName());
        helper.setText(R.id.pb_tv_2,"基层医生："+item.getApplyDoctorName());
        helper.setText(R.id.pb_tv_3,"就诊人："+item.getPatientName());
        helper.setText(R.id.pb_tv_4,"号源："+item.getSourceNum());
        helper.addOnClickListener(R.id.xzhaoyuan);
    }
}
