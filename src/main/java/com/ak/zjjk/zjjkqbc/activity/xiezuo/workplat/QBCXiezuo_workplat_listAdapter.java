/*
 * Binds one cooperation record to a list row. Every optional view is first hidden, because
 * BaseQuickAdapter reuses rows. A set of independent status checks then shows the deadline or
 * end-time line, the cancel details, and up to two action buttons for status "0" to "3". Finally
 * it fills in the patient summary and the doctor on the other side of the cooperation. Four child
 * views get click listeners, so the host reacts to them through the adapter's item-child click
 * callback.
 */
package com.ak.zjjk.zjjkqbc.activity.xiezuo.workplat;

import android.graphics.Color;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.login.QBCUserInfoBean;
import com.ak.zjjk.zjjkqbc.utils.QBCBeanUtil;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBCXiezuo_workplat_listAdapter extends BaseQuickAdapter<QBCcoopDiagnosisReclistBean.ListBean, AutoViewHolder> {

    /**
     * Both constructors bind the same row layout to the given list; serviceCode is not used by
     * this one.
     */
    public QBCXiezuo_workplat_listAdapter(List<QBCcoopDiagnosisReclistBean.ListBean> data, String serviceCode) {
        super(R.layout.qbc_xiezuo_listdata_adapter, data);
    }

    public QBCXiezuo_workplat_listAdapter(List<QBCcoopDiagnosisReclistBean.ListBean> data) {
        super(R.layout.qbc_xiezuo_listdata_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCcoopDiagnosisReclistBean.ListBean item) {

        // These register the child views with BaseQuickAdapter, so taps on them reach the
        // adapter's OnItemChildClickListener with the row position.
        helper.addOnClickListener(R.id.onv);
        helper.addOnClickListener(R.id.qbc_wz_off);
        helper.addOnClickListener(R.id.qbc_wz_ok);
        helper.addOnClickListener(R.id.qbc_wz_dzbl);

        // In setGone the boolean means visible: true shows the view and false hides it. The reset
        // below clears state left over from whichever record the recycled row showed before.
        helper.setGone(R.id.wz_sp, true);
        helper.setText(R.id.wz_sp, "协作问诊");
        helper.setGone(R.id.wz_tw, false);
        helper.setGone(R.id.wz_fr, false);
        helper.setGone(R.id.wz_yy, false);
        helper.setGone(R.id.qbc_wz_zt, false);
        helper.setGone(R.id.qbc_wz_data_tv_jzr, false);
        helper.setGone(R.id.qbc_wz_data_tv_haoyuan, false);
        helper.setGone(R.id.qbc_wz_data_tv_bq, false);
        helper.setGone(R.id.qbc_wz_data_tv_qx, false);
        helper.setGone(R.id.qbc_wz_data_tv_didan, false);

        helper.setGone(R.id.qbc_wz_off, false);
        helper.setGone(R.id.qbc_wz_ok, false);

        // The source-number line is shown for every status, not only inside the status branches.
        helper.setText(R.id.qbc_wz_data_tv_haoyuan, "号源时间：" + QBCBeanUtil.getString(item.getSourceNum()));
        helper.setGone(R.id.qbc_wz_data_tv_haoyuan, true);
        // The status checks are separate ifs on exact strings. A status outside "0" to "3" leaves
        // both buttons, the deadline line and the cancel lines hidden. Status "0" is the only case
        // that shows both buttons, start and cancel.
        if ("0".equals(item.getStatus())) {
            helper.setGone(R.id.qbc_wz_data_tv_didan, true);
            helper.setText(R.id.qbc_wz_data_tv_didan, "订单截至：" + QBCBeanUtil.getString(item.getOrderEndDate()));
            helper.setText(R.id.qbc_wz_zt, "待接诊");
            helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#FF4C4C"));
            helper.setGone(R.id.qbc_wz_ok, true);
            helper.setText(R.id.qbc_wz_ok, "开始协作");
            helper.setGone(R.id.qbc_wz_off, true);
            helper.setText(R.id.qbc_wz_off, "取消协作");

        }

        // For "1" only the ok button is shown, as the enter-room action, and qbc_wz_off stays
        // hidden from the reset. For example, a record going from status "0" to "1" loses its
        // cancel button on the next bind.
        if ("1".equals(item.getStatus())) {
            helper.setText(R.id.qbc_wz_zt, "进行中");
            helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#4785FF"));
            helper.setGone(R.id.qbc_wz_data_tv_didan, true);
            helper.setText(R.id.qbc_wz_data_tv_didan, "服务截至：" + QBCBeanUtil.getString(item.getServeEndDate()));
            helper.setGone(R.id.qbc_wz_ok, true);
            helper.setText(R.id.qbc_wz_ok, "进入诊室");
        }

        // A completed record reuses the ok button for the summary action, and its date line shows
        // the end time.
        if ("2".equals(item.getStatus())) {
            helper.setText(R.id.qbc_wz_zt, "已完成");
            helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
            helper.setText(R.id.qbc_wz_ok, "协作小结");
            helper.setGone(R.id.qbc_wz_ok, true);
            helper.setGone(R.id.qbc_wz_data_tv_didan, true);
            helper.setText(R.id.qbc_wz_data_tv_didan, "结束时间：" + QBCBeanUtil.getString(item.getEndTime()));
        }

        // A cancelled record shows no buttons. Instead it shows who cancelled, the reason, and the
        // cancel time.
        if ("3".equals(item.getStatus())) {
            helper.setText(R.id.qbc_wz_zt, "已取消");
            helper.setTextColor(R.id.qbc_wz_zt, Color.parseColor("#777777"));
            helper.setGone(R.id.qbc_wz_data_tv_bq, true);
            helper.setText(R.id.qbc_wz_data_tv_bq, "取消人：" + QBCBeanUtil.getString(item.getCancelBy()));
            helper.setGone(R.id.qbc_wz_data_tv_qx, true);
            helper.setText(R.id.qbc_wz_data_tv_qx, "取消原因：" + QBCBeanUtil.getString(item.getCancelReason()));
            helper.setGone(R.id.qbc_wz_data_tv_didan, true);
            helper.setText(R.id.qbc_wz_data_tv_didan, "取消时间：" + QBCBeanUtil.getString(item.getCancelTime()));
        }


        // Joins name, the sex text from QBCUserUtil.getsex and the age text from
        // QBCUserUtil.getage, separated by three spaces each. This line is shown for every status.
        String jzrxx = "就诊人：" + QBCBeanUtil.getString(item.getPatientName()) +
                "   " + QBCUserUtil.getsex(QBCBeanUtil.getString(item.getPatientGender())) +
                "   " + QBCUserUtil.getage(QBCBeanUtil.getString(item.getPatientAge()));
        helper.setGone(R.id.qbc_wz_data_tv_jzr, true);
        helper.setText(R.id.qbc_wz_data_tv_jzr, jzrxx);

        // The qbc_wz_xb text is cleared on each bind, so a recycled row never keeps an earlier
        // value.
        helper.setText(R.id.qbc_wz_xb, "");

        // show the other side of the cooperation: the accepting doctor if the current user applied
        if (item.getApplyUid().equals(QBCUserInfoBean.getQBCUserInfoBean(mContext).getUid())) {
            helper.setText(R.id.qbc_wz_name, QBCBeanUtil.getString(item.getAcceptDoctorName()));
            helper.setText(R.id.qbc_wz_nl, QBCBeanUtil.getString(item.getAcceptOrgName()));

            QBCUserHeadView qbcUserHeadView=(QBCUserHeadView)helper.getView(R.id.qbc_wz_QBCUserHeadView);
            // The avatar gets only the doctor's name; its second argument is always an empty
            // string here.
            qbcUserHeadView.setheadview(QBCBeanUtil.getString(item.getAcceptDoctorName()),QBCBeanUtil.getString(""));

        } else {
            // Any record whose applicant is not the current user shows the applying doctor and
            // organization instead.
            helper.setText(R.id.qbc_wz_name, QBCBeanUtil.getString(item.getApplyDoctorName()));
            helper.setText(R.id.qbc_wz_nl, QBCBeanUtil.getString(item.getApplyOrgName()));
            QBCUserHeadView qbcUserHeadView=(QBCUserHeadView)helper.getView(R.id.qbc_wz_QBCUserHeadView);
            qbcUserHeadView.setheadview(QBCBeanUtil.getString(item.getApplyDoctorName()),QBCBeanUtil.getString(""));
        }
    }
}
