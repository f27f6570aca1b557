/*
 * Fills refund-record rows in the studio details screen. Each row shows the node description, the
 * time label and time joined by a colon, and a head view built from the patient name.
 */
package com.ak.zjjk.zjjkqbc.activity.studio.details;

import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

//工作室——详情——退费记录
public class QBCTuiFeiJiLuAdapter extends BaseQuickAdapter<QBCTuiFeiJiLuBean, AutoViewHolder> {
    public QBCTuiFeiJiLuAdapter(@Nullable List<QBCTuiFeiJiLuBean> data) {
        super(R.layout.qbc_tuifeijilu_adapte, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCTuiFeiJiLuBean item) {
        helper.setText(R.id.qbc_wz_data_tv_bq, item.getNodeDesc());
        // For example, a label "Applied" with time "T" is shown as "Applied:T". A null part prints
        // as "null".
        helper.setText(R.id.qbc_wzdata_name, item.getNodeTimeDesc() + ":" + item.getNodeTime());
        QBCUserHeadView qbc_wzdata_QBCUserHeadView = helper.getView(R.id.qbc_wzdata_QBCUserHeadView);
        // The second argument is always an empty string here.
        qbc_wzdata_QBCUserHeadView.setheadview(item.getPatientName(), "");
    }
}
