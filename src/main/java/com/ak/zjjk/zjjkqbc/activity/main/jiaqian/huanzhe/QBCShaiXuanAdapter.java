/*
 * Renders team entries for a selection list, each row showing the team name. A tap on the ar_bg
 * view is reported to the host's item-child click listener. An item with isaBoolean true is drawn
 * as selected, with a white background and blue text. Any other item gets a grey background and
 * dark text.
 */
package com.ak.zjjk.zjjkqbc.activity.main.jiaqian.huanzhe;

import android.graphics.Color;

import com.ak.commonlibrary.widget.autolayout.AutoQuickAdapter;
import com.ak.commonlibrary.widget.autolayout.AutoViewHolder;
import com.ak.zjjk.zjjkqbc.R;

import java.util.List;

public class QBCShaiXuanAdapter extends AutoQuickAdapter<QBCTuanDuiBean, AutoViewHolder> {


    public QBCShaiXuanAdapter(List<QBCTuanDuiBean> data) {
        super(R.layout.jiaqian_saixuan_adapter, data);
    }

    @Override
    protected void convert(AutoViewHolder helper, QBCTuanDuiBean item) {
        helper.setText(R.id.tuandui, item.getTeamName());
        helper.addOnClickListener(R.id.ar_bg);
        if (item.isaBoolean()) {
            helper.setBackgroundColor(R.id.ar_bg, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tuandui, Color.parseColor("#4785FF"));
        } else {
            helper.setBackgroundColor(R.id.ar_bg, Color.parseColor("#F5F6FA"));
            helper.setTextColor(R.id.tuandui, Color.parseColor("#333333"));
        }
    }
}
