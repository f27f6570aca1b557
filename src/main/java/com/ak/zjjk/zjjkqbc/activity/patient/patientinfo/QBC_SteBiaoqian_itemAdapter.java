/*
 * Binds single labels inside a label group as selectable chips. Each chip shows the label name,
 * and its look depends on the item's IS flag. A selected chip gets the qbc_xj_sp_hui background
 * with main-color text, and an unselected one gets the qbc_bg_f5_3 background with gray text.
 * QBC_set_BiaoqianAdapter creates one of these for each group row and handles clicks on it.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patientinfo;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.biaoqian_list.QBCBiaoQianCouinttBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBC_SteBiaoqian_itemAdapter extends BaseQuickAdapter<QBCBiaoQianCouinttBean.DetailListBean, AutoViewHolder> {


    public QBC_SteBiaoqian_itemAdapter(List<QBCBiaoQianCouinttBean.DetailListBean> data) {
        super(R.layout.qbc_set_biaoqian, data);
    }


    @Override
    protected void convert(final AutoViewHolder helper, QBCBiaoQianCouinttBean.DetailListBean item) {
        helper.setText(R.id.tv_biaoqian, item.getLabelName());

        // Both branches set the background and the text color so a recycled chip never keeps the
        // look of an earlier item.
        if (item.isIS()) {
            helper.setBackgroundRes(R.id.biaoqian_bg, R.drawable.qbc_xj_sp_hui);
            helper.setTextColor(R.id.tv_biaoqian, mContext.getResources().getColor(R.color.qbc_main));
        } else {
            helper.setBackgroundRes(R.id.biaoqian_bg, R.drawable.qbc_bg_f5_3);
            helper.setTextColor(R.id.tv_biaoqian, mContext.getResources().getColor(R.color.qbc_text_777));
        }
    }

}
