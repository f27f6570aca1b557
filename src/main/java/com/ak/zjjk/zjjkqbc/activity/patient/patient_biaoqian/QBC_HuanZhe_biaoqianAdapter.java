/*
 * BaseQuickAdapter inflates qbc_addhzbata_bq for each item and calls convert on every bind.
 * convert reads only the name and gradeColor of each QBCPatientBiaoqian, so a label without a
 * usable colour still shows, in the default colour.
 */
package com.ak.zjjk.zjjkqbc.activity.patient.patient_biaoqian;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;
import com.ak.zjjk.zjjkqbc.activity.patient.patientinfo.QBCPatientBiaoqian;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Shows the labels of a patient (chronic disease labels, signing labels), one per item in
 * tv_biaoqian, drawn in the label's own colour.
 */
public class QBC_HuanZhe_biaoqianAdapter extends BaseQuickAdapter<QBCPatientBiaoqian, AutoViewHolder> {
    public QBC_HuanZhe_biaoqianAdapter(@Nullable List<QBCPatientBiaoqian> data) {
        super(R.layout.qbc_addhzbata_bq, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCPatientBiaoqian item) {
        helper.setText(R.id.tv_biaoqian, item.getLabelName());
        // Default tag colour, kept whenever the label's own colour is missing or cannot be parsed.
        // It is set on every bind because recycled views keep the previous item's colour.
        int colourCode = Color.parseColor("#4785FF");
        try {
            // Color.parseColor accepts #RRGGBB, #AARRGGBB and some names such as red. A null
            // value, or one missing its leading #, throws and is caught below.
            colourCode = Color.parseColor(item.getGradeColor());
        } catch (Exception e) {
            // invalid or missing colour: keep the default
        }
        helper.setTextColor(R.id.tv_biaoqian, colourCode);
    }
}
