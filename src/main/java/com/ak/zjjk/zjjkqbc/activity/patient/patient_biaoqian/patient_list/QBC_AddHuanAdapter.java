/*
 * Binds each QBCBiaoQianHzLIstBean to a qbc_huanzhe_adapter row. Each row shows a head view and
 * name, a sex-and-age line, one of two status views, and a selected or unselected icon. Clicks on
 * the row container and on the icon are registered as child clicks for the host to handle.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBC_AddHuanAdapter extends BaseQuickAdapter<QBCBiaoQianHzLIstBean, AutoViewHolder> {
    /**
     * The list is handed to BaseQuickAdapter as given; null is allowed by the annotation.
     */
    public QBC_AddHuanAdapter(@Nullable List<QBCBiaoQianHzLIstBean> data) {
        super(R.layout.qbc_huanzhe_adapter, data);
    }


    @Override
    protected void convert(AutoViewHolder helper, QBCBiaoQianHzLIstBean item) {
        QBCUserHeadView qbcUserHeadView = helper.getView(R.id.addhz_QBCUserHeadView);
        // The head view gets the patient name with an empty second argument.
        qbcUserHeadView.setheadview(item.getPatientName(), "");
        helper.setText(R.id.addhz_name, item.getPatientName());
        String age = QBCUserUtil.getage(item.getAge());
        String sex = QBCUserUtil.getsex(item.getGender());
        // Sex and age are joined with two spaces; for example "男" and "30岁" would give "男  30岁".
        helper.setText(R.id.addhz_data, sex + "  " + age);
        // Comparing with "1".equals lets a null status fall to the else branch without an
        // exception. Both branches set both views, so a recycled row never keeps the previous
        // item's visibility.
        if ("1".equals(item.getActiveStatus())) {
            helper.setVisible(R.id.bqhz_1, true);
            helper.setGone(R.id.bqhz_0, false);
        } else {
            helper.setGone(R.id.bqhz_1, false);
            helper.setVisible(R.id.bqhz_0, true);
        }
        // The icon is set in both branches so recycled rows show the current item's state.
        if (item.isIsxz()) {
            helper.setImageResource(R.id.onv_img_addhz, R.mipmap.qbc_icon_cf_ok);
        } else {
            helper.setImageResource(R.id.onv_img_addhz, R.mipmap.qbc_icon_cf_off);
        }
        // Both the container and the image are registered so a tap on either reaches the host's
        // child-click handler.
        helper.addOnClickListener(R.id.onv_img_AutoLinearLayout);
        helper.addOnClickListener(R.id.onv_img_addhz);

    }
}
