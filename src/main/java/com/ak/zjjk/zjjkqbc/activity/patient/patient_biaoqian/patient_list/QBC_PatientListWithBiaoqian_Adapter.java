/*
 * Binds one patient row per QBCBiaoQianHzLIstBean: avatar and name, a sex and age line, an
 * activation status label, and a nested wrapping list of the patient's labels.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian.patient_list;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.utils.QBCUserHeadView;
import com.ak.zjjk.zjjkqbc.utils.QBCUserUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class QBC_PatientListWithBiaoqian_Adapter extends BaseQuickAdapter<QBCBiaoQianHzLIstBean, AutoViewHolder> {


    public QBC_PatientListWithBiaoqian_Adapter(List<QBCBiaoQianHzLIstBean> data) {
        super(R.layout.qbc_item_qbcfwzx_sel_patient_biaoqian, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCBiaoQianHzLIstBean item) {
        RecyclerView recyclerView = helper.getView(R.id.biaoqian_RecyclerView);
        // A fresh layout manager and label adapter are made on every bind, so a recycled row never
        // keeps the previous patient's labels.
        AutoLineFeedLayoutManager autoLineFeedLayoutManager = new AutoLineFeedLayoutManager();
        recyclerView.setLayoutManager(autoLineFeedLayoutManager);
        QBC_HuanZheAdapter qbc_huanZheAdapter = new QBC_HuanZheAdapter(item.getDetailLabelList());
        recyclerView.setAdapter(qbc_huanZheAdapter);
        QBCUserHeadView qbcUserHeadView = helper.getView(R.id.bqhz_QBCUserHeadView);
        qbcUserHeadView.setheadview(item.getPatientName(), "");
        helper.setText(R.id.addhz_name, item.getPatientName());
        QBCUserUtil.getage(item.getAge());
        helper.setText(R.id.bqhz_data, QBCUserUtil.getsex(item.getGender()) + "  " + QBCUserUtil.getage(item.getAge()));
        // Only activeStatus "1" counts as activated and is shown green; any other value, including
        // null, shows as not activated in grey.
        if ("1".equals(item.getActiveStatus())) {
            helper.setText(R.id.bqhz_1, "已激活");
            helper.setTextColor(R.id.bqhz_1, Color.parseColor("#ff12cb76"));
        } else {
            helper.setText(R.id.bqhz_1, "未激活");
            helper.setTextColor(R.id.bqhz_1, Color.parseColor("#777777"));
        }
        // Routes clicks on this view to the activity's OnItemChildClickListener.
        helper.addOnClickListener(R.id.onv);
    }
}
