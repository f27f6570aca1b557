/*
 * Binds each evaluation entry to one row of the gzt_my_pingji_adapter layout: patient name, sex,
 * age, the four labelled service lines and a head view drawn from the patient name. It also
 * registers the row's view button, so taps on it reach the hosting screen's item-child listener.
 */
package com.ak.zjjk.zjjkqbc.activity.mypinjia;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.mypinjia.body.QBCGetMyPinJiaBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCMYPingJiaAdapter extends BaseQuickAdapter<QBCGetMyPinJiaBean.ListBean, AutoViewHolder>{

    public QBCMYPingJiaAdapter(@Nullable List<QBCGetMyPinJiaBean.ListBean> data) {
        super(R.layout.gzt_my_pingji_adapter,data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCGetMyPinJiaBean.ListBean item) {
        helper.setText(R.id.qbc_pj_name, item.getPatientName());
        // Sex and age are first turned into strings by QBCBeanUtil.getString and then formatted
        // for display by QBCUserUtil.
        helper.setText(R.id.qbc_wz_xb, QBCUserUtil.getsex(QBCBeanUtil.getString(item.getSex())));
        helper.setText(R.id.qbc_wz_nl, QBCUserUtil.getage(QBCBeanUtil.getString(item.getAge())));
        helper.setText(R.id.tv_1, "服务内容："+item.getServicePackItemName());
        helper.setText(R.id.tv_2, "服务机构："+item.getPerformeOrgName());
        helper.setText(R.id.tv_3, "服务人员："+item.getExecuteName());
        helper.setText(R.id.tv_4, "服务时间："+item.getPerformeDate());
        QBCUserHeadView mQBCUserHeadView = helper.getView(R.id.qbc_QBCUserHeadView);
        mQBCUserHeadView.setheadview(item.getPatientName(), item.getPatientName());
        // Without this registration the activity's OnItemChildClickListener never fires for the
        // qbc_pj_ck button.
        helper.addOnClickListener(R.id.qbc_pj_ck);
    }
}
