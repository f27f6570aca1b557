/*
 * Binds each row of a checked-prescription list. Each row shows the patient, department,
 * diagnosis, doctor and prescription-time header, plus the check time and a status label. pageType
 * picks where the status comes from: 1 reads the checkState field, and any other value reads
 * getCheckStatus(). setPageType rebinds every row so the labels follow the new source, and taps on
 * two child views are passed to the owning screen's child-click listener.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.shenfang;

import android.content.Context;
import android.graphics.Color;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.fenlaza.util.StringUtils;

import java.util.List;

public class QBCCFaudit_YSAdapter extends BaseQuickAdapter<QBCCFauditBean.ListBean, AutoViewHolder> {
    Context context;
    int pageType = 0;//0药师 1 云医

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
        notifyDataSetChanged();
    }

    public QBCCFaudit_YSAdapter(List<QBCCFauditBean.ListBean> data, Context context) {
        super(R.layout.qbc_cfsh_data_ys_adapter, data);
        this.context = context;

    }

    @Override
    protected void convert(AutoViewHolder helper, final QBCCFauditBean.ListBean item) {

        // These two child views report taps through the child-click listener that the owning
        // screen sets on this adapter.
        helper.addOnClickListener(R.id.onv);
        helper.addOnClickListener(R.id.qbc_cfsh_btg);


        // A local alias of item; the null test below skips all text binding for a null row.
        QBCCFauditBean.ListBean prescriptionMasterResp = item;
        if (prescriptionMasterResp != null) {
            String visitDeptName = "";//科室名称
            String patientName = "";//患者姓名
            String icdName = "";//诊断
            String recipeTime = "";//处方时间
            String visitDoctorName = "";//医生
            // Stays empty when getCheckTime() is blank, so the label reads "审方时间: " with nothing
            // after it.
            String checkTime = "";//审方时间

            if (!StringUtils.isBlank(prescriptionMasterResp.getVisitDeptName())) {
                visitDeptName = prescriptionMasterResp.getVisitDeptName();
            }
            if (!StringUtils.isBlank(prescriptionMasterResp.getPatientName())) {
                patientName = prescriptionMasterResp.getPatientName();
            }
            if (!StringUtils.isBlank(prescriptionMasterResp.getIcdName())) {
                icdName = prescriptionMasterResp.getIcdName();
            }
            if (!StringUtils.isBlank(prescriptionMasterResp.getRecipeTime())) {
                recipeTime = prescriptionMasterResp.getRecipeTime();
            }
            // Checked after getRecipeTime(), so a non-blank prescribeTime replaces it.
            if (!StringUtils.isBlank(prescriptionMasterResp.prescribeTime)) {
                recipeTime = prescriptionMasterResp.prescribeTime;
            }
            if (!StringUtils.isBlank(prescriptionMasterResp.getVisitDoctorName())) {
                visitDoctorName = prescriptionMasterResp.getVisitDoctorName();
            }
            if (!StringUtils.isBlank(prescriptionMasterResp.getCheckTime())) {
                checkTime = prescriptionMasterResp.getCheckTime();
            }

            helper.setText(R.id.qbc_patient_name, patientName);
            helper.setText(R.id.qbc_patient_sex, QBCUserUtil.getsex(prescriptionMasterResp.getPatientGender()));
            helper.setText(R.id.qbc_patient_age, QBCUserUtil.getage(prescriptionMasterResp.getPatientAge()));
            helper.setText(R.id.qbc_wz_data_tv_bq, visitDeptName + " | " + icdName);//科室
            helper.setText(R.id.qbc_cf_yisheng, "开单医生: " + visitDoctorName);
            helper.setText(R.id.qbc_cf_time, "开单时间: " + recipeTime);

            helper.setText(R.id.qbc_wz_data_tv_shenfan, "审方时间: " + checkTime);

            // Status codes: "1" gives grey "审核通过", "6" gives red "超时未审核", and any other value,
            // including blank, gives red "不通过". For example, checkState "3" on page type 1 shows
            // "不通过".
            if (pageType == 1) {
                if (!StringUtils.isBlank(prescriptionMasterResp.checkState) && prescriptionMasterResp.checkState.equals("1")) {
                    // Every branch makes the status label visible, so once bound it is never
                    // hidden.
                    helper.setGone(R.id.qbc_cfsh_zt, true);
                    helper.setText(R.id.qbc_cfsh_zt, "审核通过");
                    helper.setTextColor(R.id.qbc_cfsh_zt, Color.parseColor("#999999"));
                } else if (!StringUtils.isBlank(prescriptionMasterResp.checkState) && prescriptionMasterResp.checkState.equals("6")) {
                    helper.setTextColor(R.id.qbc_cfsh_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_cfsh_zt, "超时未审核");
                    helper.setGone(R.id.qbc_cfsh_zt, true);
                } else {
                    helper.setGone(R.id.qbc_cfsh_zt, true);
                    helper.setText(R.id.qbc_cfsh_zt, "不通过");
                    helper.setTextColor(R.id.qbc_cfsh_zt, Color.parseColor("#FF4C4C"));
                }

            } else {
                // Same mapping as above, but read from getCheckStatus() for page types other than
                // 1.
                if (!StringUtils.isBlank(prescriptionMasterResp.getCheckStatus()) && prescriptionMasterResp.getCheckStatus().equals("1")) {
                    helper.setGone(R.id.qbc_cfsh_zt, true);
                    helper.setText(R.id.qbc_cfsh_zt, "审核通过");
                    helper.setTextColor(R.id.qbc_cfsh_zt, Color.parseColor("#999999"));
                } else if (!StringUtils.isBlank(prescriptionMasterResp.getCheckStatus()) && prescriptionMasterResp.getCheckStatus().equals("6")) {
                    helper.setTextColor(R.id.qbc_cfsh_zt, Color.parseColor("#FF4C4C"));
                    helper.setText(R.id.qbc_cfsh_zt, "超时未审核");
                    helper.setGone(R.id.qbc_cfsh_zt, true);
                } else {
                    helper.setGone(R.id.qbc_cfsh_zt, true);
                    helper.setText(R.id.qbc_cfsh_zt, "不通过");
                    helper.setTextColor(R.id.qbc_cfsh_zt, Color.parseColor("#FF4C4C"));
                }
            }


        }

    }
}
