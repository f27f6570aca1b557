/*
 * Binds each prescription row into the shared review card layout. It hides the parts this list
 * does not use and registers three child clicks, which the owner of the adapter handles.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import android.content.Context;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

/**
 * Rows of the prescriptions waiting for the pharmacist to decide on a void request: the
 * prescription card with approve (qbc_cfsh_tg) and reject (qbc_cfsh_btg) buttons; the card itself
 * opens the prescription.
 */
public class QBCCDaizuofeiAdapter extends BaseQuickAdapter<QBCCFauditBean.ListBean, AutoViewHolder> {
    Context context;

    public QBCCDaizuofeiAdapter(List<QBCCFauditBean.ListBean> data, Context context) {
        super(R.layout.qbc_cfsh_data_adapter, data);
        this.context = context;
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCCFauditBean.ListBean item) {
        // Registered on every bind, so the adapter's child-click listener gets taps on these views
        // together with the row position; the handling lives with whoever sets that listener.
        helper.addOnClickListener(R.id.qbc_cfsh_btg);
        helper.addOnClickListener(R.id.qbc_cfsh_tg);
        helper.addOnClickListener(R.id.qbc_cfsh_AutoRelativeLayout);
        // Pharmacist comments and the batch tick belong to the review list only.
        helper.setGone(R.id.qbc_cfsh_yj, false);
        helper.setGone(R.id.qbc_gzt_tx, false);

        // With drugTypeAmout "3" the label reads 共3种药品, with a trailing comma.
        helper.setText(R.id.mount, "共" + QBCBeanUtil.getString(item.getDrugTypeAmout()) + "种药品,");
        String recipeTime = QBCBeanUtil.getString(item.getRecipeTime());
        // prescribeTime wins when it has non-blank text. For example, recipeTime "A" with
        // prescribeTime "B" shows "B", while a blank or null prescribeTime keeps "A".
        if (!StringUtils.isBlank(item.prescribeTime)) {
            recipeTime = item.prescribeTime;
        }
        helper.setText(R.id.qbc_patient_name, QBCBeanUtil.getString(item.getPatientName()));
        helper.setText(R.id.qbc_patient_sex, QBCUserUtil.getsex(item.getPatientGender()));
        helper.setText(R.id.qbc_patient_age, QBCUserUtil.getage(item.getPatientAge()));
        helper.setText(R.id.qbc_wz_data_tv_bq, QBCBeanUtil.getString(item.getVisitDeptName()) + " | " + QBCBeanUtil.getString(item.getIcdName()));
        helper.setText(R.id.qbc_cf_yisheng, "开单医生: " + QBCBeanUtil.getString(item.getVisitDoctorName()));
        helper.setText(R.id.qbc_cf_time, "开单时间: " + recipeTime);
    }
}
