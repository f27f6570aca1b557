/*
 * Renders doctor entries showing the doctor name, and reports taps on qbc_bg to the host's
 * item-child click listener. Selection, read from isaBoolean, changes only the text colour: blue
 * when selected and dark otherwise. The background is left unchanged.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import android.graphics.Color;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;

import java.util.List;

public class QBCShaiXuanAdapter_2 extends AutoQuickAdapter<QBCYiShenBean, AutoViewHolder> {


    public QBCShaiXuanAdapter_2(List<QBCYiShenBean> data) {
        super(R.layout.jiaqian_saixuan_adapter_2, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCYiShenBean item) {
        helper.setText(R.id.qbc_is, item.getDoctorName());
        helper.addOnClickListener(R.id.qbc_bg);
        if (item.isaBoolean()) {
            helper.setTextColor(R.id.qbc_is, Color.parseColor("#4785FF"));
        } else {
            helper.setTextColor(R.id.qbc_is, Color.parseColor("#333333"));
        }
    }
}
